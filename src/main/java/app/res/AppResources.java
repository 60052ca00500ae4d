/*
 * Groups int identifiers into one final holder class per kind, such as attributes, colors,
 * dimensions, views and styles. StyleableIds adds int arrays of attribute ids, with index
 * constants giving each attribute's position in its array. Every holder, like the outer class, has
 * only a private constructor, so it serves as a namespace and cannot be instantiated from outside.
 * Each scalar constant's name ends in its own value, so a changed value must be changed in the
 * name too. Holders list values in ascending order with ranges that do not overlap, rising from
 * AttrIds down to StyleIds. The int constants are compile-time constants that Java copies into
 * calling code, so callers see a new value only after recompiling.
 */
package app.res;

public final class AppResources {
  private AppResources() {}

  /**
   * Twenty-one attribute ids, most of which reappear as entries of the StyleableIds arrays; some
   * also name an array, as 2130969153 names STYLEABLE_2130969153.
   */
  public static final class AttrIds {
    public static final int ATTR_2130968629 = 2130968629;
    public static final int ATTR_2130968962 = 2130968962;
    public static final int ATTR_2130969153 = 2130969153;
    public static final int ATTR_2130969156 = 2130969156;
    public static final int ATTR_2130969157 = 2130969157;
    public static final int ATTR_2130969159 = 2130969159;
    public static final int ATTR_2130969160 = 2130969160;
    public static final int ATTR_2130969161 = 2130969161;
    public static final int ATTR_2130969162 = 2130969162;
    public static final int ATTR_2130969164 = 2130969164;
    public static final int ATTR_2130969165 = 2130969165;
    public static final int ATTR_2130969166 = 2130969166;
    public static final int ATTR_2130969283 = 2130969283;
    public static final int ATTR_2130969299 = 2130969299;
    public static final int ATTR_2130969300 = 2130969300;
    public static final int ATTR_2130969301 = 2130969301;
    public static final int ATTR_2130969350 = 2130969350;
    public static final int ATTR_2130969360 = 2130969360;
    public static final int ATTR_2130969361 = 2130969361;
    public static final int ATTR_2130969757 = 2130969757;
    public static final int ATTR_2130969970 = 2130969970;

    private AttrIds() {}
  }

  /**
   * Four color ids from 2131100595 to 2131100640; only the first two are consecutive, so a missing
   * value cannot be worked out from its neighbours.
   */
  public static final class ColorIds {
    public static final int COLOR_2131100595 = 2131100595;
    public static final int COLOR_2131100596 = 2131100596;
    public static final int COLOR_2131100631 = 2131100631;
    public static final int COLOR_2131100640 = 2131100640;

    private ColorIds() {}
  }

  /**
   * Twenty-two dimension ids in two runs, 2131165348 to 2131165354 and 2131166229 to 2131166245,
   * where the second run skips 2131166233 and 2131166238.
   */
  public static final class DimenIds {
    public static final int DIMEN_2131165348 = 2131165348;
    public static final int DIMEN_2131165349 = 2131165349;
    public static final int DIMEN_2131165350 = 2131165350;
    public static final int DIMEN_2131165351 = 2131165351;
    public static final int DIMEN_2131165352 = 2131165352;
    public static final int DIMEN_2131165353 = 2131165353;
    public static final int DIMEN_2131165354 = 2131165354;
    public static final int DIMEN_2131166229 = 2131166229;
    public static final int DIMEN_2131166230 = 2131166230;
    public static final int DIMEN_2131166231 = 2131166231;
    public static final int DIMEN_2131166232 = 2131166232;
    public static final int DIMEN_2131166234 = 2131166234;
    public static final int DIMEN_2131166235 = 2131166235;
    public static final int DIMEN_2131166236 = 2131166236;
    public static final int DIMEN_2131166237 = 2131166237;
    public static final int DIMEN_2131166239 = 2131166239;
    public static final int DIMEN_2131166240 = 2131166240;
    public static final int DIMEN_2131166241 = 2131166241;
    public static final int DIMEN_2131166242 = 2131166242;
    public static final int DIMEN_2131166243 = 2131166243;
    public static final int DIMEN_2131166244 = 2131166244;
    public static final int DIMEN_2131166245 = 2131166245;

    private DimenIds() {}
  }

  /**
   * Twelve drawable ids from 2131231153 to 2131231165, consecutive except that 2131231161 is
   * absent.
   */
  public static final class DrawableIds {
    public static final int DRAWABLE_2131231153 = 2131231153;
    public static final int DRAWABLE_2131231154 = 2131231154;
    public static final int DRAWABLE_2131231155 = 2131231155;
    public static final int DRAWABLE_2131231156 = 2131231156;
    public static final int DRAWABLE_2131231157 = 2131231157;
    public static final int DRAWABLE_2131231158 = 2131231158;
    public static final int DRAWABLE_2131231159 = 2131231159;
    public static final int DRAWABLE_2131231160 = 2131231160;
    public static final int DRAWABLE_2131231162 = 2131231162;
    public static final int DRAWABLE_2131231163 = 2131231163;
    public static final int DRAWABLE_2131231164 = 2131231164;
    public static final int DRAWABLE_2131231165 = 2131231165;

