package app.condition.datatype

/**
 * A data type that represents a double value. Both range checks include their bounds.
 *
 * @property value The double value.
 */
class DoubleDataType(private val value: Double) : DataType<Double> {

    override fun getValue(): Double {
        return value
    }

    override fun isEqual(expected: Double): Boolean {
        return value == expected
    }

    fun matchesEqual(expected: Double): Boolean = isEqualTo(expected)

    fun matchesLessThan(expected: Double): Boolean = isLessThan(expected)

    fun matchesGreaterThan(expected: Double): Boolean = isGreaterThan(expected)

    fun matchesRange(fromValue: Double, toValue: Double): Boolean = isInRange(fromValue, toValue)

    fun isEqualTo(expected: Double): Boolean {
        return value == expected
    }

    fun isLessThan(expected: Double): Boolean {
        return value < expected
    }

    fun isGreaterThan(expected: Double): Boolean {
        return value > expected
    }

    fun isInRange(fromValue: Double, toValue: Double): Boolean {
        return value in fromValue..toValue
    }
}
