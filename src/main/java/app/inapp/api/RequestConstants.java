/*
 * Holds private constants for in-app requests: keys for SDK version, unique id, OS type, device
 * type, in-app version and push opt-in status; relative paths for templates, v1 and v2 live stats,
 * campaigns and test events; a batch-id header name; and live and test environment labels.
 */
package app.inapp.api;

import org.jetbrains.annotations.NotNull;

public final class RequestConstants {
    @NotNull
    private static final String SDK_VERSION_KEY = "sdk_ver";
    @NotNull
    private static final String UNIQUE_ID_KEY = "unique_id";
    @NotNull
    private static final String OS_TYPE_KEY = "moe_os_type";
    @NotNull
    private static final String OS_KEY = "os";
    @NotNull
    private static final String DEVICE_TYPE_KEY = "device_type";
    @NotNull
    private static final String INAPP_VERSION_KEY = "inapp_ver";
    @NotNull
    private static final String PUSH_OPT_IN_STATUS_KEY = "push_opt_in_status";
    @NotNull
    private static final String TEMPLATES_PATH = "templates";
    @NotNull
    private static final String LIVE_STATS_PATH = "live/stats";
    @NotNull
    private static final String LIVE_V2_STATS_PATH = "live/v2/stats";
    /**
     * Only this path ends with a slash and begins with a version segment, which matters when
     * another segment is joined after it.
     */
    @NotNull
    private static final String CAMPAIGN_PATH = "v3/campaigns/inapp/";
    @NotNull
    private static final String BATCH_ID_HEADER = "MOE-INAPP-BATCH-ID";
    @NotNull
    private static final String ENV_LIVE = "live";
    @NotNull
    private static final String ENV_TEST = "test";
    @NotNull
    private static final String TEST_EVENTS_PATH = "test/events";
}
