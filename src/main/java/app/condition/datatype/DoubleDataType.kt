package app.condition.datatype

/**
 * A data type that represents a double value.
 *
 * @property value The double value.
 */
class DoubleDataType(private val value: Double) : DataType<Double> {

    override fun getValue(): Double {
        return value
    }

    override fun isEqual(expected: Double): Boolean {
        return getValue() == expected
    }

    fun matchesEqual(expected: Double): Boolean {
        return isEqual(expected)
    }

    fun matchesLessThan(expected: Double): Boolean {
        return getValue() < expected
    }

    fun matchesGreaterThan(expected: Double): Boolean {
        return getValue() > expected
    }

    fun matchesRange(fromValue: Double, toValue: Double): Boolean {
        return getValue() in fromValue..toValue
    }
}
