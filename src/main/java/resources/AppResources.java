/*
 * Holds Android resource ids as compile-time int constants, with one nested holder class per
 * resource type plus attribute arrays and index constants for styled attributes. Each name carries
 * its value in hexadecimal, e.g. ATTR_7F040035 is 2130968629, which is 0x7F040035. Java inlines
 * static final primitive literals into calling code, so a changed value only takes effect once
 * callers are recompiled. StyleableIds ties the groups together: its arrays list attribute ids and
 * its IDX constants give positions within them.
 */
package resources;

/// Resource ids, named after their hexadecimal values.
public final class AppResources {

  /**
   * Private constructor so this class and each nested holder serve only as namespaces for static
   * constants and are never instantiated.
   */
  private AppResources() {}

  /**
   * Attribute ids that all share the 0x7F04 prefix, so only the last four hex digits differ
   * between entries.
   */
  public static final class AttrIds {

    private AttrIds() {}

    /**
     * Appears as element 3 of StyleableIds.ATTRS_7F0402C4, read through IDX_7F0402C4_7F040035.
     */
    public static final int ATTR_7F040035 = 2130968629;
    /**
     * Appears in none of the StyleableIds arrays, so it is used only on its own.
     */
    public static final int ATTR_7F040182 = 2130968962;
    /**
     * Appears in ATTRS_7F040572 at index 5, matching IDX_7F040572_7F040241.
     */
    public static final int ATTR_7F040241 = 2130969153;
    /**
     * This entry and the next five sit in ATTRS_7F04024B at indices 0, 1, 3, 4, 5 and 6. Slots 2
     * and 7 of that array hold 0x7F040246 and 0x7F04024B, which have no constant in this class.
     */
    public static final int ATTR_7F040244 = 2130969156;
    public static final int ATTR_7F040245 = 2130969157;
    public static final int ATTR_7F040247 = 2130969159;
    public static final int ATTR_7F040248 = 2130969160;
    public static final int ATTR_7F040249 = 2130969161;
    public static final int ATTR_7F04024A = 2130969162;
    /**
     * This entry and the next two fill indices 6, 7 and 8 of ATTRS_7F040572.
     */
    public static final int ATTR_7F04024C = 2130969164;
    public static final int ATTR_7F04024D = 2130969165;
    public static final int ATTR_7F04024E = 2130969166;
    /**
     * Index 0 of ATTRS_7F04049D.
     */
    public static final int ATTR_7F0402C3 = 2130969283;
    /**
     * This entry and the next five fill indices 1 to 6 of ATTRS_7F040311; the last of them,
     * 0x7F040311, also gives that array its name.
     */
    public static final int ATTR_7F0402D3 = 2130969299;
    public static final int ATTR_7F0402D4 = 2130969300;
    public static final int ATTR_7F0402D5 = 2130969301;
    public static final int ATTR_7F040306 = 2130969350;
    public static final int ATTR_7F040310 = 2130969360;
    public static final int ATTR_7F040311 = 2130969361;
    /**
     * Last element of ATTRS_7F04049D and the source of that array's name.
     */
    public static final int ATTR_7F04049D = 2130969757;
    /**
     * Last element (index 9) of ATTRS_7F040572 and the source of that array's name.
     */
    public static final int ATTR_7F040572 = 2130969970;
  }

  /**
   * Color ids with prefix 0x7F06; none of them appear in the StyleableIds arrays.
   */
  public static final class ColorIds {

    private ColorIds() {}

    /**
     * Worked check: 0x7F000000 (2130706432) plus 0x0603B3 (394163) gives 2131100595. Recompute
     * this way when editing a value so that the name and the number stay equal.
     */
    public static final int COLOR_7F0603B3 = 2131100595;
    public static final int COLOR_7F0603B4 = 2131100596;
    public static final int COLOR_7F0603B5 = 2131100597;
    public static final int COLOR_7F0603CE = 2131100622;
    public static final int COLOR_7F0603D7 = 2131100631;
    public static final int COLOR_7F0603DF = 2131100639;
    public static final int COLOR_7F0603E0 = 2131100640;
  }

  /**
   * Dimension ids with prefix 0x7F07; neighbouring names differ by one in value, e.g. 0x7F0700A4
   * is 2131165348 and 0x7F0700A5 is 2131165349.
   */
  public static final class DimenIds {

    private DimenIds() {}

