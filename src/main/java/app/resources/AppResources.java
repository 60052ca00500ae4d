/*
 * Holds integer resource ids as compile-time constants, with one nested holder class per resource
 * type; none of the classes can be instantiated. Each constant is named res_ plus the hex form of
 * its value, so res_7f040035 is 0x7f040035, which is 2130968629. Within a holder, every id shares
 * the same upper 16 bits, for example 0x7f04 for AttrIds and 0x7f09 for ViewIds. StyleableIds ties
 * these together. Its arrays list attribute ids, some equal to AttrIds values and some below
 * 0x7f000000, and its index constants give each attribute's position in one array.
 */
package app.resources;

/**
 * Resource ids, grouped by resource type and named after their values.
 */
public final class AppResources {
  /**
   * The private constructor stops the outer holder from being instantiated, so only its static
   * nested classes are used.
   */
  private AppResources() {
    // Constructor
  }

  /**
   * Attribute ids in the 0x7f04xxxx range. The StyleableIds arrays repeat several of these values
   * as literals rather than referencing them, so a changed value here must be copied into the
   * matching array entry.
   */
  public static final class AttrIds {
    public static final int res_7f040035 = 2130968629;

    /**
     * 2130969153 is also attrSet10[5], the position named by attrSet10_7f040241 = 5.
     */
    public static final int res_7f040241 = 2130969153;

    public static final int res_7f040244 = 2130969156;

    public static final int res_7f040245 = 2130969157;

    public static final int res_7f040247 = 2130969159;

    public static final int res_7f040248 = 2130969160;

    public static final int res_7f040249 = 2130969161;

    public static final int res_7f04024a = 2130969162;

    public static final int res_7f04024c = 2130969164;

    public static final int res_7f04024d = 2130969165;

    public static final int res_7f04024e = 2130969166;

    /**
     * This value is the last entry of attrSet10, at index 9.
     */
    public static final int res_7f040572 = 2130969970;

    /**
     * Like every holder here, it has no instances and its constants are read statically.
     */
    private AttrIds() {
      // Constructor
    }
  }

  /**
   * Boolean resource ids in 0x7f06xxxx; res_7f06001d is 0x7f060000 (2131099648) plus 0x1d (29),
   * which gives 2131099677.
   */
  public static final class BoolIds {
    public static final int res_7f06001d = 2131099677;

    public static final int res_7f06001e = 2131099678;

    public static final int res_7f0603b3 = 2131100595;

    public static final int res_7f0603b4 = 2131100596;

    public static final int res_7f0603d7 = 2131100631;

    public static final int res_7f0603e0 = 2131100640;

    private BoolIds() {
      // Constructor
    }
  }

  /**
   * Color ids in 0x7f07xxxx. The values are not contiguous, since no constant has 0x7f070419
   * between res_7f070418 and res_7f07041a, so an id cannot be computed from a neighbor by offset.
   */
  public static final class ColorIds {
    public static final int res_7f0700a4 = 2131165348;

    public static final int res_7f0700a5 = 2131165349;

    public static final int res_7f0700a6 = 2131165350;

    public static final int res_7f0700a7 = 2131165351;

    public static final int res_7f0700a8 = 2131165352;

    public static final int res_7f0700a9 = 2131165353;

    public static final int res_7f0700aa = 2131165354;

    public static final int res_7f070415 = 2131166229;

    public static final int res_7f070416 = 2131166230;

    public static final int res_7f070417 = 2131166231;

    public static final int res_7f070418 = 2131166232;

    public static final int res_7f07041a = 2131166234;

    public static final int res_7f07041b = 2131166235;

    public static final int res_7f07041c = 2131166236;

    public static final int res_7f07041d = 2131166237;

    public static final int res_7f07041f = 2131166239;

    public static final int res_7f070420 = 2131166240;

    public static final int res_7f070421 = 2131166241;

    public static final int res_7f070422 = 2131166242;

    public static final int res_7f070423 = 2131166243;

    public static final int res_7f070424 = 2131166244;

    public static final int res_7f070425 = 2131166245;

    private ColorIds() {
      // Constructor
    }
  }

  /**
   * Drawable ids in 0x7f08xxxx; res_7f0801b1 is 0x7f080000 (2131230720) plus 0x1b1 (433), which
   * gives 2131231153.
   */
  public static final class DrawableIds {
    public static final int res_7f0801b1 = 2131231153;

    public static final int res_7f0801b2 = 2131231154;

    public static final int res_7f0801b3 = 2131231155;

    public static final int res_7f0801b4 = 2131231156;

    public static final int res_7f0801b5 = 2131231157;

    public static final int res_7f0801b6 = 2131231158;

    public static final int res_7f0801b7 = 2131231159;

    public static final int res_7f0801b8 = 2131231160;

    public static final int res_7f0801ba = 2131231162;

    public static final int res_7f0801bb = 2131231163;

    public static final int res_7f0801bc = 2131231164;

    public static final int res_7f0801bd = 2131231165;

    private DrawableIds() {
      // Constructor
    }
  }

