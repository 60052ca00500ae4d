/*
 * Implements Data over an insertion-ordered map, with typed getters that tell a missing key apart
 * from a wrongly typed value. A missing key yields null or the given default; a present value of
 * another type throws ClassCastException, and no numeric conversion is done.
 */
package com.moengage.core.internal.collection.impl

import com.moengage.core.internal.collection.Data
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject

internal class DataMapImpl(initialData: Map<String, Any> = emptyMap()) : Data {

    /**
     * LinkedHashMap copies initialData, so later changes to the caller's map don't reach this one,
     * and iteration and toString follow insertion order.
     */
    private val map: MutableMap<String, Any> = LinkedHashMap(initialData)

    /**
     * Equality is by content against any Data implementation via getAll, and hashCode uses the
     * same map so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Data) {
            return false
        }
        return map == other.getAll()
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun get(key: String): Any? {
        return map[key]
    }

    /**
     * Returns the backing map itself, not a copy, so it reflects later put and remove calls.
     */
    override fun getAll(): Map<String, Any> {
        return map
    }

    override fun getBoolean(key: String): Boolean? {
        // Values are typed non-null, so null here is taken as the key being absent. Example: a
        // stored Int 5 read through getLong throws, since the cast is exact.
        val value = map[key] ?: return null
        return value as? Boolean ?: throw ClassCastException("$key is not of type Boolean")
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val value = map[key] ?: return defaultValue
        return value as? Boolean ?: throw ClassCastException("$key is not of type Boolean")
    }

    override fun getDouble(key: String): Double? {
        val value = map[key] ?: return null
        return value as? Double ?: throw ClassCastException("$key is not of type Double")
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        val value = map[key] ?: return defaultValue
        return value as? Double ?: throw ClassCastException("$key is not of type Double")
    }

    override fun getInt(key: String): Int? {
        val value = map[key] ?: return null
        return value as? Int ?: throw ClassCastException("$key is not of type Int")
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        val value = map[key] ?: return defaultValue
        return value as? Int ?: throw ClassCastException("$key is not of type Int")
    }

    override fun getJSONObject(key: String): JSONObject? {
        val value = map[key] ?: return null
        return value as? JSONObject ?: throw ClassCastException("$key is not of type JSONObject")
    }

    override fun getJSONObject(key: String, defaultValue: JSONObject): JSONObject {
        val value = map[key] ?: return defaultValue
        return value as? JSONObject ?: throw ClassCastException("$key is not of type JSONObject")
    }

    override fun getJsonObject(key: String): JsonObject? {
        // Unlike the other getters this uses a plain cast: absent gives null, and a value of
        // another type throws ClassCastException without the key in its message.
        return map[key] as JsonObject?
    }

    override fun getJsonObject(key: String, defaultValue: JsonObject): JsonObject {
        return map[key] as JsonObject? ?: defaultValue
    }

    override fun getLong(key: String): Long? {
        val value = map[key] ?: return null
        return value as? Long ?: throw ClassCastException("$key is not of type Long")
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        val value = map[key] ?: return defaultValue
        return value as? Long ?: throw ClassCastException("$key is not of type Long")
    }

    override fun getString(key: String): String? {
        val value = map[key] ?: return null
        return value as? String ?: throw ClassCastException("$key is not of type String")
    }

    override fun getString(key: String, defaultValue: String): String {
        val value = map[key] ?: return defaultValue
        return value as? String ?: throw ClassCastException("$key is not of type String")
    }

    override fun <T, S> getMap(key: String): Map<T, S>? {
        val value: Any = map[key] ?: return null
        // Only the Map type is checked; T and S are erased, so wrongly typed entries surface later
        // where they are used.
        return value as? Map<T, S> ?: throw ClassCastException("$key is not of type Map<String, Any>")
    }

    override fun <T, S> getMap(key: String, defaultValue: Map<T, S>): Map<T, S> {
        val value: Any = map[key] ?: return defaultValue
        return value as? Map<T, S> ?: throw ClassCastException("$key is not of type Map<>")
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun put(key: String, value: Any) {
        // Replacing an existing key keeps its original position in the iteration order.
        map[key] = value
    }

    override fun putAll(data: Map<String, Any>) {
        // Entries from data overwrite same-key entries already present.
        map.putAll(data)
    }

    override fun remove(key: String) {
        map.remove(key)
    }

    override fun toString(): String {
        return map.toString()
    }
}
