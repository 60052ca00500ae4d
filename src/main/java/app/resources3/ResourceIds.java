/*
 * Groups integer identifiers into one uninstantiable holder with a nested class per kind: anim,
 * attr, color, dimen, drawable, integer, layout, string, style, styleable and view. Each nested
 * class holds only public static final fields and a private constructor, so no instance of any of
 * them can be made. The int fields are compile-time constants, which javac copies into every class
 * that reads them, so a changed value reaches a caller only after that caller is recompiled.
 * StyleableIds pairs int arrays with index constants that pick elements out of them.
 */
package app.resources3;

public final class ResourceIds {

    /**
     * Private and empty so the holder cannot be instantiated; every nested class repeats this
     * pattern.
     */
    private ResourceIds() {
    }

    public static final class AnimIds {

        public static final int a = 2130772006;

        private AnimIds() {
        }

    }

    /**
     * Here, as in every nested class other than StyleableIds, the letter order of the fields
     * follows ascending value order, so a later letter never has a smaller value.
     */
    public static final class AttrIds {

        /**
         * Same value as element 3 of StyleableIds.a, which StyleableIds.e indexes.
         */
        public static final int a = 2130968629;

        public static final int b = 2130969153;

        public static final int c = 2130969156;

        public static final int d = 2130969157;

        public static final int e = 2130969159;

        public static final int f = 2130969160;

        public static final int g = 2130969161;

        public static final int h = 2130969162;

        public static final int i = 2130969164;

        public static final int j = 2130969165;

        public static final int k = 2130969166;

        public static final int l = 2130969970;

        private AttrIds() {
        }

    }

    /**
     * Four constants in ascending order; a and b are consecutive values.
     */
    public static final class ColorIds {

        public static final int a = 2131100595;

        public static final int b = 2131100596;

        public static final int c = 2131100631;

        public static final int d = 2131100640;

        private ColorIds() {
        }

    }

    /**
     * Values a to g run consecutively with no gaps, while h onward skip some numbers, for example
     * 2131166233 between k and l.
     */
    public static final class DimenIds {

        public static final int a = 2131165348;

        public static final int b = 2131165349;

        public static final int c = 2131165350;

        public static final int d = 2131165351;

        public static final int e = 2131165352;

        public static final int f = 2131165353;

        public static final int g = 2131165354;

        public static final int h = 2131166229;

        public static final int i = 2131166230;

        public static final int j = 2131166231;

        public static final int k = 2131166232;

        public static final int l = 2131166234;

        public static final int m = 2131166235;

        public static final int n = 2131166236;

        public static final int o = 2131166237;

        public static final int p = 2131166239;

        public static final int q = 2131166240;

        public static final int r = 2131166241;

        public static final int s = 2131166242;

        public static final int t = 2131166243;

        public static final int u = 2131166244;

        public static final int v = 2131166245;

        private DimenIds() {
        }

    }

    /**
     * Values climb in steps of one from 2131231153, except that 2131231161 is skipped between h
     * and i.
     */
    public static final class DrawableIds {

        public static final int a = 2131231153;

        public static final int b = 2131231154;

        public static final int c = 2131231155;

        public static final int d = 2131231156;

        public static final int e = 2131231157;

        public static final int f = 2131231158;

        public static final int g = 2131231159;

        public static final int h = 2131231160;

        public static final int i = 2131231162;

        public static final int j = 2131231163;

        public static final int k = 2131231164;

        public static final int l = 2131231165;

        private DrawableIds() {
        }

    }

    public static final class IntegerIds {

        public static final int a = 2131361867;

        private IntegerIds() {
        }

    }

    public static final class LayoutIds {

        public static final int a = 2131492930;

        public static final int b = 2131493147;

        public static final int c = 2131493148;

        public static final int d = 2131493155;

        public static final int e = 2131493156;

        public static final int f = 2131493160;

        public static final int g = 2131493161;

        private LayoutIds() {
        }

    }

    public static final class StringIds {

        public static final int a = 2131887088;

        private StringIds() {
        }

    }

    public static final class StyleIds {

        public static final int a = 2131952145;

        public static final int b = 2131952146;

        public static final int c = 2131952148;

        public static final int d = 2131952151;

        public static final int e = 2131952153;

        public static final int f = 2131952535;

        public static final int g = 2131952536;

        private StyleIds() {
        }

    }

    /**
     * Each int array is followed by index constants numbered from 0 up to the array length minus
     * one, in array order, so each index names one slot of the array declared just above it.
     */
    public static final class StyleableIds {

        /**
         * Five entries sorted ascending, read through indices b to f; for example f is 4 and
         * selects 2130969284, the last element.
         */
        public static final int[] a = { 16843173, 16843551, 16844359, 2130968629, 2130969284 };

        public static final int b = 0;

        public static final int c = 1;

        public static final int d = 2;

        public static final int e = 3;

        public static final int f = 4;

        /**
         * Eight entries sorted ascending; six of them equal AttrIds c through h, while those at
         * indices j and o, 2130969158 and 2130969163, appear in no AttrIds field.
         */
        public static final int[] g = { 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163 };

