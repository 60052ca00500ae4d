/*
 * Groups integer identifiers for menus, layouts, drawables, styles, plurals and strings into
 * nested holder classes that cannot be instantiated. The first four groups assign their fields in
 * static blocks, so those values are not compile-time constants: callers read them at run time and
 * cannot use them as switch case labels. PluralIds and StringIds use initializers, so their values
 * are constants that the compiler copies into calling code.
 */
package app.resources6;

/**
 * Access to Android resources through generated resource identifiers.
 */
public final class AppResources {

  private AppResources() {
  }

  public static final class MenuIds {

    public static final int menuOne;

    public static final int menuTwo;

    public static final int menuThree;

    public static final int menuFour;

    public static final int menuFive;

    static {
      // Runs once, when MenuIds is first initialized, for example on the first read of any of its
      // fields.
      menuOne = 2131296422;
      menuTwo = 2131296423;
      menuThree = 2131296424;
      menuFour = 2131296425;
      menuFive = 2131296426;
    }

    private MenuIds() {
    }
  }

  public static final class LayoutIds {

    public static final int layoutOne;

    public static final int layoutTwo;

    static {
      layoutOne = 2131492921;
      layoutTwo = 2131492922;
    }

    private LayoutIds() {
    }
  }

  public static final class DrawableIds {

    public static final int drawableOne;

    public static final int drawableTwo;

    static {
      drawableOne = 2131165314;
      drawableTwo = 2131165315;
    }

    private DrawableIds() {
    }
  }

  public static final class StyleIds {

    public static final int styleOne;

    public static final int styleTwo;

    public static final int styleThree;

    public static final int styleFour;

    static {
      styleOne = 2131886368;
      styleTwo = 2131886438;
      styleThree = 2131886439;
      styleFour = 2131886440;
    }

    private StyleIds() {
    }
  }

  public static final class PluralIds {

    public static final int pluralOne = 2132082696;

    private PluralIds() {
    }
  }

  public static final class StringIds {

    public static final int stringOne = 2131099723;

    public static final int stringTwo = 2131099724;

    public static final int stringThree = 2131099725;

    public static final int stringFour = 2131099726;

    private StringIds() {
    }
  }
}
