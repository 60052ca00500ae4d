/*
 * Operator names a filter condition can carry; as interface fields they are implicitly public
 * static final constants, so callers inline them when compiled.
 */
package app.filters.constants;

public interface ConditionOperators {
    /**
     * These values are camelCase, unlike the snake_case strings in the sibling interfaces, so
     * matching must use this exact casing.
     */
    String IS = "is";
    String LESS_THAN = "lessThan";
    String GREATER_THAN = "greaterThan";
    String BETWEEN = "between";
    String IN = "in";
    String EXISTS = "exists";
    String CONTAINS = "contains";
    String CONTAINS_IN_THE_FOLLOWING = "containsInTheFollowing";
    String STARTS_WITH = "startsWith";
    String STARTS_WITH_IN_THE_FOLLOWING = "startsWithInTheFollowing";
    String ENDS_WITH = "endsWith";
    String ENDS_WITH_IN_THE_FOLLOWING = "endsWithInTheFollowing";
    String IN_THE_LAST = "inTheLast";
    String IN_THE_NEXT = "inTheNext";
    String AFTER = "after";
    String BEFORE = "before";
    String ON = "on";
    String TODAY = "today";
    String EMPTY = "empty";


}
