package com.moengage.condition.evaluator.internal;

import org.jetbrains.annotations.NotNull;

/**
 * a is a prefix ending in an underscore. b through m are lowercase snake_case names, so their
 * exact spelling and case matter.
 */
public final class Constants {
    @NotNull
    public static final String a = "ConditionEvaluator_";

    @NotNull
    public static final String b = "name";

    @NotNull
    public static final String c = "case_sensitive";

    @NotNull
    public static final String d = "negate";

    @NotNull
    public static final String e = "data_type";

    @NotNull
    public static final String f = "operator";

    @NotNull
    public static final String g = "value";

    @NotNull
    public static final String h = "value1";

    @NotNull
    public static final String i = "value_type";

    @NotNull
    public static final String j = "filter_operator";

    @NotNull
    public static final String k = "filters";

    @NotNull
    public static final String l = "array_filter_type";

    @NotNull
    public static final String m = "object";
}
