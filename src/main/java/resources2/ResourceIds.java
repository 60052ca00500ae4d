/*
 * Holds fixed int IDs in static nested classes by kind (attributes, colors, dimensions, drawables,
 * views, integers, layouts, strings, styles), plus StyleableIds, which pairs int arrays with index
 * constants into them. Each index constant names a slot in the array with the same set number, so
 * ATTRS_SET_3_INDEX_9 selects ATTRS_SET_3[9], which is 2130969970, the same number as
 * AttrIds.ATTR_12. The scalar ints are compile-time constants inlined into every class that reads
 * them, so edits reach those classes only after recompiling; the arrays are ordinary static
 * fields, built when StyleableIds initializes.
 */
package resources2;

public final class ResourceIds {

    /**
     * Private, like the constructor of every nested class, so the class serves only as a
     * namespace.
     */
    private ResourceIds() {
    }

    /**
     * Attribute IDs in ascending order; several reappear inside the StyleableIds arrays, for
     * example ATTR_1 (2130968629) is ATTRS_SET_1[3].
     */
    public static final class AttrIds {

        public static final int ATTR_1 = 2130968629;

        /**
         * Neighbors can lie far apart: ATTR_1 is 2130968629 and ATTR_2 is 2130969153, so no value
         * can be derived from another.
         */
        public static final int ATTR_2 = 2130969153;

        public static final int ATTR_3 = 2130969156;

        public static final int ATTR_4 = 2130969157;

        /**
         * 2130969158 is skipped between ATTR_4 and ATTR_5, yet that value sits at ATTRS_SET_2[2],
         * so the arrays hold entries that have no named constant here.
         */
        public static final int ATTR_5 = 2130969159;

        public static final int ATTR_6 = 2130969160;

        public static final int ATTR_7 = 2130969161;

        /**
         * ATTR_3 through ATTR_8 cover every ATTRS_SET_2 entry except 2130969158 and 2130969163.
         */
        public static final int ATTR_8 = 2130969162;

        /**
         * ATTR_9 to ATTR_12 equal the last four entries of ATTRS_SET_3, at indices 6 to 9.
         */
        public static final int ATTR_9 = 2130969164;

        public static final int ATTR_10 = 2130969165;

        public static final int ATTR_11 = 2130969166;

        public static final int ATTR_12 = 2130969970;

        private AttrIds() {
        }
    }

    /**
     * Color IDs come in two adjacent pairs: COLOR_1 and COLOR_2 differ by one, as do COLOR_3 and
     * COLOR_4.
     */
    public static final class ColorIds {

        public static final int COLOR_1 = 2131099677;

        public static final int COLOR_2 = 2131099678;

        /**
         * COLOR_3 lies 917 above COLOR_2 (2131100595 against 2131099678).
         */
        public static final int COLOR_3 = 2131100595;

        public static final int COLOR_4 = 2131100596;

        private ColorIds() {
        }
    }

    /**
     * Dimension IDs ascend in two runs: DIMEN_1 to DIMEN_7 are consecutive, from 2131165348 to
     * 2131165354, and DIMEN_8 restarts at 2131166229.
     */
    public static final class DimenIds {

        public static final int DIMEN_1 = 2131165348;

        public static final int DIMEN_2 = 2131165349;

        public static final int DIMEN_3 = 2131165350;

        public static final int DIMEN_4 = 2131165351;

        public static final int DIMEN_5 = 2131165352;

        public static final int DIMEN_6 = 2131165353;

        public static final int DIMEN_7 = 2131165354;

        public static final int DIMEN_8 = 2131166229;

        public static final int DIMEN_9 = 2131166230;

        public static final int DIMEN_10 = 2131166231;

        public static final int DIMEN_11 = 2131166232;

        /**
         * DIMEN_12 skips 2131166233 after DIMEN_11, and DIMEN_16 later skips 2131166238, so a
         * constant's position in the list is not an offset.
         */
        public static final int DIMEN_12 = 2131166234;

        public static final int DIMEN_13 = 2131166235;

        public static final int DIMEN_14 = 2131166236;

        public static final int DIMEN_15 = 2131166237;

        public static final int DIMEN_16 = 2131166239;

        public static final int DIMEN_17 = 2131166240;

        public static final int DIMEN_18 = 2131166241;

