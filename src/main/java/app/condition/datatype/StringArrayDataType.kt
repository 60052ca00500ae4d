package app.condition.datatype

import com.moengage.condition.evaluator.internal.model.ArrayFilterType

/**
 * A data type that represents an array of string values.
 *
 * @property values The list of string values.
 */
class StringArrayDataType(private val values: List<StringDataType>) : DataType<List<StringDataType>> {
    /**
     * Retrieves the main value of this array data type.
     *
     * @return The main value as a `List<StringDataType>`.
     */
    override fun getValue(): List<StringDataType> {
        return values
    }

    /**
     * Compares the values of this array with the given list for equality.
     *
     * This method first checks if the sizes of the two lists are the same. If the sizes differ, they are considered not equal.
     * If the sizes are the same, it checks that every element of this array has an element with an equal value in the given list.
     *
     * @param expected The list to compare with this array.
     * @return `true` if the lists are considered equal, `false` otherwise.
     */
    override fun isEqual(expected: List<StringDataType>): Boolean {
        if (getValue().size != expected.size) return false
        for (value in getValue()) {
            // Compares getValue() results, so each element's own case flag applies on both sides.
            // Duplicates are not counted: ["a", "a", "b"] equals ["a", "b", "b"].
            if (!expected.any { it.getValue() == value.getValue() }) {
                return false
            }
        }
        return true
    }

    /**
     * Checks if all or any of the array's values contain the specified string.
     *
     * @param expectedValues The string to check for containment.
     * @return `true` if the values match according to the filter type, `false` otherwise.
     */
    fun containsValue(
        expectedValues: String,
        arrayFilterType: ArrayFilterType
    ): Boolean {
        // expectedValues is used unchanged while each element goes through its getValue(), so the
        // caller must pass a string already in the form getValue() returns.
        for (value in getValue()) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    // An empty expectedValues is contained in, starts and ends every string, so
                    // ALL_OF and ANY_OF both hold for any non-empty list.
                    if (!value.contains(expectedValues)) {
                        return false
                    }
                }

                ArrayFilterType.ANY_OF -> {
                    if (value.contains(expectedValues)) {
                        return true
                    }
                }
            }
        }
        // With an empty list this is true for ALL_OF and false for ANY_OF, whatever expectedValues
        // is.
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    /**
     * Checks if all or any of the array's values start with the specified string.
     *
     * @param expectedValues The prefix to check for.
     * @return `true` if the values match according to the filter type, `false` otherwise.
     */
    fun startsWithValue(
        expectedValues: String,
        arrayFilterType: ArrayFilterType
    ): Boolean {
        for (value in getValue()) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!value.startsWith(expectedValues)) {
                        return false
                    }
                }

                ArrayFilterType.ANY_OF -> {
                    if (value.startsWith(expectedValues)) {
                        return true
                    }
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    /**
     * Checks if all or any of the array's values end with the specified string.
     *
     * @param expectedValues The suffix to check for.
     * @return `true` if the values match according to the filter type, `false` otherwise.
     */
    fun endsWithValue(
        expectedValues: String,
        arrayFilterType: ArrayFilterType
    ): Boolean {
        for (value in getValue()) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!value.endsWith(expectedValues)) {
                        return false
                    }
                }

                ArrayFilterType.ANY_OF -> {
                    if (value.endsWith(expectedValues)) {
                        return true
                    }
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    /**
     * Checks if all or any of the array's values are equal to the specified string.
     *
     * @param expectedValues The string value to compare with the array's values.
     * @return `true` if the values match according to the filter type, `false` otherwise.
     */
    fun equalsValue(
        expectedValues: String,
        arrayFilterType: ArrayFilterType = ArrayFilterType.ANY_OF
    ): Boolean {
        // Unlike the other matchers, arrayFilterType defaults to ANY_OF, so a one-argument call
        // asks whether any element equals expectedValues.
        for (value in getValue()) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!value.isEqual(expectedValues)) {
                        return false
                    }
                }

                ArrayFilterType.ANY_OF -> {
                    if (value.isEqual(expectedValues)) {
                        return true
                    }
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }
}
