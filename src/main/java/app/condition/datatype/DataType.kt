package app.condition.datatype

/**
 * A typed value that a campaign filter is compared against.
 */
interface DataType<T> {

    fun getValue(): T

    fun isEqual(expected: T): Boolean
}
