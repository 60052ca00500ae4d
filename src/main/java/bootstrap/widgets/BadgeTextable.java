package bootstrap.widgets;

import androidx.annotation.Q_2;

/**
 * Every view which have badge.
 */
public interface BadgeTextable {

    /**
     * Gets the text associated with the badge of this view
     *
     * @return - the text content
     */
    @Q_2
    String getBadgeText();

    /**
     * Sets the text of the badge of this view
     *
     * @param badgeText text for showing in badge
     */
    void setBadgeText(@Q_2 String badgeText);
}
