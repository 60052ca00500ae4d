package app.resource

import java.io.Closeable

/**
 * A cleanup function that closes the given Closeable.
 */
private val closer: (Closeable) -> Unit = {
    it.close()
}

/**
 * Returns the one shared closer, so every CloseableProperty uses the same function.
 */
fun getCloser(): (Closeable) -> Unit = closer