    private DrawableIds() {}
  }

  /**
   * Thirty-six view ids spread over a much wider span than any other holder, 2131296339 to
   * 2131298911, with large gaps between groups.
   */
  public static final class ViewIds {
    public static final int ID_2131296339 = 2131296339;
    public static final int ID_2131296341 = 2131296341;
    public static final int ID_2131296342 = 2131296342;
    public static final int ID_2131296349 = 2131296349;
    public static final int ID_2131296350 = 2131296350;
    public static final int ID_2131296384 = 2131296384;
    public static final int ID_2131296414 = 2131296414;
    public static final int ID_2131296415 = 2131296415;
    public static final int ID_2131296480 = 2131296480;
    public static final int ID_2131296608 = 2131296608;
    public static final int ID_2131297346 = 2131297346;
    public static final int ID_2131297362 = 2131297362;
    public static final int ID_2131297430 = 2131297430;
    public static final int ID_2131297431 = 2131297431;
    public static final int ID_2131297453 = 2131297453;
    public static final int ID_2131297467 = 2131297467;
    public static final int ID_2131297499 = 2131297499;
    public static final int ID_2131297504 = 2131297504;
    public static final int ID_2131297505 = 2131297505;
    public static final int ID_2131298576 = 2131298576;
    public static final int ID_2131298577 = 2131298577;
    public static final int ID_2131298579 = 2131298579;
    public static final int ID_2131298580 = 2131298580;
    public static final int ID_2131298581 = 2131298581;
    public static final int ID_2131298706 = 2131298706;
    public static final int ID_2131298708 = 2131298708;
    public static final int ID_2131298709 = 2131298709;
    public static final int ID_2131298811 = 2131298811;
    public static final int ID_2131298859 = 2131298859;
    public static final int ID_2131298860 = 2131298860;
    public static final int ID_2131298861 = 2131298861;
    public static final int ID_2131298876 = 2131298876;
    public static final int ID_2131298877 = 2131298877;
    public static final int ID_2131298899 = 2131298899;
    public static final int ID_2131298901 = 2131298901;
    public static final int ID_2131298911 = 2131298911;

    private ViewIds() {}
  }

  public static final class IntegerIds {
    public static final int INTEGER_2131361867 = 2131361867;

    private IntegerIds() {}
  }

  /**
   * Six layout ids in three consecutive pairs: 2131493147 and 2131493148, 2131493155 and
   * 2131493156, 2131493160 and 2131493161.
   */
  public static final class LayoutIds {
    public static final int LAYOUT_2131493147 = 2131493147;
    public static final int LAYOUT_2131493148 = 2131493148;
    public static final int LAYOUT_2131493155 = 2131493155;
    public static final int LAYOUT_2131493156 = 2131493156;
    public static final int LAYOUT_2131493160 = 2131493160;
    public static final int LAYOUT_2131493161 = 2131493161;

    private LayoutIds() {}
  }

  public static final class StringIds {
    public static final int STRING_2131887088 = 2131887088;

    private StringIds() {}
  }

  /**
   * Eight style ids; five lie between 2131952145 and 2131952153, followed by 2131952535,
   * 2131952536 and 2131952845.
   */
  public static final class StyleIds {
    public static final int STYLE_2131952145 = 2131952145;
    public static final int STYLE_2131952146 = 2131952146;
    public static final int STYLE_2131952148 = 2131952148;
    public static final int STYLE_2131952151 = 2131952151;
    public static final int STYLE_2131952153 = 2131952153;
    public static final int STYLE_2131952535 = 2131952535;
    public static final int STYLE_2131952536 = 2131952536;
    public static final int STYLE_2131952845 = 2131952845;

    private StyleIds() {}
  }

  /**
   * Each attribute array is named after the first app attribute it holds, or after its first
   * attribute when it holds none; each index constant adds the attribute it points at.
   */
  public static final class StyleableIds {
    /**
     * Five entries, in ascending order like every array here; 2130968629 sits at index 3 behind
     * three smaller values, which is why the array takes its name from its fourth entry rather
     * than its first.
     */
    public static final int[] STYLEABLE_2130968629 = new int[] {16843173, 16843551, 16844359, 2130968629, 2130969284};

