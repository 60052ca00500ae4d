package com.moengage.core.internal.utils

import com.moengage.core.internal.serializers.toJsonElement
import java.util.NoSuchElementException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Builder class to create JsonObject
 */
class JsonObjectBuilder(content: Map<String, JsonElement> = emptyMap()) {

    /**
     * The builder works on its own mutable copy, so later puts do not change the map passed in.
     */
    private val _contents: MutableMap<String, JsonElement> = content.toMutableMap()

    private fun addContent(key: String, content: JsonElement) {
        // Every put goes through here. Blank keys such as "" or " " are silently dropped, and a
        // repeated key is overwritten, so the last put wins.
        if(key.isBlank()) return
        _contents[key] = content
    }

    /**
     * A missing key throws here. Use optValue to get a fallback instead.
     */
    fun getValue(key: String): JsonElement = _contents[key]
        ?: throw NoSuchElementException("Key '$key' not found in builder")

    fun optValue(key: String, defaultValue: JsonElement): JsonElement = _contents[key] ?: defaultValue

/**
 * Puts a JsonElement into the builder.
 *
 * @param key The key associated with the content
 * @param value The JsonElement content to add/update
 */
fun put(key: String, value: JsonElement) = apply {
    // apply returns the builder itself, so puts can be chained.
    addContent(key, value)
}

/**
 * Puts a string into the builder.
 *
 * @param key The key associated with the content
 * @param value The string content to add/update
 */
fun putString(key: String, value: String) = apply {
    addContent(key, value.toJsonElement())
}

/**
 * Puts an int into the builder.
 *
 * @param key The key associated with the content
 * @param value The int content to add/update
 */
fun putInt(key: String, value: Int) = apply {
    addContent(key, value.toJsonElement())
}

/**
 * Puts a long into the builder.
 *
 * @param key The key associated with the content
 * @param value The long content to add/update
 */
fun putLong(key: String, value: Long) = apply {
    addContent(key, value.toJsonElement())
}

/**
 * Puts a double into the builder.
 *
 * @param key The key associated with the content
 * @param value The double content to add/update
 */
fun putDouble(key: String, value: Double) = apply {
    addContent(key, value.toJsonElement())
}

/**
 * Puts a boolean into the builder.
 *
 * @param key The key associated with the content
 * @param value The boolean content to add/update
 */
fun putBoolean(key: String, value: Boolean) = apply {
    addContent(key, value.toJsonElement())
}

/**
 * Puts a JsonArray into the builder.
 *
 * @param key The key associated with the content
 * @param value The JsonArray content to add/update
 */
fun putJsonArray(key: String, value: JsonArray) = apply {
    addContent(key, value)
    }
/**
 * Puts a JsonObject into the builder.
 *
 * @param key The key associated with the content
 * @param value The JsonObject content to add/update
 */
fun putJsonObject(key: String, value: JsonObject) = apply {
    addContent(key, value)
}

/**
 * Creates a JsonObject instance with the current contents.
 *
 * @return The JsonObject instance with the contents
 */
fun build(): JsonObject = JsonObject(_contents)
}
