/*
 * Groups int constants into nested holder classes by kind. Each holder is a final class with a
 * private constructor, so none can be instantiated or subclassed. Each scalar is a static final
 * int set from a literal, so the compiler copies its value into the code that reads it, and
 * changing a number here does not affect callers that are already compiled until they are rebuilt.
 * Styleable's arrays repeat the numeric values of Attr rather than referring to the fields.
 */
package resources3;

public final class Resources2 {
    /**
     * Private, so the outer class only serves as a namespace for the nested holders.
     */
    private Resources2() {
    }

    /**
     * Eighteen constants whose values rise with letter order. Each value also appears in exactly
     * one Styleable array: a in h; b to f and q in a; h to m in n; and g, n, o, p and r in w.
     * Renumbering one here means updating that array as well.
     */
    public static final class Attr {
        public static final int a = 2130968629;
        public static final int b = 2130968657;
        public static final int c = 2130968658;
        public static final int d = 2130968659;
        public static final int e = 2130968660;
        public static final int f = 2130968661;
        public static final int g = 2130969153;
        public static final int h = 2130969156;
        public static final int i = 2130969157;
        public static final int j = 2130969159;
        public static final int k = 2130969160;
        public static final int l = 2130969161;
        public static final int m = 2130969162;
        public static final int n = 2130969164;
        public static final int o = 2130969165;
        public static final int p = 2130969166;
        public static final int q = 2130969245;
        public static final int r = 2130969970;

        private Attr() {
        }
    }

    /**
     * Four constants with values ascending from a to d.
     */
    public static final class Color2 {
        public static final int a = 2131100595;
        public static final int b = 2131100596;
        public static final int c = 2131100631;
        public static final int d = 2131100640;

        private Color2() {
        }
    }

    /**
     * Twenty-three ascending constants that do not form a contiguous block: there is a jump after
     * a and after h, and 2131166233 and 2131166238 are skipped. No constant can be derived from
     * another by an offset.
     */
    public static final class Dimen {
        public static final int a = 2131165266;
        public static final int b = 2131165348;
        public static final int c = 2131165349;
        public static final int d = 2131165350;
        public static final int e = 2131165351;
        public static final int f = 2131165352;
        public static final int g = 2131165353;
        public static final int h = 2131165354;
        public static final int i = 2131166229;
        public static final int j = 2131166230;
        public static final int k = 2131166231;
        public static final int l = 2131166232;
        public static final int m = 2131166234;
        public static final int n = 2131166235;
        public static final int o = 2131166236;
        public static final int p = 2131166237;
        public static final int q = 2131166239;
        public static final int r = 2131166240;
        public static final int s = 2131166241;
        public static final int t = 2131166242;
        public static final int u = 2131166243;
        public static final int v = 2131166244;
        public static final int w = 2131166245;

        private Dimen() {
        }
    }

    /**
     * Thirteen ascending constants; b to i are consecutive, and 2131231161 is skipped before j.
     */
    public static final class Drawable2 {
        public static final int a = 2131230844;
        public static final int b = 2131231153;
        public static final int c = 2131231154;
        public static final int d = 2131231155;
        public static final int e = 2131231156;
        public static final int f = 2131231157;
        public static final int g = 2131231158;
        public static final int h = 2131231159;
        public static final int i = 2131231160;
        public static final int j = 2131231162;
        public static final int k = 2131231163;
        public static final int l = 2131231164;
        public static final int m = 2131231165;

        private Drawable2() {
        }
    }

