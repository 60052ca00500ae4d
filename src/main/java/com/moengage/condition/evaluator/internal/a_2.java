package com.moengage.condition.evaluator.internal;

import za.m_2;

/**
 * a is a prefix ending in an underscore. b through m are lowercase snake_case names, so their
 * exact spelling and case matter.
 */
public final class a_2 {
    @m_2
    public static final String a = "ConditionEvaluator_";

    @m_2
    public static final String b = "name";

    @m_2
    public static final String c = "case_sensitive";

    @m_2
    public static final String d = "negate";

    @m_2
    public static final String e = "data_type";

    @m_2
    public static final String f = "operator";

    @m_2
    public static final String g = "value";

    @m_2
    public static final String h = "value1";

    @m_2
    public static final String i = "value_type";

    @m_2
    public static final String j = "filter_operator";

    @m_2
    public static final String k = "filters";

    @m_2
    public static final String l = "array_filter_type";

    @m_2
    public static final String m = "object";
}