    /**
     * Each index constant is the zero-based position of its named attribute in the array, so
     * STYLEABLE_2130968629_2130969284 is 4 as the last of five entries. Adding, removing or
     * reordering an entry shifts every index after it, and all of those must be renumbered
     * together.
     */
    public static final int STYLEABLE_2130968629_16843173 = 0;
    public static final int STYLEABLE_2130968629_16843551 = 1;
    public static final int STYLEABLE_2130968629_16844359 = 2;
    public static final int STYLEABLE_2130968629_2130968629 = 3;
    public static final int STYLEABLE_2130968629_2130969284 = 4;
    /**
     * Every entry here is also in AttrIds, so the first entry, 2130969283, both names the array
     * and sits at index 0.
     */
    public static final int[] STYLEABLE_2130969283 = new int[] {2130969283, 2130969757};

    public static final int STYLEABLE_2130969283_2130969283 = 0;
    public static final int STYLEABLE_2130969283_2130969757 = 1;
    /**
     * One smaller value, 16842931, comes first, so the name-giving 2130969299 lands at index 1 and
     * the five entries after it take indexes 2 to 6.
     */
    public static final int[] STYLEABLE_2130969299 = new int[] {16842931, 2130969299, 2130969300, 2130969301, 2130969350, 2130969360, 2130969361};

    public static final int STYLEABLE_2130969299_16842931 = 0;
    public static final int STYLEABLE_2130969299_2130969299 = 1;
    public static final int STYLEABLE_2130969299_2130969300 = 2;
    public static final int STYLEABLE_2130969299_2130969301 = 3;
    public static final int STYLEABLE_2130969299_2130969350 = 4;
    public static final int STYLEABLE_2130969299_2130969360 = 5;
    public static final int STYLEABLE_2130969299_2130969361 = 6;
    /**
     * Eight consecutive values from 2130969156 to 2130969163, so each index is the value minus
     * 2130969156; for example, 2130969161 minus 2130969156 is 5, matching
     * STYLEABLE_2130969156_2130969161.
     */
    public static final int[] STYLEABLE_2130969156 = new int[] {2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163};

    public static final int STYLEABLE_2130969156_2130969156 = 0;
    public static final int STYLEABLE_2130969156_2130969157 = 1;
    public static final int STYLEABLE_2130969156_2130969158 = 2;
    public static final int STYLEABLE_2130969156_2130969159 = 3;
    public static final int STYLEABLE_2130969156_2130969160 = 4;
    public static final int STYLEABLE_2130969156_2130969161 = 5;
    public static final int STYLEABLE_2130969156_2130969162 = 6;
    public static final int STYLEABLE_2130969156_2130969163 = 7;
    /**
     * Five smaller values fill indexes 0 to 4, so the name-giving 2130969153 is at 5 and
     * 2130969970 is last at 9. The values are not consecutive, so positions cannot be computed
     * from them as in the previous array.
     */
    public static final int[] STYLEABLE_2130969153 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969153, 2130969164, 2130969165, 2130969166, 2130969970};

    public static final int STYLEABLE_2130969153_16844082 = 0;
    public static final int STYLEABLE_2130969153_16844083 = 1;
    public static final int STYLEABLE_2130969153_16844095 = 2;
    public static final int STYLEABLE_2130969153_16844143 = 3;
    public static final int STYLEABLE_2130969153_16844144 = 4;
    public static final int STYLEABLE_2130969153_2130969153 = 5;
    public static final int STYLEABLE_2130969153_2130969164 = 6;
    public static final int STYLEABLE_2130969153_2130969165 = 7;
    public static final int STYLEABLE_2130969153_2130969166 = 8;
    public static final int STYLEABLE_2130969153_2130969970 = 9;
    /**
     * None of the twelve entries appears in AttrIds, so the array is named after its first entry
     * and its index constants run from 0 to 11.
     */
    public static final int[] STYLEABLE_16843165 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int STYLEABLE_16843165_16843165 = 0;
    public static final int STYLEABLE_16843165_16843166 = 1;
    public static final int STYLEABLE_16843165_16843169 = 2;
    public static final int STYLEABLE_16843165_16843170 = 3;
    public static final int STYLEABLE_16843165_16843171 = 4;
    public static final int STYLEABLE_16843165_16843172 = 5;
    public static final int STYLEABLE_16843165_16843265 = 6;
    public static final int STYLEABLE_16843165_16843275 = 7;
    public static final int STYLEABLE_16843165_16844048 = 8;
    public static final int STYLEABLE_16843165_16844049 = 9;
    public static final int STYLEABLE_16843165_16844050 = 10;
    public static final int STYLEABLE_16843165_16844051 = 11;
    /**
     * Shares its first value, 16843173, with STYLEABLE_2130968629, where that value also sits at
     * index 0. The index constants of the two arrays are still separate names, and each must be
     * used with its own array.
     */
    public static final int[] STYLEABLE_16843173 = new int[] {16843173, 16844052};

    public static final int STYLEABLE_16843173_16843173 = 0;
    public static final int STYLEABLE_16843173_16844052 = 1;

    private StyleableIds() {}
  }
}
