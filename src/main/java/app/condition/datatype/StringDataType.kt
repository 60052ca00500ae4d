package app.condition.datatype

import com.moengage.condition.evaluator.internal.toLowerCaseUnless

/**
 * A data type that represents a string value with a case sensitivity flag.
 *
 * @property value The string representation of the value.
 * @property isCaseSensitive Indicates whether the string value is case-sensitive.
 */
data class StringDataType(
    private val value: String,
    private val isCaseSensitive: Boolean
) : DataType<String> {
    /**
     * Data class equality compares the raw value and flag, not this result.
     */
    override fun getValue(): String {
        // Recomputed on each call. The comparisons below use it against expected as given, so
        // expected is never passed through toLowerCaseUnless here.
        return value.toLowerCaseUnless(isCaseSensitive)
    }

    override fun isEqual(expected: String): Boolean {
        return getValue() == expected
    }

    fun startsWith(expected: String): Boolean {
        return getValue().startsWith(expected)
    }

    fun endsWith(expected: String): Boolean {
        return getValue().endsWith(expected)
    }

    fun contains(expected: String): Boolean {
        return getValue().contains(expected)
    }
}
