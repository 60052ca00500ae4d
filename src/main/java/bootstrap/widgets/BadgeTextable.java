package bootstrap.widgets;

import androidx.annotation.Nullable;

/**
 * Every view which have badge.
 */
public interface BadgeTextable {

    /**
     * Gets the text associated with the badge of this view
     *
     * @return - the text content
     */
    @Nullable
    String getBadgeText();

    /**
     * Sets the text of the badge of this view
     *
     * @param badgeText text for showing in badge
     */
    void setBadgeText(@Nullable String badgeText);
}
