package com.moengage.condition.evaluator.internal;

import org.jetbrains.annotations.NotNull;

/**
 * TAG_PREFIX is a prefix ending in an underscore. NAME through OBJECT are lowercase snake_case
 * names, so their exact spelling and case matter.
 */
public final class Constants {
    @NotNull
    public static final String TAG_PREFIX = "ConditionEvaluator_";

    @NotNull
    public static final String NAME = "name";

    @NotNull
    public static final String CASE_SENSITIVE = "case_sensitive";

    @NotNull
    public static final String NEGATE = "negate";

    @NotNull
    public static final String DATA_TYPE = "data_type";

    @NotNull
    public static final String OPERATOR = "operator";

    @NotNull
    public static final String VALUE = "value";

    @NotNull
    public static final String VALUE1 = "value1";

    @NotNull
    public static final String VALUE_TYPE = "value_type";

    @NotNull
    public static final String FILTER_OPERATOR = "filter_operator";

    @NotNull
    public static final String FILTERS = "filters";

    @NotNull
    public static final String ARRAY_FILTER_TYPE = "array_filter_type";

    @NotNull
    public static final String OBJECT = "object";
}
