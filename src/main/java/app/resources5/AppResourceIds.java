/*
 * Groups int constants into nested holder classes by kind (attr, color, dimen, drawable, view,
 * integer, layout, string, style, styleable), each with a private constructor so it only serves as
 * a namespace. Each scalar here is a static final int with a literal value, so the compiler copies
 * it into any class that reads it, and changing a value needs those classes rebuilt; the int
 * arrays in StyleableIds are not copied this way. StyleableIds pairs each array with a run of
 * index constants naming its positions, and several array entries repeat values defined in
 * AttrIds.
 */
package app.resources5;

public final class AppResourceIds {

    /**
     * Blocks instantiation; all members are static.
     */
    private AppResourceIds() {
    }

    /**
     * Twelve attr constants; attrId0 reappears in StyleableIds.Attrs, attrId2 to attrId7 in
     * AttrsGroup, and attrId1 with attrId8 to attrId11 in AttrsPad. The arrays hold literal
     * copies, not references to these fields, so editing one side does not update the other.
     */
    public static final class AttrIds {
        public static final int attrId0 = 2130968629;
        public static final int attrId1 = 2130969153;
        public static final int attrId2 = 2130969156;
        public static final int attrId3 = 2130969157;
        public static final int attrId4 = 2130969159;
        public static final int attrId5 = 2130969160;
        public static final int attrId6 = 2130969161;
        public static final int attrId7 = 2130969162;
        public static final int attrId8 = 2130969164;
        public static final int attrId9 = 2130969165;
        public static final int attrId10 = 2130969166;
        public static final int attrId11 = 2130969970;

        private AttrIds() {
        }
    }

    /**
     * Four color constants whose values are neither contiguous nor derivable from one another, so
     * each must be read by name.
     */
    public static final class ColorIds {
        public static final int colorId0 = 2131100595;
        public static final int colorId1 = 2131100596;
        public static final int colorId2 = 2131100631;
        public static final int colorId3 = 2131100640;

        private ColorIds() {
        }
    }

    /**
     * Twenty-two dimen constants in two runs: dimenId0 to dimenId6 are consecutive values, then
     * dimenId7 onward jumps ahead and skips 2131166233 and 2131166238, so an id cannot be computed
     * from its position.
     */
    public static final class DimenIds {
        public static final int dimenId0 = 2131165348;
        public static final int dimenId1 = 2131165349;
        public static final int dimenId2 = 2131165350;
        public static final int dimenId3 = 2131165351;
        public static final int dimenId4 = 2131165352;
        public static final int dimenId5 = 2131165353;
        public static final int dimenId6 = 2131165354;
        public static final int dimenId7 = 2131166229;
        public static final int dimenId8 = 2131166230;
        public static final int dimenId9 = 2131166231;
        public static final int dimenId10 = 2131166232;
        public static final int dimenId11 = 2131166234;
        public static final int dimenId12 = 2131166235;
        public static final int dimenId13 = 2131166236;
        public static final int dimenId14 = 2131166237;
        public static final int dimenId15 = 2131166239;
        public static final int dimenId16 = 2131166240;
        public static final int dimenId17 = 2131166241;
        public static final int dimenId18 = 2131166242;
        public static final int dimenId19 = 2131166243;
        public static final int dimenId20 = 2131166244;
        public static final int dimenId21 = 2131166245;

        private DimenIds() {
        }
    }

    /**
     * Twelve drawable constants, consecutive except that drawableId7 to drawableId8 skips
     * 2131231161.
     */
    public static final class DrawableIds {
        public static final int drawableId0 = 2131231153;
        public static final int drawableId1 = 2131231154;
        public static final int drawableId2 = 2131231155;
        public static final int drawableId3 = 2131231156;
        public static final int drawableId4 = 2131231157;
        public static final int drawableId5 = 2131231158;
        public static final int drawableId6 = 2131231159;
        public static final int drawableId7 = 2131231160;
        public static final int drawableId8 = 2131231162;
        public static final int drawableId9 = 2131231163;
        public static final int drawableId10 = 2131231164;
        public static final int drawableId11 = 2131231165;

        private DrawableIds() {
        }
    }

    /**
     * Name order and value order differ here: viewId26 and viewId27 are declared first and hold
     * the largest values, while viewId0 to viewId25 ascend in value. This class is distinct from
     * app.ids.ViewIds, so code using both must qualify one of them.
     */
    public static final class ViewIds {
        public static final int viewId26 = 2131298899;
        public static final int viewId27 = 2131298901;
        public static final int viewId0 = 2131296339;
        public static final int viewId1 = 2131296341;
        public static final int viewId2 = 2131296342;
        public static final int viewId3 = 2131296349;
        public static final int viewId4 = 2131296350;
        public static final int viewId5 = 2131296384;
        public static final int viewId6 = 2131296414;
        public static final int viewId7 = 2131296480;
        public static final int viewId8 = 2131297346;
        public static final int viewId9 = 2131297430;
        public static final int viewId10 = 2131297431;
        public static final int viewId11 = 2131297453;
        public static final int viewId12 = 2131297467;
        public static final int viewId13 = 2131297504;
        public static final int viewId14 = 2131297505;
        public static final int viewId15 = 2131298577;
        public static final int viewId16 = 2131298579;
        public static final int viewId17 = 2131298580;
        public static final int viewId18 = 2131298581;
        public static final int viewId19 = 2131298708;
        public static final int viewId20 = 2131298709;
        public static final int viewId21 = 2131298859;
        public static final int viewId22 = 2131298860;
        public static final int viewId23 = 2131298861;
        public static final int viewId24 = 2131298876;
        public static final int viewId25 = 2131298877;

