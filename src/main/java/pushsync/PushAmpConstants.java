/*
 * Holds string keys, a worker name, a job name and a sync interval as compile-time constants,
 * which the compiler copies into classes that read them, so edits need those classes recompiled.
 */
package pushsync;

import org.jetbrains.annotations.NotNull;

public final class PushAmpConstants {

    @NotNull
    public static final String PREFIX = "PushAmp_6.2.0_";

    @NotNull
    public static final String WORKER_NAME = "PUSH_AMP_BACKGROUND_DATA_SYNC_WORKER";

    /** 15 minutes. */
    public static final int SYNC_INTERVAL_MS = 900000;

    @NotNull
    public static final String LAST_UPDATED_KEY = "last_updated";

    @NotNull
    public static final String ON_APP_OPEN_KEY = "on_app_open";

    @NotNull
    public static final String JOB_NAME = "PUSH_AMP_DATA_SYNC_JOB";
}
