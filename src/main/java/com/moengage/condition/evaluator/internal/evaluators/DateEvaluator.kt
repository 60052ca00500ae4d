/*
 * Compares a tracked date attribute with the filter's date values through DateDataType. The
 * tracked string is always read as an ABSOLUTE date, while filter values use the filter's own
 * valueType. TODAY, IN_THE_LAST and IN_THE_NEXT read Clock.System.now() in the system default time
 * zone, so their outcome depends on when and where evaluation runs.
 */
package com.moengage.condition.evaluator.internal.evaluators

import app.condition.datatype.DateDataType
import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.DateValueType
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

internal class DateEvaluator : Evaluator {

    private val tag = "ConditionEvaluator_DateEvaluator"

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        // valueType is checked first, so a filter without it fails for every operator, EXISTS
        // included.
        campaignAttributeFilter.valueType ?: run {
            LoggerHandler.log { "${tag} evaluate(): valueType can't be null for date type" }
            return false
        }
        // The tracked date is built before the value check because the TODAY branch below needs it
        // as well.
        val trackedDate =
            DateDataType(trackedEventAttributes.jsonPrimitive.content, DateValueType.ABSOLUTE)

        // Without a filter value, only TODAY and EXISTS can be decided. TODAY compares against the
        // current time in TimeZone.currentSystemDefault().
        campaignAttributeFilter.value ?: run {
            return when (campaignAttributeFilter.operatorType) {
                SupportedOperator.TODAY -> {
                    trackedDate.isSameDate(
                        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                    )
                }

                SupportedOperator.EXISTS -> true

                else -> false
            }
        }

        val filterDate = DateDataType(
            campaignAttributeFilter.value.jsonPrimitive.content,
            campaignAttributeFilter.valueType
        ).getValue()

        return when (campaignAttributeFilter.operatorType) {
            SupportedOperator.BEFORE -> trackedDate.isBefore(filterDate)
            SupportedOperator.AFTER -> trackedDate.isAfter(filterDate)
            SupportedOperator.ON -> trackedDate.isSameDate(filterDate)
            SupportedOperator.BETWEEN -> {
                // BETWEEN needs a second filter value, which is parsed with the same valueType as
                // the first. Without it the result is false.
                campaignAttributeFilter.value1 ?: run {
                    LoggerHandler.log { "${tag} evaluate(): value1 can't be null for between operator" }
                    return false
                }
                val filterDate2 = DateDataType(
                    campaignAttributeFilter.value1.jsonPrimitive.content,
                    campaignAttributeFilter.valueType
                ).getValue()
                trackedDate.isBetween(filterDate, filterDate2)
            }

            // IN_THE_LAST passes the filter date as the first bound and the current time as the
            // second.
            SupportedOperator.IN_THE_LAST -> trackedDate.isBetween(
                filterDate,
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            )

            // IN_THE_NEXT swaps the bounds: the current time comes first and the filter date
            // second.
            SupportedOperator.IN_THE_NEXT -> trackedDate.isBetween(
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                filterDate
            )

            else -> {
                LoggerHandler.log { "${tag} evaluate(): operator not supported" }
                false
            }
        }
    }
}
