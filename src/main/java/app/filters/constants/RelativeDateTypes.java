/*
 * Names for how a date value is given: relative past, relative future or absolute.
 */
package app.filters.constants;

public interface RelativeDateTypes {
    String RELATIVE_PAST = "relative_past";
    String RELATIVE_FUTURE = "relative_future";
    String ABSOLUTE = "absolute";
}
