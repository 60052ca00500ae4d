/*
 * Holds private string constants: two user-facing error messages, one for no connectivity and one
 * for an unreachable server, and keys for sync interval, minimum delay between in-app messages and
 * description.
 */
package app.inapp.api;

import org.jetbrains.annotations.NotNull;

public final class ConfigConstants {
    @NotNull
    private static final String NO_INTERNET_MESSAGE = "No Internet Connection.\n Please connect to internet and try again.";
    @NotNull
    private static final String SERVER_UNREACHABLE_MESSAGE = "Could not reach MoEngage Server.\n Please try again or contact MoEngage Support.";
    @NotNull
    private static final String SYNC_INTERVAL_KEY = "sync_interval";
    @NotNull
    private static final String MIN_DELAY_BTW_INAPPS_KEY = "min_delay_btw_inapps";
    @NotNull
    private static final String DESCRIPTION_KEY = "description";
}