  /**
   * View ids in 0x7f09xxxx, the largest group. Declaration order does not follow numeric order,
   * and nothing depends on that order because each constant stands alone.
   */
  public static final class ViewIds {
    public static final int res_7f09002e = 2131296302;

    public static final int res_7f09002f = 2131296303;

    public static final int res_7f090030 = 2131296304;

    public static final int res_7f090031 = 2131296305;

    public static final int res_7f090032 = 2131296306;

    public static final int res_7f090033 = 2131296307;

    public static final int res_7f090034 = 2131296308;

    public static final int res_7f090053 = 2131296339;

    public static final int res_7f090055 = 2131296341;

    public static final int res_7f090056 = 2131296342;

    public static final int res_7f09005d = 2131296349;

    public static final int res_7f09005e = 2131296350;

    public static final int res_7f090080 = 2131296384;

    public static final int res_7f09009e = 2131296414;

    public static final int res_7f0900e0 = 2131296480;

    public static final int res_7f090136 = 2131296566;

    public static final int res_7f090442 = 2131297346;

    public static final int res_7f090496 = 2131297430;

    public static final int res_7f090497 = 2131297431;

    public static final int res_7f0904ad = 2131297453;

    public static final int res_7f0904bb = 2131297467;

    public static final int res_7f0904e0 = 2131297504;

    public static final int res_7f0904e1 = 2131297505;

    public static final int res_7f090911 = 2131298577;

    public static final int res_7f090913 = 2131298579;

    public static final int res_7f090914 = 2131298580;

    /**
     * From here, low ids such as 0x7f090011 (2131296273) alternate with high ids such as
     * 0x7f090915 (2131298581), so check the whole class for an existing value before adding one.
     */
    public static final int res_7f090011 = 2131296273;

    public static final int res_7f090915 = 2131298581;

    public static final int res_7f090015 = 2131296277;

    public static final int res_7f090994 = 2131298708;

    public static final int res_7f090016 = 2131296278;

    public static final int res_7f090995 = 2131298709;

    public static final int res_7f090017 = 2131296279;

    public static final int res_7f090a20 = 2131298848;

    public static final int res_7f090018 = 2131296280;

    public static final int res_7f090a21 = 2131298849;

    public static final int res_7f090019 = 2131296281;

    public static final int res_7f090a22 = 2131298850;

    public static final int res_7f09001a = 2131296282;

    public static final int res_7f090a23 = 2131298851;

    public static final int res_7f09001b = 2131296283;

    public static final int res_7f090a28 = 2131298856;

    public static final int res_7f09001c = 2131296284;

    public static final int res_7f090a2b = 2131298859;

    public static final int res_7f09001d = 2131296285;

    public static final int res_7f090a2c = 2131298860;

    public static final int res_7f09001e = 2131296286;

    public static final int res_7f090a2d = 2131298861;

    public static final int res_7f09001f = 2131296287;

    public static final int res_7f090a3c = 2131298876;

    public static final int res_7f090020 = 2131296288;

    public static final int res_7f090a3d = 2131298877;

    public static final int res_7f090021 = 2131296289;

    public static final int res_7f090a53 = 2131298899;

    public static final int res_7f090022 = 2131296290;

    public static final int res_7f090a55 = 2131298901;

    public static final int res_7f090023 = 2131296291;

    public static final int res_7f090024 = 2131296292;

    public static final int res_7f090025 = 2131296293;

    public static final int res_7f090026 = 2131296294;

    public static final int res_7f090027 = 2131296295;

    public static final int res_7f090028 = 2131296296;

    public static final int res_7f090029 = 2131296297;

    public static final int res_7f09002a = 2131296298;

    public static final int res_7f09002b = 2131296299;

    public static final int res_7f09002c = 2131296300;

    public static final int res_7f09002d = 2131296301;

    private ViewIds() {
      // Constructor
    }
  }

  /**
   * A single integer resource id, 0x7f0a004b.
   */
  public static final class IntegerIds {
    public static final int res_7f0a004b = 2131361867;

    private IntegerIds() {
      // Constructor
    }
  }

  /**
   * Layout ids in 0x7f0cxxxx; res_7f0c0042 is 0x7f0c0000 (2131492864) plus 66, which gives
   * 2131492930.
   */
  public static final class LayoutIds {
    public static final int res_7f0c0042 = 2131492930;

    public static final int res_7f0c011b = 2131493147;

    public static final int res_7f0c011c = 2131493148;

    public static final int res_7f0c0123 = 2131493155;

    public static final int res_7f0c0124 = 2131493156;

    public static final int res_7f0c0128 = 2131493160;

    public static final int res_7f0c0129 = 2131493161;

    private LayoutIds() {
      // Constructor
    }
  }

  /**
   * A single id in the 0x7f12xxxx range, 0x7f1203f0 = 2131887088.
   */
  public static final class StringIds {
    public static final int res_7f1203f0 = 2131887088;

    private StringIds() {
      // Constructor
    }
  }

