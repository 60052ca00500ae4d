package app.resources.ids;

/**
 * Resource identifiers.
 */
public final class ResourceIds {

  /**
   * Private so the class cannot be instantiated; it only groups identifier holders.
   */
  private ResourceIds() {
  }

  /**
   * Container for resource identifiers.
   */
  public static final class Ids {

    /**
     * Assigned in the static block rather than inline, so callers read the field at run time
     * instead of inlining a constant.
     */
    public static final int id;

    static {
      id = 2131299318;
    }

    private Ids() {
    }
  }
}
