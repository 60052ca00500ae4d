package bootstrap.widgets;

/**
 * An outlineable type supports outline view property
 */
public interface Outlineable {

    /**
     * Unlike the other keys, this is a bare name with no package prefix.
     */
    String OUTLINEABLE_NAME = "Outlineable";

    /**
     * @return hollow the outlineable view
     */
    boolean isShowOutline();

    /**
     * Set the view outline visibility
     *
     * @param hollow true for hollow view, false otherwise
     */
    void setShowOutline(boolean hollow);
}