        public static final int DIMEN_19 = 2131166242;

        public static final int DIMEN_20 = 2131166243;

        public static final int DIMEN_21 = 2131166244;

        public static final int DIMEN_22 = 2131166245;

        private DimenIds() {
        }
    }

    /**
     * Drawable IDs count up by one from 2131231153 with a single skip: DRAWABLE_8 is 2131231160
     * and DRAWABLE_9 is 2131231162.
     */
    public static final class DrawableIds {

        public static final int DRAWABLE_1 = 2131231153;

        public static final int DRAWABLE_2 = 2131231154;

        public static final int DRAWABLE_3 = 2131231155;

        public static final int DRAWABLE_4 = 2131231156;

        public static final int DRAWABLE_5 = 2131231157;

        public static final int DRAWABLE_6 = 2131231158;

        public static final int DRAWABLE_7 = 2131231159;

        public static final int DRAWABLE_8 = 2131231160;

        public static final int DRAWABLE_9 = 2131231162;

        public static final int DRAWABLE_10 = 2131231163;

        public static final int DRAWABLE_11 = 2131231164;

        public static final int DRAWABLE_12 = 2131231165;

        private DrawableIds() {
        }
    }

    /**
     * View IDs ascend throughout; VIEW_ID_2 to VIEW_ID_33 form one unbroken run of 32 values, from
     * 2131296277 to 2131296308.
     */
    public static final class ViewIds {

        public static final int VIEW_ID_1 = 2131296273;

        public static final int VIEW_ID_2 = 2131296277;

        public static final int VIEW_ID_3 = 2131296278;

        public static final int VIEW_ID_4 = 2131296279;

        public static final int VIEW_ID_5 = 2131296280;

        public static final int VIEW_ID_6 = 2131296281;

        public static final int VIEW_ID_7 = 2131296282;

        public static final int VIEW_ID_8 = 2131296283;

        public static final int VIEW_ID_9 = 2131296284;

        public static final int VIEW_ID_10 = 2131296285;

        public static final int VIEW_ID_11 = 2131296286;

        public static final int VIEW_ID_12 = 2131296287;

        public static final int VIEW_ID_13 = 2131296288;

        public static final int VIEW_ID_14 = 2131296289;

        public static final int VIEW_ID_15 = 2131296290;

        public static final int VIEW_ID_16 = 2131296291;

        public static final int VIEW_ID_17 = 2131296292;

        public static final int VIEW_ID_18 = 2131296293;

        public static final int VIEW_ID_19 = 2131296294;

        public static final int VIEW_ID_20 = 2131296295;

        public static final int VIEW_ID_21 = 2131296296;

        public static final int VIEW_ID_22 = 2131296297;

        public static final int VIEW_ID_23 = 2131296298;

        public static final int VIEW_ID_24 = 2131296299;

        public static final int VIEW_ID_25 = 2131296300;

        public static final int VIEW_ID_26 = 2131296301;

        public static final int VIEW_ID_27 = 2131296302;

        public static final int VIEW_ID_28 = 2131296303;

        public static final int VIEW_ID_29 = 2131296304;

        public static final int VIEW_ID_30 = 2131296305;

        public static final int VIEW_ID_31 = 2131296306;

        public static final int VIEW_ID_32 = 2131296307;

        public static final int VIEW_ID_33 = 2131296308;

        /**
         * From here the values thin out: VIEW_ID_34 is 31 past VIEW_ID_33, and later gaps, such as
         * VIEW_ID_49 to VIEW_ID_50, exceed a thousand.
         */
        public static final int VIEW_ID_34 = 2131296339;

        public static final int VIEW_ID_35 = 2131296341;

        public static final int VIEW_ID_36 = 2131296342;

        public static final int VIEW_ID_37 = 2131296349;

        public static final int VIEW_ID_38 = 2131296350;

        public static final int VIEW_ID_39 = 2131296384;

        public static final int VIEW_ID_40 = 2131296414;

        public static final int VIEW_ID_41 = 2131296480;

        public static final int VIEW_ID_42 = 2131296566;

        public static final int VIEW_ID_43 = 2131297346;

        public static final int VIEW_ID_44 = 2131297430;

        public static final int VIEW_ID_45 = 2131297431;

        public static final int VIEW_ID_46 = 2131297453;

