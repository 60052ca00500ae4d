/*
 * Static helpers that turn dates, numbers and prices into display strings in the device's default
 * locale, plus small string tools. Prices go from getFormattedStringPrice through
 * getFormattedPrice to either getFormattedNumber, which truncates and groups thousands for values
 * of 1 or more, or String.format, which rounds values below 1. Several public methods catch
 * exceptions and return a fallback value.
 */
package com.zalderex.utils;

import com.zalderex.MainApplication;
import com.zalderex.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {
    /**
     * Parses a yyyy-MM-dd date, passes it through DateUtil.addHours and returns the full weekday
     * name in the default locale. A null or unparsable string yields an empty string.
     */
    public static String getDayOfTheWeek(String dt) {
        try {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            Date inputDate = input.parse(dt);

            SimpleDateFormat output = new SimpleDateFormat("EEEE", Locale.getDefault());

            return output.format(DateUtil.addHours(inputDate));
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * A Double of 1234.567 takes the truncating path and gives "1,234.56" in an English locale,
     * while 0.567 is rounded by String.format to "0.57". An Integer or Long makes %.2f throw, so
     * "0.0" is returned.
     */
    public static String getDoubleStr(Object d) {
        try {
            return getFormattedStr("%.2f", d);
        } catch (Exception ex) {
            return "0.0";
        }
    }

    private static String getFormattedNumber(Object value, String format) {

        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.getDefault());
        DecimalFormat decimalFormat = new DecimalFormat(format, decimalFormatSymbols);

        // DOWN truncates toward zero: 2.999 with "#,###.00" prints "2.99".
        decimalFormat.setRoundingMode(RoundingMode.DOWN);

        // perform the formatting
        return decimalFormat.format(value);
    }

    /**
     * The decimalPointLength affects values of 1 or more only as two decimals, or three for
     * anything above 2. Below 1, including negatives, String.format uses exactly that many digits
     * and rounds. With 2, 1.456 gives "1.45" and 0.456 gives "0.46".
     */
    public static String getFormattedPrice(double value, int decimalPointLength) {
        String format = "#,###.00";

        if (decimalPointLength == 2) {
            format = "#,###.00";
        } else if (decimalPointLength > 2) {
            format = "#,###.000";
        }

        if (value >= 1)
            return getFormattedNumber(value, format);
        else
            return getFormattedStr("%." + decimalPointLength + "f", value);
    }

    public static String getFormattedPrice(float value, int decimalPointLength) {
        String format = "#,###.00";

        if (decimalPointLength == 2) {
            format = "#,###.00";
        } else if (decimalPointLength > 2) {
            format = "#,###.000";
        }

        // Goes through the float's decimal string rather than direct widening, which turns 2.3f
        // into 2.299999952316284 and would truncate to "2.29".
        if (value >= 1)
            return getFormattedNumber(CastUtil.getDouble("" + value, 0.0), format);
        else
            return getFormattedStr("%." + decimalPointLength + "f", value);
    }

    /**
     * Only Float and Double values of 1 or more ignore the format, using truncated "#,###.00",
     * which would print 0.57 as ".57". Every other case goes through String.format, which throws if
     * the format does not fit the value's type.
     */
    public static String getFormattedStr(String format, Object value) {
        if (value instanceof Integer) {
            if ((int) value > 0) {
                return String.format(Locale.getDefault(), format, value);
            } else
                return String.format(Locale.getDefault(), format, value);
        } else if (value instanceof Long) {
            if ((long) value > 0) {
                return String.format(Locale.getDefault(), format, value);
            } else {
                return String.format(Locale.getDefault(), format, value);
            }
        } else if (value instanceof Float) {
            if ((float) value >= 1) {
                return getFormattedNumber(value, "#,###.00");
            } else {
                return String.format(Locale.getDefault(), format, value);
            }
        } else if (value instanceof Double) {
            if ((double) value >= 1) {
                return getFormattedNumber(value, "#,###.00");
            } else {
                return String.format(Locale.getDefault(), format, value);
            }
        } else {
            return String.format(Locale.getDefault(), format, value);
        }
    }

    /**
     * String, Double and Float inputs become a double, and any other type, including null, is
     * formatted as zero. allCapitalized takes precedence over both flags, and asMinus picks a
     * minus resource string without changing the number's sign. If anything throws, String.valueOf
     * of the input is returned.
     */
    public static String getFormattedStringPrice(Object value1, boolean asMinus, boolean hasDollarSign, boolean allCapitalized) {
        try {
            double doubleVal = 0;
            if (value1 instanceof String) {
                doubleVal = CastUtil.getDouble((String) value1, 0);
            } else if (value1 instanceof Double) {
                doubleVal = (Double) value1;
            } else if (value1 instanceof Float) {
                doubleVal = CastUtil.getDouble("" + ((Float) value1).floatValue(), 0);
            }

            if (allCapitalized) {
                return MainApplication.getAppContext().getString(R.string.value_dollar_sign, getFormattedPrice(doubleVal, 2)).toUpperCase();
            }
            if (!asMinus) {
                if (hasDollarSign)
                    return MainApplication.getAppContext().getString(R.string.dollar_sign_value, getFormattedPrice(doubleVal, 2));
                else
                    return getFormattedPrice(doubleVal, 2);
            } else {
                if (hasDollarSign) {
                    return MainApplication.getAppContext().getString(R.string.minus_dollar_sign_value,
                            getFormattedPrice(doubleVal, 2));
                } else {
                    return MainApplication.getAppContext().getString(R.string.minus_value,
                            getFormattedPrice(doubleVal, 2));
                }
            }

        } catch (Exception ex) {
            return String.valueOf(value1);
        }
    }

    /**
     * Integer and Long give plain digits. A Double or Float of 1 or more skips %d and comes back
     * as, for example, "5.00", and a smaller one makes %d throw and yields null.
     */
    public static String getIntStr(Object d) {
        if (d == null)
            return null;
        try {
            return getFormattedStr("%d", d);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Lowercases everything first, so "hELLO wORLD" becomes "Hello World". Two spaces in a row
     * make an empty word whose charAt(0) throws, and then the input is returned unchanged.
     */
    public static String getTitleCase(String str) {
        try {
            String[] words = str.toLowerCase().split(" ");
            StringBuilder string = new StringBuilder();

            for (String word : words) {
                string.append(String.valueOf(word.charAt(0)).toUpperCase());
                string.append(word.substring(1));
                string.append(" ");
            }

            return string.toString().trim();
        } catch (Exception ex) {
            return str;
        }
    }

    /**
     * Rounds value to the decimals of pattern (e.g. "#.000000"), with '.' as separator.
     */
    public static double getFormatedDoubleValue(double value, String pattern) {
        // A grouping pattern such as "#,###.00" emits commas that Double.parseDouble rejects with
        // NumberFormatException.
        return Double.parseDouble(new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value));
    }
}
