/*
 * Groups fixed int IDs into static nested classes, one per kind (arrays, booleans, colors,
 * drawables, views, integers, layouts, strings, XML), read as ResourceIdHolder.BoolIds.BOOL_1.
 * Each value is a compile-time constant, which the compiler copies into every class that reads it,
 * so a changed number reaches those classes only after they are recompiled. Every constructor here
 * is private, so no other class can create instances.
 */
package campaigns.core.model;

public final class ResourceIdHolder {

    /**
     * Private, so the holder serves only as a namespace for its nested classes.
     */
    private ResourceIdHolder() {
    }

    /**
     * These three array IDs are consecutive, from 2130903040 to 2130903042, but several groups
     * below have gaps.
     */
    public static final class ArrayIds {

        public static final int ARRAY_1 = 2130903040;
        public static final int ARRAY_2 = 2130903041;
        public static final int ARRAY_3 = 2130903042;

        private ArrayIds() {
        }
    }

    public static final class BoolIds {

        public static final int BOOL_1 = 2131034114;
        public static final int BOOL_2 = 2131034115;
        public static final int BOOL_3 = 2131034116;
        public static final int BOOL_4 = 2131034117;
        public static final int BOOL_5 = 2131034118;
        public static final int BOOL_6 = 2131034119;
        public static final int BOOL_7 = 2131034120;
        public static final int BOOL_8 = 2131034121;
        public static final int BOOL_9 = 2131034122;
        public static final int BOOL_10 = 2131034123;
        public static final int BOOL_11 = 2131034124;
        public static final int BOOL_12 = 2131034125;
        public static final int BOOL_13 = 2131034126;
        public static final int BOOL_14 = 2131034127;
        public static final int BOOL_15 = 2131034128;
        public static final int BOOL_16 = 2131034129;
        public static final int BOOL_17 = 2131034130;
        public static final int BOOL_18 = 2131034131;
        public static final int BOOL_19 = 2131034132;
        public static final int BOOL_20 = 2131034133;
        public static final int BOOL_21 = 2131034134;
        public static final int BOOL_22 = 2131034135;
        /**
         * The run breaks here: BOOL_22 is 2131034135 but BOOL_23 is 2131034139, not 2131034136, so
         * no ID can be found by adding an offset to another.
         */
        public static final int BOOL_23 = 2131034139;
        public static final int BOOL_24 = 2131034140;

        private BoolIds() {
        }
    }

    public static final class ColorIds {

        public static final int COLOR_1 = 2131099759;

        private ColorIds() {
        }
    }

    public static final class DrawableIds {

        public static final int DRAWABLE_1 = 2131230889;
        public static final int DRAWABLE_2 = 2131230890;
        public static final int DRAWABLE_3 = 2131230891;
        public static final int DRAWABLE_4 = 2131230892;

        private DrawableIds() {
        }
    }

    public static final class ViewIds {

        public static final int VIEW_ID_1 = 2131298524;

        private ViewIds() {
        }
    }

    public static final class IntegerIds {

        public static final int INTEGER_1 = 2131361797;
        public static final int INTEGER_2 = 2131361798;
        public static final int INTEGER_3 = 2131361799;
        public static final int INTEGER_4 = 2131361800;

        private IntegerIds() {
        }
    }

    public static final class LayoutIds {

        public static final int LAYOUT_1 = 2131492900;

        private LayoutIds() {
        }
    }

    public static final class StringIds {

        public static final int STRING_1 = 2131886328;
        public static final int STRING_2 = 2131886329;
        public static final int STRING_3 = 2131886330;
        public static final int STRING_4 = 2131886331;
        public static final int STRING_5 = 2131886332;
        public static final int STRING_6 = 2131886333;
        public static final int STRING_7 = 2131886334;

        /**
         * Another gap: STRING_7 is 2131886334 and STRING_8 jumps to 2131886775, so the numbering
         * in the names says nothing about whether values are adjacent.
         */
        public static final int STRING_8 = 2131886775;

        private StringIds() {
        }
    }

    public static final class XmlIds {

        public static final int XML_1 = 2132082690;
        public static final int XML_2 = 2132082691;
        public static final int XML_3 = 2132082692;
        public static final int XML_4 = 2132082693;
        /**
         * XML_5 is 2132082697, four past XML_4 rather than one, so each ID must be used exactly as
         * written.
         */
        public static final int XML_5 = 2132082697;

        private XmlIds() {
        }
    }
}
