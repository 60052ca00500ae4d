package com.moengage.condition.evaluator

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConditionEvaluatorTest {

    private fun json(text: String) = Json.parseToJsonElement(text).jsonObject

    private val filter = json(
        """{"filter_operator":"and","filters":[
          {"name":"city","data_type":"string","operator":"is","value":"Manila","case_sensitive":false,"negate":false},
          {"name":"amount","data_type":"double","operator":"between","value":100,"value1":500,"negate":false},
          {"filter_operator":"or","name":"items","data_type":"array","filters":[
            {"name":"sku","data_type":"array_string","operator":"in","value":["a1","b2"],"case_sensitive":true,"negate":false}]}]}"""
    )

    @Test
    fun andGroupDecidesEachFilterAgainstTheAttributes() {
        assertTrue(ConditionEvaluator().evaluate(filter, json("""{"city":"MANILA","amount":250,"items":[{"sku":["b2"]}]}""")))
        assertFalse(ConditionEvaluator().evaluate(filter, json("""{"city":"Manila","amount":600,"items":[{"sku":["b2"]}]}""")))
        assertFalse(ConditionEvaluator().evaluate(filter, json("""{"city":"Manila","amount":250,"items":[{"sku":["B2"]}]}""")))
        // The map form goes through AnySerializer.
        val leaf = mapOf("name" to "tags", "data_type" to "array_double", "operator" to "greaterThan", "value" to 2, "negate" to false)
        val mapFilter = mapOf("filter_operator" to "or", "filters" to listOf(leaf))
        assertTrue(ConditionEvaluator().evaluate(mapFilter, mapOf("tags" to intArrayOf(1, 3))))
        assertFalse(ConditionEvaluator().evaluate(mapFilter, mapOf("tags" to listOf(1, 2))))
    }

    @Test
    fun missingAttributePassesOnlyANegatedExistsAndABadFilterFails() {
        val exists = """{"filter_operator":"and","filters":[{"name":"email","data_type":"string","operator":"exists","negate":%s}]}"""
        assertTrue(ConditionEvaluator().evaluate(json(exists.format("true")), json("{}")))
        assertFalse(ConditionEvaluator().evaluate(json(exists.format("false")), json("{}")))
        assertFalse(ConditionEvaluator().evaluate(json("""{"filter_operator":"and","filters":["city"]}"""), json("{}")))
        assertTrue(ConditionEvaluator().evaluate(json("""{"filter_operator":"and"}"""), json("{}")))
    }
}