  /**
   * Ids in 0x7f13xxxx. This range differs from the 0x7f15xxxx range of StyleIds below, so values
   * from the two groups are not interchangeable.
   */
  public static final class StyleStringIds {
    public static final int res_7f130211 = 2131952145;

    public static final int res_7f130212 = 2131952146;

    public static final int res_7f130214 = 2131952148;

    public static final int res_7f130217 = 2131952151;

    public static final int res_7f130219 = 2131952153;

    public static final int res_7f130397 = 2131952535;

    public static final int res_7f130398 = 2131952536;

    private StyleStringIds() {
      // Constructor
    }
  }

  /**
   * Attribute sets; each index constant is the position of the named attribute in its set.
   */
  public static final class StyleableIds {
    /**
     * Indexes 0 to 11 into attrSet12, in the array's order; attrSet12_0101019d = 0 picks the entry
     * 16843165, which is 0x0101019d.
     */
    public static final int attrSet12_0101019d = 0;

    public static final int attrSet12_0101019e = 1;

    public static final int attrSet12_010101a1 = 2;

    public static final int attrSet12_010101a2 = 3;

    public static final int attrSet12_010101a3 = 4;

    public static final int attrSet12_010101a4 = 5;

    public static final int attrSet12_01010201 = 6;

    public static final int attrSet12_0101020b = 7;

    public static final int attrSet12_01010510 = 8;

    public static final int attrSet12_01010511 = 9;

    public static final int attrSet12_01010512 = 10;

    public static final int attrSet12_01010513 = 11;

    /**
     * Entry 0 of attrSet2, 16843173, is also entry 0 of attrSet5, but an index constant is only
     * valid against the array its prefix names.
     */
    public static final int attrSet2_010101a5 = 0;

    public static final int attrSet2_01010514 = 1;

    public static final int attrSet5_010101a5 = 0;

    public static final int attrSet5_0101031f = 1;

    public static final int attrSet5_01010647 = 2;

    /**
     * attrSet5_7f040035 = 3 selects attrSet5[3] = 2130968629, the same value as
     * AttrIds.res_7f040035.
     */
    public static final int attrSet5_7f040035 = 3;

    /**
     * Index 4 holds 2130969284 (0x7f0402c4), a value that AttrIds does not declare.
     */
    public static final int attrSet5_7f0402c4 = 4;

    /**
     * Indexes 0 to 7 into attrSet8, whose entries are the consecutive ids 0x7f040244 through
     * 0x7f04024b.
     */
    public static final int attrSet8_7f040244 = 0;

    public static final int attrSet8_7f040245 = 1;

    public static final int attrSet8_7f040246 = 2;

    public static final int attrSet8_7f040247 = 3;

    public static final int attrSet8_7f040248 = 4;

    public static final int attrSet8_7f040249 = 5;

    public static final int attrSet8_7f04024a = 6;

    public static final int attrSet8_7f04024b = 7;

    /**
     * Indexes into attrSet10: entries 0 to 4 are 0x0101xxxx ids, and entries 5 to 9 are 0x7f04xxxx
     * ids that AttrIds also declares.
     */
    public static final int attrSet10_01010532 = 0;

    public static final int attrSet10_01010533 = 1;

    public static final int attrSet10_0101053f = 2;

    public static final int attrSet10_0101056f = 3;

    public static final int attrSet10_01010570 = 4;

    public static final int attrSet10_7f040241 = 5;

    public static final int attrSet10_7f04024c = 6;

    public static final int attrSet10_7f04024d = 7;

    public static final int attrSet10_7f04024e = 8;

    public static final int attrSet10_7f040572 = 9;

    /**
     * Each array lists attribute ids in ascending numeric order, and the index constants above
     * number that order from zero. Inserting or removing an id shifts every later position, so the
     * matching index constants must be renumbered at the same time.
     */
    public static final int[] attrSet5 = new int[] {16843173,16843551,16844359,2130968629,2130969284};

    /**
     * Eight entries, indexed 0 through 7 by the attrSet8 constants.
     */
    public static final int[] attrSet8 = new int[] {2130969156,2130969157,2130969158,2130969159,2130969160,2130969161,2130969162,2130969163};

    /**
     * Ten entries; attrSet10_7f040572 = 9 is the last valid index.
     */
    public static final int[] attrSet10 = new int[] {16844082,16844083,16844095,16844143,16844144,2130969153,2130969164,2130969165,2130969166,2130969970};

    /**
     * Twelve entries, the longest set, indexed 0 to 11.
     */
    public static final int[] attrSet12 = new int[] {16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};

    /**
     * Two entries: 16843173 at index 0 and 16844052 (0x01010514) at index 1.
     */
    public static final int[] attrSet2 = new int[] {16843173,16844052};

    private StyleableIds() {
      // Constructor
    }
  }

  /**
   * A single style id, 0x7f150000 = 2132082688.
   */
  public static final class StyleIds {
    public static final int res_7f150000 = 2132082688;

    private StyleIds() {
      // Constructor
    }
  }
}