        /**
         * Index 0 of g, selecting 2130969156, the same value as AttrIds.c.
         */
        public static final int h = 0;

        public static final int i = 1;

        public static final int j = 2;

        public static final int k = 3;

        public static final int l = 4;

        public static final int m = 5;

        public static final int n = 6;

        public static final int o = 7;

        /**
         * Ten entries sorted ascending; the last five equal AttrIds b, i, j, k and l, so for
         * example index v, which is 5, selects AttrIds.b's value 2130969153.
         */
        public static final int[] p = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969153, 2130969164, 2130969165, 2130969166, 2130969970 };

        /**
         * First of the ten indices q through z for array p; each equals its offset from q, so s is
         * 2.
         */
        public static final int q = 0;

        public static final int r = 1;

        public static final int s = 2;

        public static final int t = 3;

        public static final int u = 4;

        public static final int v = 5;

        public static final int w = 6;

        public static final int x = 7;

        public static final int y = 8;

        /**
         * Last index of p: 9 selects 2130969970, equal to AttrIds.l.
         */
        public static final int z = 9;

        /**
         * Shares its first and last values with E, but the indices differ: D is 2 here, while the
         * same last value sits at index G, which is 1, in E.
         */
        public static final int[] A = { 16842755, 16842960, 16842961 };

        public static final int B = 0;

        public static final int C = 1;

        public static final int D = 2;

        /**
         * Two entries, read through F at 0 and G at 1.
         */
        public static final int[] E = { 16842755, 16842961 };

        public static final int F = 0;

        public static final int G = 1;

        public static final int[] H = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

        public static final int I = 0;

        public static final int J = 1;

        public static final int K = 2;

        public static final int L = 3;

        public static final int M = 4;

        public static final int N = 5;

        public static final int O = 6;

        public static final int P = 7;

        public static final int Q = 8;

        public static final int R = 9;

        public static final int S = 10;

        public static final int T = 11;

        /**
         * Its first element equals the first element of a, so index V reads the same value from U
         * that b reads from a.
         */
        public static final int[] U = { 16843173, 16844052 };

        public static final int V = 0;

        public static final int W = 1;

        private StyleableIds() {
        }

    }

    /**
     * Fields continue past Z with a two-character series a0 to q0, keeping the ascending value
     * order of the single-letter fields.
     */
    public static final class ViewIds {

        public static final int a = 2131296273;

        public static final int b = 2131296277;

        public static final int c = 2131296278;

        public static final int d = 2131296279;

        public static final int e = 2131296280;

        public static final int f = 2131296281;

        public static final int g = 2131296282;

        public static final int h = 2131296283;

        public static final int i = 2131296284;

        public static final int j = 2131296285;

        public static final int k = 2131296286;

        public static final int l = 2131296287;

        public static final int m = 2131296288;

        public static final int n = 2131296289;

        public static final int o = 2131296290;

        public static final int p = 2131296291;

        public static final int q = 2131296292;

        public static final int r = 2131296293;

        public static final int s = 2131296294;

        public static final int t = 2131296295;

        public static final int u = 2131296296;

        public static final int v = 2131296297;

        public static final int w = 2131296298;

        public static final int x = 2131296299;

        public static final int y = 2131296300;

        public static final int z = 2131296301;

        public static final int A = 2131296302;

        public static final int B = 2131296303;

        public static final int C = 2131296304;

        public static final int D = 2131296305;

        public static final int E = 2131296306;

        public static final int F = 2131296307;

        public static final int G = 2131296308;

        public static final int H = 2131296339;

        public static final int I = 2131296341;

        public static final int J = 2131296342;

        public static final int K = 2131296349;

        public static final int L = 2131296350;

        public static final int M = 2131296384;

        public static final int N = 2131296414;

        public static final int O = 2131296480;

        public static final int P = 2131296566;

        public static final int Q = 2131297346;

        public static final int R = 2131297350;

        public static final int S = 2131297430;

        public static final int T = 2131297431;

        public static final int U = 2131297453;

        public static final int V = 2131297467;

        public static final int W = 2131297504;

        public static final int X = 2131297505;

        public static final int Y = 2131298577;

        public static final int Z = 2131298579;

        /**
         * Continues the ascending run: 2131298580 sits just after Z's 2131298579.
         */
        public static final int a0 = 2131298580;

        public static final int b0 = 2131298581;

        public static final int c0 = 2131298708;

        public static final int d0 = 2131298709;

        public static final int e0 = 2131298848;

        public static final int f0 = 2131298849;

        public static final int g0 = 2131298850;

        public static final int h0 = 2131298851;

        public static final int i0 = 2131298856;

        public static final int j0 = 2131298859;

        public static final int k0 = 2131298860;

        public static final int l0 = 2131298861;

        public static final int m0 = 2131298876;

        public static final int n0 = 2131298877;

        public static final int o0 = 2131298899;

        public static final int p0 = 2131298901;

        public static final int q0 = 2131299320;

        private ViewIds() {
        }

    }

}