        private ViewIds() {
        }
    }

    public static final class IntegerIds {
        public static final int integerId0 = 2131361867;

        private IntegerIds() {
        }
    }

    /**
     * Six layout constants in three consecutive pairs: layoutId0 and 1, 2 and 3, 4 and 5.
     */
    public static final class LayoutIds {
        public static final int layoutId0 = 2131493147;
        public static final int layoutId1 = 2131493148;
        public static final int layoutId2 = 2131493155;
        public static final int layoutId3 = 2131493156;
        public static final int layoutId4 = 2131493160;
        public static final int layoutId5 = 2131493161;

        private LayoutIds() {
        }
    }

    public static final class StringIds {
        public static final int stringId0 = 2131887088;

        private StringIds() {
        }
    }

    /**
     * Seven style constants; styleId0 with styleId1 and styleId5 with styleId6 are consecutive
     * pairs, the others are spaced apart.
     */
    public static final class StyleIds {
        public static final int styleId0 = 2131952145;
        public static final int styleId1 = 2131952146;
        public static final int styleId2 = 2131952148;
        public static final int styleId3 = 2131952151;
        public static final int styleId4 = 2131952153;
        public static final int styleId5 = 2131952535;
        public static final int styleId6 = 2131952536;

        private StyleIds() {
        }
    }

    /**
     * Each group of index constants numbers, from 0, the positions of the array whose name it
     * shares, so array[index] reads one entry.
     */
    public static final class StyleableIds {

        /**
         * These twelve indexes cover every entry of AttrsFull; for example
         * AttrsFull[styleableAttrsFullIndex7] is 16843275.
         */
        public static final int styleableAttrsFullIndex0 = 0;
        public static final int styleableAttrsFullIndex1 = 1;
        public static final int styleableAttrsFullIndex2 = 2;
        public static final int styleableAttrsFullIndex3 = 3;
        public static final int styleableAttrsFullIndex4 = 4;
        public static final int styleableAttrsFullIndex5 = 5;
        public static final int styleableAttrsFullIndex6 = 6;
        public static final int styleableAttrsFullIndex7 = 7;
        public static final int styleableAttrsFullIndex8 = 8;
        public static final int styleableAttrsFullIndex9 = 9;
        public static final int styleableAttrsFullIndex10 = 10;
        public static final int styleableAttrsFullIndex11 = 11;

        /**
         * Extra has two entries, so only indexes 0 and 1 exist; Extra[styleableExtraIndex0] holds
         * 16843173, the same value as Attrs[0].
         */
        public static final int styleableExtraIndex0 = 0;
        public static final int styleableExtraIndex1 = 1;

        /**
         * Five indexes for the five-entry Attrs array; Attrs[styleableAttrsIndex3] is 2130968629,
         * the value of AttrIds.attrId0.
         */
        public static final int styleableAttrsIndex0 = 0;
        public static final int styleableAttrsIndex1 = 1;
        public static final int styleableAttrsIndex2 = 2;
        public static final int styleableAttrsIndex3 = 3;
        public static final int styleableAttrsIndex4 = 4;

        /**
         * Eight indexes for AttrsGroup; AttrsGroup[styleableAttrsGroupIndex2] is 2130969158, a
         * value no AttrIds constant holds.
         */
        public static final int styleableAttrsGroupIndex0 = 0;
        public static final int styleableAttrsGroupIndex1 = 1;
        public static final int styleableAttrsGroupIndex2 = 2;
        public static final int styleableAttrsGroupIndex3 = 3;
        public static final int styleableAttrsGroupIndex4 = 4;
        public static final int styleableAttrsGroupIndex5 = 5;
        public static final int styleableAttrsGroupIndex6 = 6;
        public static final int styleableAttrsGroupIndex7 = 7;

        /**
         * Ten indexes for AttrsPad; AttrsPad[styleableAttrsPadIndex5] is 2130969153, equal to
         * AttrIds.attrId1.
         */
        public static final int styleableAttrsPadIndex0 = 0;
        public static final int styleableAttrsPadIndex1 = 1;
        public static final int styleableAttrsPadIndex2 = 2;
        public static final int styleableAttrsPadIndex3 = 3;
        public static final int styleableAttrsPadIndex4 = 4;
        public static final int styleableAttrsPadIndex5 = 5;
        public static final int styleableAttrsPadIndex6 = 6;
        public static final int styleableAttrsPadIndex7 = 7;
        public static final int styleableAttrsPadIndex8 = 8;
        public static final int styleableAttrsPadIndex9 = 9;

        /**
         * Every array here lists its values in ascending numeric order, and an index constant
         * stays correct only while the entry at its position is not moved or removed.
         */
        public static final int[] Attrs = {16843173, 16843551, 16844359, 2130968629, 2130969284};

        public static final int[] AttrsGroup = {2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
                2130969162, 2130969163};

        /**
         * The first five entries have no matching AttrIds constant; the last five equal
         * AttrIds.attrId1 and attrId8 to attrId11.
         */
        public static final int[] AttrsPad = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969153, 2130969164,
                2130969165, 2130969166, 2130969970};

        public static final int[] AttrsFull = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};

        public static final int[] Extra = {16843173, 16844052};

        private StyleableIds() {
        }
    }
}
