/*
 * Holds integer resource ids as compile-time constants, grouped into nested holder classes by
 * kind: attributes, one boolean, drawables and a styleable array. Every class has a private
 * constructor, so none can be instantiated and callers read the constants directly.
 */
package com.moengage.inapp;

public final class ResourceIds {

  private ResourceIds() {
  }

  public static final class AttrIds {

    /**
     * The attribute ids form two consecutive runs, ATTR_1 to ATTR_4 and ATTR_5 to ATTR_12, with
     * each value one more than the one before.
     */
    public static final int ATTR_1 = 2130772002;

    public static final int ATTR_2 = 2130772003;

    public static final int ATTR_3 = 2130772004;

    public static final int ATTR_4 = 2130772005;

    public static final int ATTR_5 = 2130772051;

    public static final int ATTR_6 = 2130772052;

    public static final int ATTR_7 = 2130772053;

    public static final int ATTR_8 = 2130772054;

    public static final int ATTR_9 = 2130772055;

    public static final int ATTR_10 = 2130772056;

    public static final int ATTR_11 = 2130772057;

    public static final int ATTR_12 = 2130772058;

    private AttrIds() {
    }
  }

  public static final class BoolIds {

    public static final int BOOL_1 = 2130969739;

    private BoolIds() {
    }
  }

  public static final class DrawableIds {

    public static final int DRAWABLE_1 = 2131231093;

    public static final int DRAWABLE_2 = 2131231094;

    public static final int DRAWABLE_3 = 2131231095;

    public static final int DRAWABLE_4 = 2131231096;

    public static final int DRAWABLE_5 = 2131231097;

    public static final int DRAWABLE_6 = 2131231098;

    public static final int DRAWABLE_7 = 2131231099;

    private DrawableIds() {
    }
  }

  public static final class StyleableIds {

    /**
     * One-element array holding the same value as BoolIds.BOOL_1, so ATTRS[ATTR_INDEX] yields that
     * value, and 0 is the only valid index.
     */
    public static final int[] ATTRS = new int[]{
        2130969739
    };

    public static final int ATTR_INDEX = 0;

    private StyleableIds() {
    }
  }
}
