/*
 * Converts a String-keyed map of arbitrary values into a JsonObject, encoding the values through
 * AnySerializer and reading the result back as an object.
 */
package com.moengage.condition.evaluator.internal

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import com.moengage.core.internal.serializers.AnySerializer

internal fun Map<String, Any?>.toJsonElement(): JsonObject {
    val serializer = MapSerializer(String.serializer(), AnySerializer())
    return Json.encodeToJsonElement(serializer, this).jsonObject
}
