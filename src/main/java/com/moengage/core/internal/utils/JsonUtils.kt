package com.moengage.core.internal.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.serializer

/**
 * Shared config: unknown keys in input are skipped rather than failing, and null properties are
 * left out when encoding.
 */
@PublishedApi
internal val defaultJsonSerializer: Json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
}

internal fun convertToJsonElement(value: Any): JsonElement {
    // Any failure, such as "{abc}" not being valid JSON, falls back to the value's string form, so
    // this never throws.
    return try {
        when (value) {
            is String -> {
                // Only strings that start and end with braces or brackets are parsed, so " {}"
                // with a leading space stays a plain string.
                if (value.startsWith("{") && value.endsWith("}")) {
                    // JSON object
                    Json.parseToJsonElement(value)
                } else if (value.startsWith("[") && value.endsWith("]")) {
                    // JSON array
                    Json.parseToJsonElement(value)
                } else {
                    // Simple string
                    JsonPrimitive(value)
                }
            }

            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString()) // Fallback for other objects
        }
    } catch (t: Throwable) {
        JsonPrimitive(value.toString())
    }
}

fun <T> decodeFromString(
    deserializer: DeserializationStrategy<T>,
    value: String,
    json: Json = defaultJsonSerializer
): T = json.decodeFromString(deserializer, value)

inline fun <reified T> decodeFromString(value: String, json: Json = defaultJsonSerializer): T {
    // Looking the serializer up through this json's module lets serializers registered there be
    // used.
    val serializer = json.serializersModule.serializer<T>()
    return json.decodeFromString(serializer, value)
}

fun <T> encodeToJsonObject(
    serializer: SerializationStrategy<T>,
    value: T,
    json: Json = defaultJsonSerializer
): JsonObject {
    // Throws ClassCastException when T does not encode to an object, for example a String or a
    // list.
    return json.encodeToJsonElement(serializer, value) as JsonObject
}

inline fun <reified T> encodeToJsonObject(
    value: T,
    json: Json = defaultJsonSerializer
): JsonObject {
    return json.encodeToJsonElement(json.serializersModule.serializer<T>(), value) as JsonObject
}

fun <T> encodeToString(
    serializer: SerializationStrategy<T>,
    value: T,
    json: Json = defaultJsonSerializer
): String {
    return json.encodeToString(serializer, value)
}

inline fun <reified T> encodeToString(value: T, json: Json = defaultJsonSerializer): String {
    return json.encodeToString(json.serializersModule.serializer<T>(), value)
}

/**
 * Retrieves a value from the [JsonObject] for the given [key] and casts it to type [T].
 *
 * This function supports automatic conversion for common primitive types like [Int],
 * [Long], [Double], [Float], [Boolean], and [String].
 * It also supports [JsonObject] and [JsonArray] types.
 *
 * @param T The desired type of the value.
 * @param key The key to retrieve the value for.
 * @return The value cast as type [T] or null.
 * @throws IllegalArgumentException if the requested key is missing from the JsonObject.
 * @throws UnsupportedOperationException if the requested type [T] is not supported for conversion.
 */
internal inline fun <reified T> JsonObject.getValueFromJson(key: String): T? {
    // A missing key throws, while a key that is present with JSON null returns null.
    require(containsKey(key)) { "Key '$key' is missing in JsonObject." }
    val element = this[key]
    return when {
        element == null || element is JsonNull -> null
        T::class == Int::class -> element.jsonPrimitive.int as T
        T::class == Long::class -> element.jsonPrimitive.long as T
        T::class == Double::class -> element.jsonPrimitive.double as T
        T::class == Float::class -> element.jsonPrimitive.float as T
        T::class == Boolean::class -> element.jsonPrimitive.boolean as T
        // content gives the raw text without quotes, so the number 5 becomes "5".
        T::class == String::class -> element.jsonPrimitive.content as T
        T::class == JsonObject::class -> element.jsonObject as T
        T::class == JsonArray::class -> element.jsonArray as T
        else -> throw UnsupportedOperationException("Unsupported type requested: ${T::class}")
    }
}

/**
 * Converts a JsonElement to a value of type [T].
 *
 * This function supports automatic conversion for common primitive types like [Int],
 * [Long], [Double], [Float], [Boolean], and [String].
 * It also supports [JsonObject] and [JsonArray] types.
 *
 * @param T The desired type of the value.
 * @return The JsonElement cast as type [T].
 * @throws UnsupportedOperationException if the requested type [T] is not supported for conversion.
 */
internal inline fun <reified T> JsonElement.to(): T {
    // There is no null branch. JsonNull is a primitive, so String yields "null" and numeric types
    // throw.
    return when {
        T::class == Int::class -> jsonPrimitive.int as T
        T::class == Long::class -> jsonPrimitive.long as T
        T::class == Double::class -> jsonPrimitive.double as T
        T::class == Float::class -> jsonPrimitive.float as T
        T::class == Boolean::class -> jsonPrimitive.boolean as T
        T::class == String::class -> jsonPrimitive.content as T
        T::class == JsonObject::class -> jsonObject as T
        T::class == JsonArray::class -> jsonArray as T
        else -> throw UnsupportedOperationException("Unsupported type requested: ${T::class}")
    }
}
