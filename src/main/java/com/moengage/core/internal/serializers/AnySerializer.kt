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
        jsonEncoder.encodeJsonElement(value.toJsonElement())
    }

    override fun deserialize(decoder: Decoder): Any? {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("AnySerializer needs Json")
        return fromJsonElement(jsonDecoder.decodeJsonElement())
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

/**
 * Converts an untyped value (null, string, number, boolean, map, iterable or array) to JSON.
 */
fun Any?.toJsonElement(): JsonElement = when {
    this == null -> JsonNull
    this is JsonElement -> this
    this is String -> JsonPrimitive(this)
    this is Number -> JsonPrimitive(this)
    this is Boolean -> JsonPrimitive(this)
    this is Map<*, *> -> JsonObject(entries.associate { it.key.toString() to it.value.toJsonElement() })
    this is Iterable<*> -> JsonArray(map { it.toJsonElement() })
    javaClass.isArray -> JsonArray((0 until java.lang.reflect.Array.getLength(this)).map {
        java.lang.reflect.Array.get(this, it).toJsonElement()
    })
    else -> throw SerializationException("Unsupported type ${javaClass.name}")
}
