/*
 * Lowercase words for joining several filters by "and" or "or".
 */
package app.filters.constants;

public interface LogicalOperators {
    String AND = "and";
    String OR = "or";
}
