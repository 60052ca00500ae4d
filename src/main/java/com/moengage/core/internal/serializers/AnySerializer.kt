package com.moengage.core.internal.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Serializes untyped values (null, strings, numbers, booleans, maps, lists and arrays) to and
 * from JSON. It works with the Json format only.
 */
class AnySerializer : KSerializer<Any?> {

    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Any?) {
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("AnySerializer needs Json")
        jsonEncoder.encodeJsonElement(toJsonElement(value))
    }

    override fun deserialize(decoder: Decoder): Any? {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("AnySerializer needs Json")
        return fromJsonElement(jsonDecoder.decodeJsonElement())
    }

    private fun toJsonElement(value: Any?): JsonElement = when {
        value == null -> JsonNull
        value is JsonElement -> value
        value is String -> JsonPrimitive(value)
        value is Number -> JsonPrimitive(value)
        value is Boolean -> JsonPrimitive(value)
        value is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJsonElement(it.value) })
        value is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
        value.javaClass.isArray -> JsonArray((0 until java.lang.reflect.Array.getLength(value)).map {
            toJsonElement(java.lang.reflect.Array.get(value, it))
        })
        else -> throw SerializationException("Unsupported type ${value.javaClass.name}")
    }

    private fun fromJsonElement(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonPrimitive -> when {
            element.isString -> element.content
            else -> element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull
        }
        is JsonObject -> element.mapValues { fromJsonElement(it.value) }
        is JsonArray -> element.map { fromJsonElement(it) }
    }
}
