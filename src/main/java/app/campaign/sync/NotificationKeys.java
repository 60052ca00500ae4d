/*
 * Groups three public string constants whose values are the snake_case keys written beside them.
 */
package app.campaign.sync;

import org.jetbrains.annotations.NotNull;

public final class NotificationKeys {

    @NotNull
    public static final String PAYLOAD = "payload";
    @NotNull
    public static final String SHOW_NOTIFICATION = "show_notification";
    @NotNull
    public static final String USER_IN_SEGMENT = "user_in_segment";
}
