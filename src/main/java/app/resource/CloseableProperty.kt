package app.resource

import java.io.Closeable

/**
 * A specialized version of a CleanupProperty for types that implement Closeable
 */
class CloseableProperty<T : Closeable>(
    closeable: T? = null
) : CleanupProperty<T>(closeable, getCloser())
