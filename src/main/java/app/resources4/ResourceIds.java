/*
 * Holds fixed Android resource numbers for attributes, colors, dimensions, drawables, view ids,
 * layouts, menus, strings and styles, plus attribute arrays with matching index constants for
 * reading styled attributes. Each id packs a package byte, a type byte and an entry number into
 * one int. In every nested class, all entries share the same first two bytes, so Attr values all
 * start with 0x7f04 and Color values with 0x7f06. The values are literals, so they match resources
 * only while the packaged resource table assigns these same numbers.
 */
package app.resources4;

// Resource ids, each named after its hexadecimal value.
public final class ResourceIds {
    /**
     * The private constructor stops this holder of constants from being created outside the class.
     */
    private ResourceIds() {
    }
    /**
     * App-package attribute ids. Many of these values also appear inside the Styleable arrays
     * below; for example, 2130969153 sits at index 5 of styleable7f040572.
     */
    public static final class Attr {
        /**
         * Worked example: 0x7f040035 is 0x7f000000 plus 0x040000 plus 0x35, which is 2130706432 +
         * 262144 + 53 = 2130968629, the value stored here.
         */
        public static final int attr7f040035 = 2130968629;
        public static final int attr7f040182 = 2130968962;
        public static final int attr7f040241 = 2130969153;
        public static final int attr7f040244 = 2130969156;
        public static final int attr7f040245 = 2130969157;
        public static final int attr7f040247 = 2130969159;
        public static final int attr7f040248 = 2130969160;
        public static final int attr7f040249 = 2130969161;
        public static final int attr7f04024a = 2130969162;
        public static final int attr7f04024c = 2130969164;
        public static final int attr7f04024d = 2130969165;
        public static final int attr7f04024e = 2130969166;
        public static final int attr7f0402c3 = 2130969283;
        public static final int attr7f0402d3 = 2130969299;
        public static final int attr7f0402d4 = 2130969300;
        public static final int attr7f0402d5 = 2130969301;
        public static final int attr7f040306 = 2130969350;
        public static final int attr7f040310 = 2130969360;
        public static final int attr7f040311 = 2130969361;
        public static final int attr7f04049d = 2130969757;
        /**
         * This is also the last element of styleable7f040572, which is where that array gets its
         * name.
         */
        public static final int attr7f040572 = 2130969970;
        private Attr() {
        }
    }
    /**
     * These are ids to pass to a lookup such as ResourceResolver.resolveColorStateList, not ARGB
     * colors, so using one directly as a color paints an unrelated value.
     */
    public static final class Color {
        public static final int color7f0603b3 = 2131100595;
        public static final int color7f0603b4 = 2131100596;
        public static final int color7f0603d7 = 2131100631;
        public static final int color7f0603e0 = 2131100640;
        private Color() {
        }
    }
    /**
     * Dimension ids, all with type byte 0x07. The constants are table positions, not sizes, and a
     * size comes only from looking one up through Resources.
     */
    public static final class Dimen {
        public static final int dimen7f0700a4 = 2131165348;
        public static final int dimen7f0700a5 = 2131165349;
        public static final int dimen7f0700a6 = 2131165350;
        public static final int dimen7f0700a7 = 2131165351;
        public static final int dimen7f0700a8 = 2131165352;
        public static final int dimen7f0700a9 = 2131165353;
        public static final int dimen7f0700aa = 2131165354;
        public static final int dimen7f070415 = 2131166229;
        public static final int dimen7f070416 = 2131166230;
        public static final int dimen7f070417 = 2131166231;
        public static final int dimen7f070418 = 2131166232;
        public static final int dimen7f07041a = 2131166234;
        public static final int dimen7f07041b = 2131166235;
        public static final int dimen7f07041c = 2131166236;
        public static final int dimen7f07041d = 2131166237;
        public static final int dimen7f07041f = 2131166239;
        public static final int dimen7f070420 = 2131166240;
        public static final int dimen7f070421 = 2131166241;
        public static final int dimen7f070422 = 2131166242;
        public static final int dimen7f070423 = 2131166243;
        public static final int dimen7f070424 = 2131166244;
        public static final int dimen7f070425 = 2131166245;
        private Dimen() {
        }
    }
    /**
     * Drawable ids with type byte 0x08, suitable for ResourceResolver.resolveDrawable, whose
     * result is marked nullable.
     */
    public static final class Drawable {
        public static final int drawable7f0801b1 = 2131231153;
        public static final int drawable7f0801b2 = 2131231154;
        public static final int drawable7f0801b3 = 2131231155;
        public static final int drawable7f0801b4 = 2131231156;
        public static final int drawable7f0801b5 = 2131231157;
        public static final int drawable7f0801b6 = 2131231158;
        public static final int drawable7f0801b7 = 2131231159;
        public static final int drawable7f0801b8 = 2131231160;
        public static final int drawable7f0801ba = 2131231162;
        public static final int drawable7f0801bb = 2131231163;
        public static final int drawable7f0801bc = 2131231164;
        public static final int drawable7f0801bd = 2131231165;
        private Drawable() {
        }
    }
    /**
     * Element ids with type byte 0x09, as used by findViewById. A lookup with an id that no view
     * in the tree carries returns null rather than throwing.
     */
    public static final class Id {
        public static final int id7f090011 = 2131296273;
        public static final int id7f090015 = 2131296277;
        public static final int id7f090016 = 2131296278;
        public static final int id7f090017 = 2131296279;
        public static final int id7f090018 = 2131296280;
        public static final int id7f090019 = 2131296281;
        public static final int id7f09001a = 2131296282;
        public static final int id7f09001b = 2131296283;
        public static final int id7f09001c = 2131296284;
        public static final int id7f09001d = 2131296285;
        public static final int id7f09001e = 2131296286;
        public static final int id7f09001f = 2131296287;
        public static final int id7f090020 = 2131296288;
        public static final int id7f090021 = 2131296289;
        public static final int id7f090022 = 2131296290;
        public static final int id7f090023 = 2131296291;
        public static final int id7f090024 = 2131296292;
        public static final int id7f090025 = 2131296293;
        public static final int id7f090026 = 2131296294;
        public static final int id7f090027 = 2131296295;
        public static final int id7f090028 = 2131296296;
        public static final int id7f090029 = 2131296297;
        public static final int id7f09002a = 2131296298;
        public static final int id7f09002b = 2131296299;
        public static final int id7f09002c = 2131296300;
        public static final int id7f09002d = 2131296301;
        public static final int id7f09002e = 2131296302;
        public static final int id7f09002f = 2131296303;
        public static final int id7f090030 = 2131296304;
        public static final int id7f090031 = 2131296305;
        public static final int id7f090032 = 2131296306;
        public static final int id7f090033 = 2131296307;
        public static final int id7f090034 = 2131296308;
        public static final int id7f090053 = 2131296339;
        public static final int id7f090055 = 2131296341;
        public static final int id7f090056 = 2131296342;
        public static final int id7f09005d = 2131296349;
        public static final int id7f09005e = 2131296350;
        public static final int id7f090080 = 2131296384;
        public static final int id7f09009e = 2131296414;
        public static final int id7f09009f = 2131296415;
        public static final int id7f0900e0 = 2131296480;
        public static final int id7f090136 = 2131296566;
        public static final int id7f090160 = 2131296608;
        public static final int id7f090442 = 2131297346;
        public static final int id7f090496 = 2131297430;
        public static final int id7f090497 = 2131297431;
        public static final int id7f0904ad = 2131297453;
        public static final int id7f0904bb = 2131297467;
        public static final int id7f0904db = 2131297499;
        public static final int id7f0904e0 = 2131297504;
        public static final int id7f0904e1 = 2131297505;
        public static final int id7f090910 = 2131298576;
        public static final int id7f090911 = 2131298577;
        public static final int id7f090913 = 2131298579;
        public static final int id7f090914 = 2131298580;
        public static final int id7f090915 = 2131298581;
        public static final int id7f090992 = 2131298706;
        public static final int id7f090994 = 2131298708;
        public static final int id7f090995 = 2131298709;
        public static final int id7f0909fb = 2131298811;
        public static final int id7f090a20 = 2131298848;
        public static final int id7f090a21 = 2131298849;
        public static final int id7f090a22 = 2131298850;
        public static final int id7f090a23 = 2131298851;
        public static final int id7f090a28 = 2131298856;
        public static final int id7f090a2b = 2131298859;
        public static final int id7f090a2c = 2131298860;
        public static final int id7f090a2d = 2131298861;
        public static final int id7f090a3c = 2131298876;
        public static final int id7f090a3d = 2131298877;
        public static final int id7f090a53 = 2131298899;
        public static final int id7f090a55 = 2131298901;
        public static final int id7f090a5f = 2131298911;
        private Id() {
        }
    }
    /**
     * Layout ids with type byte 0x0a, for inflation with LayoutInflater.inflate; only two layouts
     * are listed.
     */
    public static final class Layout {
        public static final int layout7f0a000c = 2131361804;
        public static final int layout7f0a004b = 2131361867;
        private Layout() {
        }
    }
    /**
     * Menu resource ids with type byte 0x0c, for MenuInflater.inflate.
     */
    public static final class Menu {
        public static final int menu7f0c0042 = 2131492930;
        public static final int menu7f0c011b = 2131493147;
        public static final int menu7f0c011c = 2131493148;
        public static final int menu7f0c0123 = 2131493155;
        public static final int menu7f0c0124 = 2131493156;
        public static final int menu7f0c0128 = 2131493160;
        public static final int menu7f0c0129 = 2131493161;
        private Menu() {
        }
    }
    /**
     * String ids with type byte 0x12. Context.getString turns one into text for the current locale
     * and throws Resources.NotFoundException for an id with no matching resource.
     */
    public static final class Strings {
        public static final int string7f120108 = 2131886344;
        public static final int string7f1203f0 = 2131887088;
        private Strings() {
        }
    }
    /**
     * Style ids with type byte 0x13, usable as theme or defStyleRes arguments. By the same
     * packing, 0x7f130211 is 2130706432 + 1245184 + 529 = 2131952145.
     */
    public static final class Style {
        public static final int style7f130211 = 2131952145;
        public static final int style7f130212 = 2131952146;
        public static final int style7f130214 = 2131952148;
        public static final int style7f130217 = 2131952151;
        public static final int style7f130219 = 2131952153;
        public static final int style7f130397 = 2131952535;
        public static final int style7f130398 = 2131952536;
        public static final int style7f1304cd = 2131952845;
        private Style() {
        }
    }
    // Arrays are named after their last attribute; each index is named after its array and the attribute it points to.
    public static final class Styleable {
        /**
         * Each index constant is a position inside its matching array, for TypedArray getters
         * after obtainStyledAttributes with that array. For example, index 0 of styleable7f040572
         * holds 16844082, which is 0x01010532, the framework attribute named in this constant.
         */
        public static final int styleable7f040572_01010532 = 0;
        public static final int styleable7f040572_01010533 = 1;
        public static final int styleable7f040572_0101053f = 2;
        public static final int styleable7f040572_0101056f = 3;
        public static final int styleable7f040572_01010570 = 4;
        public static final int styleable7f040572_7f040241 = 5;
        public static final int styleable7f040572_7f04024c = 6;
        public static final int styleable7f040572_7f04024d = 7;
        public static final int styleable7f040572_7f04024e = 8;
        /**
         * Index 9 is the last slot of the ten-element styleable7f040572 array.
         */
        public static final int styleable7f040572_7f040572 = 9;
        /**
         * Five attributes in ascending numeric order: three from the framework package 0x01, then
         * two from the app package 0x7f. The styleable7f0402c4_ constants further down index into
         * it, and the first value, 16843173, is 0x010101a5.
         */
        public static final int[] styleable7f0402c4 = {16843173, 16843551, 16844359, 2130968629, 2130969284};
        /**
         * Declared before its array, styleable01010513. Declaration order does not matter; what
         * matters is that index n points at element n of that array.
         */
        public static final int styleable01010513_0101019d = 0;
        public static final int styleable01010513_0101019e = 1;
        public static final int styleable01010513_010101a1 = 2;
        public static final int styleable01010513_010101a2 = 3;
        public static final int styleable01010513_010101a3 = 4;
        public static final int styleable01010513_010101a4 = 5;
        public static final int styleable01010513_01010201 = 6;
        public static final int styleable01010513_0101020b = 7;
        public static final int styleable01010513_01010510 = 8;
        public static final int styleable01010513_01010511 = 9;
        public static final int styleable01010513_01010512 = 10;
        /**
         * Index 11, the last of the twelve-element styleable01010513, whose last value 16844051
         * equals 0x01010513.
         */
        public static final int styleable01010513_01010513 = 11;
        /**
         * Two app attributes: attr7f0402c3 at index 0 and attr7f04049d at index 1, matching the
         * styleable7f04049d_ constants.
         */
        public static final int[] styleable7f04049d = {2130969283, 2130969757};
        /**
         * Indices into styleable01010514, which is declared further down.
         */
        public static final int styleable01010514_010101a5 = 0;
        public static final int styleable01010514_01010514 = 1;
        /**
         * Seven entries: one framework attribute, 16842931, then six app attributes that each have
         * an Attr constant.
         */
        public static final int[] styleable7f040311 = {16842931, 2130969299, 2130969300, 2130969301, 2130969350, 2130969360, 2130969361};
        /**
         * Eight consecutive app attributes from 0x7f040244 to 0x7f04024b. The entries 0x7f040246
         * and 0x7f04024b have no Attr constant but still have index constants below.
         */
        public static final int[] styleable7f04024b = {2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163};
        public static final int styleable7f0402c4_010101a5 = 0;
        public static final int styleable7f0402c4_0101031f = 1;
        public static final int styleable7f0402c4_01010647 = 2;
        public static final int styleable7f0402c4_7f040035 = 3;
        public static final int styleable7f0402c4_7f0402c4 = 4;
        /**
         * Ten entries, with five framework attributes before five app attributes, in the ascending
         * order Android's attribute lookup expects. Adding an attribute means inserting it in its
         * sorted place and renumbering every index constant after it, because the indices are
         * plain positions.
         */
        public static final int[] styleable7f040572 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969153, 2130969164, 2130969165, 2130969166, 2130969970};
        public static final int styleable7f04049d_7f0402c3 = 0;
        public static final int styleable7f04049d_7f04049d = 1;
        /**
         * Index 0 holds 16842931, which is 0x010100b3, as the name states.
         */
        public static final int styleable7f040311_010100b3 = 0;
        public static final int styleable7f040311_7f0402d3 = 1;
        public static final int styleable7f040311_7f0402d4 = 2;
        public static final int styleable7f040311_7f0402d5 = 3;
        public static final int styleable7f040311_7f040306 = 4;
        public static final int styleable7f040311_7f040310 = 5;
        public static final int styleable7f040311_7f040311 = 6;
        /**
         * All twelve values are framework attributes in ascending order, so no app attribute can
         * be read through this array.
         */
        public static final int[] styleable01010513 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Reading index 2 gives the value for 0x7f040246, the third element of styleable7f04024b.
         */
        public static final int styleable7f04024b_7f040244 = 0;
        public static final int styleable7f04024b_7f040245 = 1;
        public static final int styleable7f04024b_7f040246 = 2;
        public static final int styleable7f04024b_7f040247 = 3;
        public static final int styleable7f04024b_7f040248 = 4;
        public static final int styleable7f04024b_7f040249 = 5;
        public static final int styleable7f04024b_7f04024a = 6;
        public static final int styleable7f04024b_7f04024b = 7;
        /**
         * Two framework attributes: 16843173, reached through styleable01010514_010101a5 at 0, and
         * 16844052, reached through styleable01010514_01010514 at 1.
         */
        public static final int[] styleable01010514 = {16843173, 16844052};
        private Styleable() {
        }
    }
}
