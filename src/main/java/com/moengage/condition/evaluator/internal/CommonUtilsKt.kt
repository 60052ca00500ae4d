package com.moengage.condition.evaluator.internal

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Decodes the given JSON element with the given deserializer.
 */
internal fun <T> decodeFromJsonElement(serializer: DeserializationStrategy<T>, value: JsonElement): T {
    // A new Json instance with these settings is built on every call.
    return Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }.decodeFromJsonElement(serializer, value)
}

/**
 * Converts a string to lowercase if case-sensitivity is not required.
 *
 * @param isCaseSensitive A boolean indicating whether case-sensitivity is required.
 * @return The original string if case-sensitivity is required, or the lowercase string if not.
 */
internal fun String.toLowerCaseUnless(isCaseSensitive: Boolean): String {
    // lowercase() uses the invariant locale, so the result does not depend on the device locale.
    return if (isCaseSensitive) this else lowercase()
}
