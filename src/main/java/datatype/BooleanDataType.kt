package datatype

/**
 * A data type that represents a boolean value.
 *
 * @property value The boolean value.
 */
class BooleanDataType(private val value: Boolean) {

    fun matchesEqual(expected: Boolean): Boolean {
        return value == expected
    }
}
