/*
 * Holds a fixed list of DoubleDataType values and answers comparisons over it. isEqual compares
 * two lists as collections, while each matches method applies one per-element test of
 * DoubleDataType and combines the results by ArrayFilterType: ALL_OF needs every element to pass,
 * ANY_OF needs at least one. Each method reads the list through getValue and keeps no other state,
 * so calls may come in any order.
 */
package app.condition.datatype

import com.moengage.condition.evaluator.internal.model.ArrayFilterType

/**
 * A data type that represents an array of double values.
 *
 * @property value The list of double data types.
 */
class DoubleArrayDataType(private val value: List<DoubleDataType>) : DataType<List<DoubleDataType>> {

    override fun getValue(): List<DoubleDataType> {
        return value
    }

    // Equal when both lists have the same size and every value of this list occurs in the expected list.
    override fun isEqual(expected: List<DoubleDataType>): Boolean {
        // Duplicates are not counted: [1.0, 1.0] equals [1.0, 2.0] because each of its values
        // occurs there, but [1.0, 2.0] does not equal [1.0, 1.0].
        if (getValue().size != expected.size) return false
        for (value in getValue()) {
            if (!expected.any { it.getValue() == value.getValue() }) {
                return false
            }
        }
        return true
    }

    fun matchesGreaterThan(
        expectedValue: Double,
        arrayFilterType: ArrayFilterType
    ): Boolean {
        // The loop stops early: ALL_OF returns false at the first element that fails, ANY_OF
        // returns true at the first element that passes.
        for (value in getValue()) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!value.isGreaterThan(expectedValue)) {
                        return false
                    }
                }

                ArrayFilterType.ANY_OF -> {
                    if (value.isGreaterThan(expectedValue)) {
                        return true
                    }
                }
            }
        }
        // Reaching here means no element decided the result, so ALL_OF is true and ANY_OF is
        // false; an empty list thus gives true for ALL_OF and false for ANY_OF.
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun matchesLessThan(
        expectedValue: Double,
        arrayFilterType: ArrayFilterType
    ): Boolean {
        for (value in getValue()) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!value.isLessThan(expectedValue)) {
                        return false
                    }
                }

                ArrayFilterType.ANY_OF -> {
                    if (value.isLessThan(expectedValue)) {
                        return true
                    }
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    /**
     * fromValue and toValue go unchanged to isInRange for each element, with the same early exit
     * and end-of-loop result as matchesGreaterThan.
     */
    fun matchesRange(
        fromValue: Double,
        toValue: Double,
        arrayFilterType: ArrayFilterType
    ): Boolean {
        for (value in getValue()) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!value.isInRange(fromValue, toValue)) {
                        return false
                    }
                }

                ArrayFilterType.ANY_OF -> {
                    if (value.isInRange(fromValue, toValue)) {
                        return true
                    }
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun matchesEqual(
        expectedValue: Double,
        arrayFilterType: ArrayFilterType
    ): Boolean {
        for (value in getValue()) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!value.isEqualTo(expectedValue)) {
                        return false
                    }
                }

                ArrayFilterType.ANY_OF -> {
                    if (value.isEqualTo(expectedValue)) {
                        return true
                    }
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }
}