    public static final int DIMEN_7F0700A4 = 2131165348;
    public static final int DIMEN_7F0700A5 = 2131165349;
    public static final int DIMEN_7F0700A6 = 2131165350;
    public static final int DIMEN_7F0700A7 = 2131165351;
    public static final int DIMEN_7F0700A8 = 2131165352;
    public static final int DIMEN_7F0700A9 = 2131165353;
    public static final int DIMEN_7F0700AA = 2131165354;
    public static final int DIMEN_7F070415 = 2131166229;
    public static final int DIMEN_7F070416 = 2131166230;
    public static final int DIMEN_7F070417 = 2131166231;
    public static final int DIMEN_7F070418 = 2131166232;
    public static final int DIMEN_7F07041A = 2131166234;
    public static final int DIMEN_7F07041B = 2131166235;
    public static final int DIMEN_7F07041C = 2131166236;
    public static final int DIMEN_7F07041D = 2131166237;
    public static final int DIMEN_7F07041F = 2131166239;
    public static final int DIMEN_7F070420 = 2131166240;
    public static final int DIMEN_7F070421 = 2131166241;
    public static final int DIMEN_7F070422 = 2131166242;
    public static final int DIMEN_7F070423 = 2131166243;
    public static final int DIMEN_7F070424 = 2131166244;
    public static final int DIMEN_7F070425 = 2131166245;
    public static final int DIMEN_7F07045B = 2131166299;
    public static final int DIMEN_7F07045C = 2131166300;
    public static final int DIMEN_7F07045D = 2131166301;
    public static final int DIMEN_7F07045E = 2131166302;
  }

  /**
   * Drawable ids with prefix 0x7F08.
   */
  public static final class DrawableIds {

    private DrawableIds() {}

    public static final int DRAWABLE_7F0801B1 = 2131231153;
    public static final int DRAWABLE_7F0801B2 = 2131231154;
    public static final int DRAWABLE_7F0801B3 = 2131231155;
    public static final int DRAWABLE_7F0801B4 = 2131231156;
    public static final int DRAWABLE_7F0801B5 = 2131231157;
    public static final int DRAWABLE_7F0801B6 = 2131231158;
    public static final int DRAWABLE_7F0801B7 = 2131231159;
    public static final int DRAWABLE_7F0801B8 = 2131231160;
    public static final int DRAWABLE_7F0801BA = 2131231162;
    public static final int DRAWABLE_7F0801BB = 2131231163;
    public static final int DRAWABLE_7F0801BC = 2131231164;
    public static final int DRAWABLE_7F0801BD = 2131231165;
  }

  /**
   * View ids, listed out of numeric order (0x7F090915 comes before 0x7F090040). Nothing depends on
   * field order here, since each constant is reached by name.
   */
  public static final class ViewIds {

    private ViewIds() {}

    public static final int ID_7F090915 = 2131298581;
    public static final int ID_7F090992 = 2131298706;
    public static final int ID_7F090994 = 2131298708;
    public static final int ID_7F090995 = 2131298709;
    public static final int ID_7F0909FB = 2131298811;
    public static final int ID_7F090A03 = 2131298819;
    public static final int ID_7F090A2B = 2131298859;
    public static final int ID_7F090A2C = 2131298860;
    public static final int ID_7F090A2D = 2131298861;
    public static final int ID_7F090A3C = 2131298876;
    public static final int ID_7F090A3D = 2131298877;
    public static final int ID_7F090A53 = 2131298899;
    public static final int ID_7F090A55 = 2131298901;
    public static final int ID_7F090A5F = 2131298911;
    public static final int ID_7F090040 = 2131296320;
    public static final int ID_7F090053 = 2131296339;
    public static final int ID_7F090055 = 2131296341;
    public static final int ID_7F090056 = 2131296342;
    public static final int ID_7F09005D = 2131296349;
    public static final int ID_7F09005E = 2131296350;
    public static final int ID_7F090080 = 2131296384;
    public static final int ID_7F09009E = 2131296414;
    public static final int ID_7F09009F = 2131296415;
    public static final int ID_7F0900B6 = 2131296438;
    public static final int ID_7F0900E0 = 2131296480;
    public static final int ID_7F090160 = 2131296608;
    public static final int ID_7F090163 = 2131296611;
    public static final int ID_7F090442 = 2131297346;
    public static final int ID_7F090496 = 2131297430;
    public static final int ID_7F090497 = 2131297431;
    public static final int ID_7F0904AD = 2131297453;
    public static final int ID_7F0904BB = 2131297467;
    public static final int ID_7F0904DB = 2131297499;
    public static final int ID_7F0904E0 = 2131297504;
    public static final int ID_7F0904E1 = 2131297505;
    public static final int ID_7F0908C9 = 2131298505;
    public static final int ID_7F090910 = 2131298576;
    public static final int ID_7F090911 = 2131298577;
    public static final int ID_7F090913 = 2131298579;
    public static final int ID_7F090914 = 2131298580;
  }

