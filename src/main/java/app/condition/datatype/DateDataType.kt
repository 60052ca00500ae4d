package app.condition.datatype

import com.moengage.condition.evaluator.internal.model.DateValueType
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * A data type that represents a date value, which can be parsed from a string and has a type.
 *
 * @property value The string representation of the date value.
 * @property type The type of the date value (e.g., PAST, FUTURE, ABSOLUTE).
 */
class DateDataType(
    private val value: String,
    private val type: DateValueType,
    private val currentTime: Instant = Clock.System.now()
) : DataType<LocalDateTime> {

    override fun getValue(): LocalDateTime {
        return when(type) {
            // ABSOLUTE needs a string that Instant.parse accepts; FUTURE and PAST need an integer
            // string, or toInt throws NumberFormatException.
            DateValueType.ABSOLUTE -> Instant.parse(value).toLocalDateTime(
                TimeZone.currentSystemDefault()
            )

            // Offsets are taken from currentTime, which is fixed at construction, so repeated
            // getValue calls return the same result.
            DateValueType.FUTURE -> currentTime.plus(
                value.toInt(),
                DateTimeUnit.DAY,
                TimeZone.currentSystemDefault()
            ).toLocalDateTime(
                TimeZone.currentSystemDefault()
            )

            DateValueType.PAST -> currentTime.minus(
                value.toInt(),
                DateTimeUnit.DAY,
                TimeZone.currentSystemDefault()
            ).toLocalDateTime(
                TimeZone.currentSystemDefault()
            )
        }
    }

    override fun isEqual(expected: LocalDateTime): Boolean {
        return getValue().compareTo(expected) == 0
    }

    fun isAfter(lowerRange: LocalDateTime): Boolean {
        return getValue().date.compareTo(lowerRange.date) > 0
    }

    fun isBefore(upperRange: LocalDateTime): Boolean {
        return getValue().date.compareTo(upperRange.date) < 0
    }

    fun isBetween(lowerRange: LocalDateTime, upperRange: LocalDateTime): Boolean {
        // A value matching lowerRange by isSameDate is always inside. One matching upperRange by
        // date is outside unless it also matches lowerRange, since isBefore is strict.
        return isSameDate(lowerRange) || (isAfter(lowerRange) && isBefore(upperRange))
    }

    fun isSameDate(expected: LocalDateTime): Boolean {
        return getValue().date == expected.date
    }
}
