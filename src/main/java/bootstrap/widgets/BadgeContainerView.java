package bootstrap.widgets;

import com.beardedhen.androidbootstrap.BootstrapBadge;

/**
 * A type which supports a badge.
 */
public interface BadgeContainerView extends BadgeTextable {

    /**
     * The key text names a different package from this interface, so moving or renaming the
     * interface leaves it unchanged.
     */
    String BADGE_CONTAINER_KEY = "com.beardedhen.androidbootstrap.api.view.BadgeContainerView";

    /**
     * Refreshes the view.
     */
    void refresh();

    /**
     * @return - the displayed badge
     */
    BootstrapBadge getBootstrapBadge();

    /**
     * Sets the displayed badge
     *
     * @param badge - the new badge
     */
    void setBadge(BootstrapBadge badge);
}