        public static final int VIEW_ID_47 = 2131297467;

        public static final int VIEW_ID_48 = 2131297504;

        public static final int VIEW_ID_49 = 2131297505;

        public static final int VIEW_ID_50 = 2131298577;

        public static final int VIEW_ID_51 = 2131298579;

        public static final int VIEW_ID_52 = 2131298580;

        public static final int VIEW_ID_53 = 2131298581;

        public static final int VIEW_ID_54 = 2131298708;

        public static final int VIEW_ID_55 = 2131298709;

        public static final int VIEW_ID_56 = 2131298848;

        public static final int VIEW_ID_57 = 2131298849;

        public static final int VIEW_ID_58 = 2131298850;

        public static final int VIEW_ID_59 = 2131298851;

        public static final int VIEW_ID_60 = 2131298856;

        public static final int VIEW_ID_61 = 2131298859;

        public static final int VIEW_ID_62 = 2131298860;

        public static final int VIEW_ID_63 = 2131298861;

        public static final int VIEW_ID_64 = 2131298876;

        public static final int VIEW_ID_65 = 2131298877;

        /**
         * VIEW_ID_66 and VIEW_ID_67, the last view IDs, differ by two: 2131298899 and 2131298901.
         */
        public static final int VIEW_ID_66 = 2131298899;

        public static final int VIEW_ID_67 = 2131298901;

        private ViewIds() {
        }
    }

    /**
     * A single integer ID, kept in its own nested class like every other kind.
     */
    public static final class IntegerIds {

        public static final int INTEGER_1 = 2131361867;

        private IntegerIds() {
        }
    }

    /**
     * Layout IDs ascend with gaps; LAYOUT_2 and LAYOUT_3 are adjacent, as are LAYOUT_4 and
     * LAYOUT_5, and LAYOUT_6 and LAYOUT_7.
     */
    public static final class LayoutIds {

        public static final int LAYOUT_1 = 2131492930;

        public static final int LAYOUT_2 = 2131493147;

        public static final int LAYOUT_3 = 2131493148;

        public static final int LAYOUT_4 = 2131493155;

        public static final int LAYOUT_5 = 2131493156;

        public static final int LAYOUT_6 = 2131493160;

        public static final int LAYOUT_7 = 2131493161;

        private LayoutIds() {
        }
    }

    public static final class StringIds {

        public static final int STRING_1 = 2131887088;

        private StringIds() {
        }
    }

    /**
     * Style IDs ascend; STYLE_1 and STYLE_2 are adjacent (2131952145 and 2131952146), and so are
     * STYLE_6 and STYLE_7.
     */
    public static final class StyleIds {

        public static final int STYLE_1 = 2131952145;

        public static final int STYLE_2 = 2131952146;

        public static final int STYLE_3 = 2131952148;

        public static final int STYLE_4 = 2131952151;

        public static final int STYLE_5 = 2131952153;

        public static final int STYLE_6 = 2131952535;

        public static final int STYLE_7 = 2131952536;

        private StyleIds() {
        }
    }

    /**
     * Five int arrays, each sorted ascending, with constants named ATTRS_SET_n_INDEX_k whose value
     * k is the slot they address in ATTRS_SET_n. Each array has exactly as many index constants as
     * elements, so reordering, inserting or removing an element without renumbering its index
     * constants makes lookups through them read the wrong slot or go out of bounds.
     */
    public static final class StyleableIds {

        /**
         * Five entries, addressed by ATTRS_SET_1_INDEX_0 to _4; slot 3 holds 2130968629, equal to
         * AttrIds.ATTR_1, and slot 0 (16843173) is also the first entry of ATTRS_SET_5.
         */
        public static final int[] ATTRS_SET_1 = {16843173, 16843551, 16844359, 2130968629, 2130969284};

        /**
         * Eight consecutive values from 2130969156 to 2130969163, so slot k holds 2130969156 + k;
         * ATTRS_SET_2_INDEX_3 thus reads 2130969159, which is AttrIds.ATTR_5.
         */
        public static final int[] ATTRS_SET_2 = {2130969156, 2130969157, 2130969158, 2130969159,
                2130969160, 2130969161, 2130969162, 2130969163};

        /**
         * These indices for ATTRS_SET_4 come before that array; declaration order does not matter
         * because they are constants, and only the set number in the name ties them to the array.
         */
        public static final int ATTRS_SET_4_INDEX_0 = 0;

