@file:JvmName("JsonObjectBuilderKt")

package com.moengage.core.internal.utils

import kotlinx.serialization.json.JsonObject

/**
 * Builds a JsonObject using the provided block.
 *
 * @param builderAction The block of code that defines the JSON object contents
 * @return A new JsonObject instance
 */
fun buildJson(builderAction: JsonObjectBuilder.() -> Unit): JsonObject =
    JsonObjectBuilder().apply(builderAction).build()

/**
 * Creates a JsonObject instance with no content.
 *
 * @return An empty JsonObject instance
 */
fun emptyJsonObject(): JsonObject = JsonObjectBuilder().build()
