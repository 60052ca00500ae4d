/*
 * Holds a named value with its AttributeType, serializable through kotlinx.serialization, where
 * the untyped value goes through AnySerializer.
 */
package com.moengage.core.internal.model

import com.moengage.core.internal.serializers.AnySerializer
import kotlinx.serialization.Serializable

@Serializable
data class Attribute(
    val name: String,
    @Serializable(AnySerializer::class) val value: Any,
    val attributeType: AttributeType,
) {

    /**
     * Replaces the data class's generated toString so that value is rendered by
     * getStringFromAttributeValue, while name and attributeType print as usual.
     */
    override fun toString(): String {
        return "Attribute(name='$name', value=${getStringFromAttributeValue()}, attributeType=$attributeType)"
    }

    // Arrays are printed by their contents instead of their identity.
    private fun getStringFromAttributeValue(): String {
        // Primitive arrays need their own branches because they are not Array<*>; an IntArray of 1
        // and 2 prints as [1, 2].
        return when (value) {
            is ShortArray -> {
                value.contentToString()
            }

            is IntArray -> {
                value.contentToString()
            }

            is LongArray -> {
                value.contentToString()
            }

            is FloatArray -> {
                value.contentToString()
            }

            is DoubleArray -> {
                value.contentToString()
            }

            is Array<*> -> {
                // Only the top level is expanded, so arrays nested inside still print by identity.
                value.contentToString()
            }
            else -> value.toString()
        }
    }
}
