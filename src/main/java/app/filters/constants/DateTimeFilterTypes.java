/*
 * Snake_case names for the calendar part that a date-time filter compares, from time of day up to
 * date within the year.
 */
package app.filters.constants;

public interface DateTimeFilterTypes {
    String TIME_OF_THE_DAY = "time_of_the_day";
    String DAY_OF_THE_WEEK = "day_of_the_week";
    String DAY_OF_THE_MONTH = "day_of_the_month";
    String MONTH_OF_THE_YEAR = "month_of_the_year";
    String DATE_MONTH_OF_THE_YEAR = "date_month_of_the_year";
}
