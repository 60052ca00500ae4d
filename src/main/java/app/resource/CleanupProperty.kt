package app.resource

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that cleans up its value when it is replaced.
 *
 * When a new value is assigned, the old value (if not null and not the same) will be passed to the cleanup function.
 */
open class CleanupProperty<T> (
    private var value: T? = null,
    private val cleanupFunction: (T) -> Unit
) : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val oldValue = this.value
        // Cleanup runs only when a non-null old value is replaced by an unequal one (by equals,
        // not identity). It runs before the store, so if it throws, the old value stays.
        if (oldValue != null && oldValue != value) {
            cleanupFunction(oldValue)
        }
        this.value = value
    }
}