        public static final int ATTRS_SET_4_INDEX_1 = 1;

        public static final int ATTRS_SET_4_INDEX_2 = 2;

        public static final int ATTRS_SET_4_INDEX_3 = 3;

        public static final int ATTRS_SET_4_INDEX_4 = 4;

        public static final int ATTRS_SET_4_INDEX_5 = 5;

        public static final int ATTRS_SET_4_INDEX_6 = 6;

        public static final int ATTRS_SET_4_INDEX_7 = 7;

        public static final int ATTRS_SET_4_INDEX_8 = 8;

        public static final int ATTRS_SET_4_INDEX_9 = 9;

        public static final int ATTRS_SET_4_INDEX_10 = 10;

        /**
         * The last valid slot, since ATTRS_SET_4 has 12 entries.
         */
        public static final int ATTRS_SET_4_INDEX_11 = 11;

        /**
         * Ten entries: five smaller values first, then five from 2130969153 upward that match
         * AttrIds constants, at slots 5 to 9.
         */
        public static final int[] ATTRS_SET_3 = {16844082, 16844083, 16844095, 16844143, 16844144,
                2130969153, 2130969164, 2130969165, 2130969166, 2130969970};

        /**
         * ATTRS_SET_1 has five slots, so its indices run from 0 to 4.
         */
        public static final int ATTRS_SET_1_INDEX_0 = 0;

        public static final int ATTRS_SET_1_INDEX_1 = 1;

        public static final int ATTRS_SET_1_INDEX_2 = 2;

        public static final int ATTRS_SET_1_INDEX_3 = 3;

        public static final int ATTRS_SET_1_INDEX_4 = 4;

        /**
         * Twelve entries, all below 2130968629, none equal to any AttrIds constant;
         * ATTRS_SET_4_INDEX_0 to _11, declared above, address them.
         */
        public static final int[] ATTRS_SET_4 = {16843165, 16843166, 16843169, 16843170, 16843171,
                16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int ATTRS_SET_2_INDEX_0 = 0;

        public static final int ATTRS_SET_2_INDEX_1 = 1;

        public static final int ATTRS_SET_2_INDEX_2 = 2;

        public static final int ATTRS_SET_2_INDEX_3 = 3;

        public static final int ATTRS_SET_2_INDEX_4 = 4;

        public static final int ATTRS_SET_2_INDEX_5 = 5;

        public static final int ATTRS_SET_2_INDEX_6 = 6;

        public static final int ATTRS_SET_2_INDEX_7 = 7;

        /**
         * The indices for ATTRS_SET_5 also come before the array; its two slots are 0 and 1, and
         * ATTRS_SET_5_INDEX_0 reads 16843173.
         */
        public static final int ATTRS_SET_5_INDEX_0 = 0;

        public static final int ATTRS_SET_5_INDEX_1 = 1;

        /**
         * Shares its first value, 16843173, with ATTRS_SET_1[0], so both sets hold that number at
         * index 0.
         */
        public static final int[] ATTRS_SET_5 = {16843173, 16844052};

        public static final int ATTRS_SET_3_INDEX_0 = 0;

        public static final int ATTRS_SET_3_INDEX_1 = 1;

        public static final int ATTRS_SET_3_INDEX_2 = 2;

        public static final int ATTRS_SET_3_INDEX_3 = 3;

        public static final int ATTRS_SET_3_INDEX_4 = 4;

        /**
         * ATTRS_SET_3_INDEX_5 is the first slot holding an AttrIds value: ATTRS_SET_3[5] is
         * 2130969153, which is ATTR_2.
         */
        public static final int ATTRS_SET_3_INDEX_5 = 5;

        public static final int ATTRS_SET_3_INDEX_6 = 6;

        public static final int ATTRS_SET_3_INDEX_7 = 7;

        public static final int ATTRS_SET_3_INDEX_8 = 8;

        /**
         * The highest ATTRS_SET_3 index; any larger value would fall outside the ten-element
         * array.
         */
        public static final int ATTRS_SET_3_INDEX_9 = 9;

        /**
         * Private like the other constructors; StyleableIds only supplies static arrays and
         * indices.
         */
        private StyleableIds() {
        }
    }
}
