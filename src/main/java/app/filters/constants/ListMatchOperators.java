/*
 * Names whether a list condition needs any one entry or every entry to match.
 */
package app.filters.constants;

public interface ListMatchOperators {

    String ANY_OF = "any_of";
    String ALL_OF = "all_of";
}