  /**
   * Integer resource ids with prefix 0x7F0A.
   */
  public static final class IntegerIds {

    private IntegerIds() {}

    public static final int INTEGER_7F0A0004 = 2131361796;
    public static final int INTEGER_7F0A004B = 2131361867;
  }

  /**
   * Fifteen consecutive layout ids, 0x7F0C011B through 0x7F0C0129, with values 2131493147 through
   * 2131493161.
   */
  public static final class LayoutIds {

    private LayoutIds() {}

    public static final int LAYOUT_7F0C011B = 2131493147;
    public static final int LAYOUT_7F0C011C = 2131493148;
    public static final int LAYOUT_7F0C011D = 2131493149;
    public static final int LAYOUT_7F0C011E = 2131493150;
    public static final int LAYOUT_7F0C011F = 2131493151;
    public static final int LAYOUT_7F0C0120 = 2131493152;
    public static final int LAYOUT_7F0C0121 = 2131493153;
    public static final int LAYOUT_7F0C0122 = 2131493154;
    public static final int LAYOUT_7F0C0123 = 2131493155;
    public static final int LAYOUT_7F0C0124 = 2131493156;
    public static final int LAYOUT_7F0C0125 = 2131493157;
    public static final int LAYOUT_7F0C0126 = 2131493158;
    public static final int LAYOUT_7F0C0127 = 2131493159;
    public static final int LAYOUT_7F0C0128 = 2131493160;
    public static final int LAYOUT_7F0C0129 = 2131493161;
  }

  /**
   * Style ids with prefix 0x7F13.
   */
  public static final class StyleIds {

    private StyleIds() {}

    public static final int STYLE_7F130211 = 2131952145;
    public static final int STYLE_7F130212 = 2131952146;
    public static final int STYLE_7F130213 = 2131952147;
    public static final int STYLE_7F130214 = 2131952148;
    public static final int STYLE_7F130215 = 2131952149;
    public static final int STYLE_7F130216 = 2131952150;
    public static final int STYLE_7F130217 = 2131952151;
    public static final int STYLE_7F130218 = 2131952152;
    public static final int STYLE_7F130219 = 2131952153;
    public static final int STYLE_7F13021A = 2131952154;
    public static final int STYLE_7F130397 = 2131952535;
    public static final int STYLE_7F130398 = 2131952536;
    public static final int STYLE_7F1304CD = 2131952845;
  }

  /**
   * Single string id, 0x7F1203F0.
   */
  public static final class StringIds {

    private StringIds() {}

    public static final int STRING_7F1203F0 = 2131887088;
  }

  /// Attribute arrays, named after their last attribute, and the indices into them.
  public static final class StyleableIds {

    private StyleableIds() {}