    /**
     * The largest holder, with 71 constants: A to Z, a to z, and a0 to s0, declared in name order.
     * By value the order is a to z, then A to Z, then a0 to s0: A=2131296302 directly follows
     * z=2131296301, and a0=2131297505 directly follows Z=2131297504.
     */
    public static final class Id {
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
        public static final int N = 2131296389;
        public static final int O = 2131296390;
        public static final int P = 2131296391;
        public static final int Q = 2131296392;
        public static final int R = 2131296414;
        public static final int S = 2131296480;
        public static final int T = 2131296566;
        public static final int U = 2131297346;
        public static final int V = 2131297430;
        public static final int W = 2131297431;
        public static final int X = 2131297453;
        public static final int Y = 2131297467;
        public static final int Z = 2131297504;
        public static final int a = 2131296273;
        public static final int a0 = 2131297505;
        public static final int b = 2131296277;
        public static final int b0 = 2131298577;
        public static final int c = 2131296278;
        public static final int c0 = 2131298579;
        public static final int d = 2131296279;
        public static final int d0 = 2131298580;
        public static final int e = 2131296280;
        public static final int e0 = 2131298581;
        public static final int f = 2131296281;
        public static final int f0 = 2131298708;
        public static final int g = 2131296282;
        public static final int g0 = 2131298709;
        public static final int h = 2131296283;
        public static final int h0 = 2131298848;
        public static final int i = 2131296284;
        public static final int i0 = 2131298849;
        public static final int j = 2131296285;
        public static final int j0 = 2131298850;
        public static final int k = 2131296286;
        public static final int k0 = 2131298851;
        public static final int l = 2131296287;
        public static final int l0 = 2131298856;
        public static final int m = 2131296288;
        public static final int m0 = 2131298859;
        public static final int n = 2131296289;
        public static final int n0 = 2131298860;
        public static final int o = 2131296290;
        public static final int o0 = 2131298861;
        public static final int p = 2131296291;
        public static final int p0 = 2131298876;
        public static final int q = 2131296292;
        public static final int q0 = 2131298877;
        public static final int r = 2131296293;
        public static final int r0 = 2131298899;
        public static final int s = 2131296294;
        public static final int s0 = 2131298901;
        public static final int t = 2131296295;
        public static final int u = 2131296296;
        public static final int v = 2131296297;
        public static final int w = 2131296298;
        public static final int x = 2131296299;
        public static final int y = 2131296300;
        public static final int z = 2131296301;

        private Id() {
        }
    }

    /**
     * IntegerRes and StringRes hold one constant each, yet they still get private constructors
     * like every other holder.
     */
    public static final class IntegerRes {
        public static final int a = 2131361867;

        private IntegerRes() {
        }
    }

    /**
     * Eight ascending constants in which c and d, e and f, and g and h are adjacent values, while
     * a and b stand apart.
     */
    public static final class Layout {
        public static final int a = 2131492920;
        public static final int b = 2131492930;
        public static final int c = 2131493147;
        public static final int d = 2131493148;
        public static final int e = 2131493155;
        public static final int f = 2131493156;
        public static final int g = 2131493160;
        public static final int h = 2131493161;

        private Layout() {
        }
    }

    public static final class StringRes {
        public static final int a = 2131887088;

        private StringRes() {
        }
    }

    /**
     * Fourteen ascending constants: f stands apart from the a to e group and the g to n group, and
     * the values skipped at c, d, e and m leave gaps inside those groups.
     */
    public static final class Style {
        public static final int a = 2131952145;
        public static final int b = 2131952146;
        public static final int c = 2131952148;
        public static final int d = 2131952151;
        public static final int e = 2131952153;
        public static final int f = 2131952245;
        public static final int g = 2131952528;
        public static final int h = 2131952529;
        public static final int i = 2131952530;
        public static final int j = 2131952531;
        public static final int k = 2131952532;
        public static final int l = 2131952533;
        public static final int m = 2131952535;
        public static final int n = 2131952536;

        private Style() {
        }
    }

    public static final class Styleable {
        /**
         * Names are case-sensitive, so A (value 3) and a (the six-entry array) are unrelated
         * fields, and L and l are separate fields that both hold 3.
         */
        public static final int A = 3;
        public static final int B = 4;
        public static final int C = 5;
        public static final int D = 6;
        public static final int E = 7;
        public static final int F = 8;
        public static final int G = 9;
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
        public static final int V = 0;
        public static final int W = 1;
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        public static final int g = 5;
        public static final int i = 0;
        public static final int j = 1;
        public static final int k = 2;
        public static final int l = 3;
        public static final int m = 4;
        public static final int o = 0;
        public static final int p = 1;
        public static final int q = 2;
        public static final int r = 3;
        public static final int s = 4;
        public static final int t = 5;
        public static final int u = 6;
        public static final int v = 7;
        public static final int x = 0;
        public static final int y = 1;
        public static final int z = 2;
        /**
         * The first five entries equal Attr.b to Attr.f and the last equals Attr.q, in the same
         * ascending order.
         */
        public static final int[] a = new int[]{2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130969245};
        /**
         * Only the fourth entry, Attr.a, matches an Attr constant; the first entry, 16843173, is
         * repeated as U[0].
         */
        public static final int[] h = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969284};
        /**
         * Eight consecutive values; six equal Attr.h to Attr.m, while 2130969158 and 2130969163
         * have no constant in this file.
         */
        public static final int[] n = new int[]{2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163};
        /**
         * The last five entries equal Attr.g, n, o, p and r, in that order; the first five match
         * no Attr constant.
         */
        public static final int[] w = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969153, 2130969164, 2130969165, 2130969166, 2130969970};
        public static final int[] H = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Two entries; the first is shared with h[0], and V and W are positions 0 and 1.
         */
        public static final int[] U = new int[]{16843173, 16844052};

        private Styleable() {
        }
    }
}