    /**
     * Positions in ATTRS_7F040572. The first five point at framework ids (0x0101…), which are
     * numerically smaller than app ids (0x7F…) and so come first. IDX_7F040572_7F040572 = 9 is the
     * last slot of that ten-element array.
     */
    public static final int IDX_7F040572_01010532 = 0;
    public static final int IDX_7F040572_01010533 = 1;
    public static final int IDX_7F040572_0101053F = 2;
    public static final int IDX_7F040572_0101056F = 3;
    public static final int IDX_7F040572_01010570 = 4;
    public static final int IDX_7F040572_7F040241 = 5;
    public static final int IDX_7F040572_7F04024C = 6;
    public static final int IDX_7F040572_7F04024D = 7;
    public static final int IDX_7F040572_7F04024E = 8;
    public static final int IDX_7F040572_7F040572 = 9;
    /**
     * Positions in ATTRS_01010513, which holds twelve framework-only ids. For example,
     * IDX_01010513_01010201 = 6 selects 16843265, which is 0x01010201.
     */
    public static final int IDX_01010513_0101019D = 0;
    public static final int IDX_01010513_0101019E = 1;
    public static final int IDX_01010513_010101A1 = 2;
    public static final int IDX_01010513_010101A2 = 3;
    public static final int IDX_01010513_010101A3 = 4;
    public static final int IDX_01010513_010101A4 = 5;
    public static final int IDX_01010513_01010201 = 6;
    public static final int IDX_01010513_0101020B = 7;
    public static final int IDX_01010513_01010510 = 8;
    public static final int IDX_01010513_01010511 = 9;
    public static final int IDX_01010513_01010512 = 10;
    public static final int IDX_01010513_01010513 = 11;
    /**
     * The same attribute 0x010101A5 (16843173) has index 0 here and also index 0 in
     * ATTRS_7F0402C4, because index constants are per array and are not shared.
     */
    public static final int IDX_01010514_010101A5 = 0;
    public static final int IDX_01010514_01010514 = 1;
    /**
     * IDX_7F0402C4_7F040035 = 3 selects 2130968629, which equals AttrIds.ATTR_7F040035.
     */
    public static final int IDX_7F0402C4_010101A5 = 0;
    public static final int IDX_7F0402C4_0101031F = 1;
    public static final int IDX_7F0402C4_01010647 = 2;
    public static final int IDX_7F0402C4_7F040035 = 3;
    public static final int IDX_7F0402C4_7F0402C4 = 4;
    public static final int IDX_7F04049D_7F0402C3 = 0;
    public static final int IDX_7F04049D_7F04049D = 1;
    /**
     * Slot 0 holds the framework id 0x010100B3 (16842931), and slots 1 to 6 hold app ids.
     */
    public static final int IDX_7F040311_010100B3 = 0;
    public static final int IDX_7F040311_7F0402D3 = 1;
    public static final int IDX_7F040311_7F0402D4 = 2;
    public static final int IDX_7F040311_7F0402D5 = 3;
    public static final int IDX_7F040311_7F040306 = 4;
    public static final int IDX_7F040311_7F040310 = 5;
    public static final int IDX_7F040311_7F040311 = 6;
    /**
     * The array holds eight consecutive ids from 0x7F040244 to 0x7F04024B, so each index is the
     * offset from 0x7F040244. For example, 0x7F040249 minus 0x7F040244 is 5, which is
     * IDX_7F04024B_7F040249.
     */
    public static final int IDX_7F04024B_7F040244 = 0;
    public static final int IDX_7F04024B_7F040245 = 1;
    public static final int IDX_7F04024B_7F040246 = 2;
    public static final int IDX_7F04024B_7F040247 = 3;
    public static final int IDX_7F04024B_7F040248 = 4;
    public static final int IDX_7F04024B_7F040249 = 5;
    public static final int IDX_7F04024B_7F04024A = 6;
    public static final int IDX_7F04024B_7F04024B = 7;
    /**
     * Each array keeps its ids in ascending order, with framework ids ahead of app ids. Every IDX
     * constant is a position in that order, so adding or reordering an id means renumbering that
     * array's indices.
     */
    public static final int[] ATTRS_7F0402C4 = new int[] {
      16843173, 16843551, 16844359, 2130968629, 2130969284
    };
    public static final int[] ATTRS_7F04049D = new int[] {
      2130969283, 2130969757
    };
    public static final int[] ATTRS_7F040311 = new int[] {
      16842931, 2130969299, 2130969300, 2130969301, 2130969350, 2130969360, 2130969361
    };
    /**
     * The last element, 2130969163, is 0x7F04024B and gives the array its name even though AttrIds
     * has no such constant.
     */
    public static final int[] ATTRS_7F04024B = new int[] {
      2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
          2130969163
    };
    public static final int[] ATTRS_7F040572 = new int[] {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969153, 2130969164, 2130969165,
          2130969166, 2130969970
    };
    /**
     * Twelve framework ids; IDX_01010513_01010513 = 11 selects the last one, 16844051.
     */
    public static final int[] ATTRS_01010513 = new int[] {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
          16844048, 16844049, 16844050, 16844051
    };
    /**
     * Two ids, indexed by IDX_01010514_010101A5 (0) and IDX_01010514_01010514 (1).
     */
    public static final int[] ATTRS_01010514 = new int[] {
      16843173, 16844052
    };
  }
}
