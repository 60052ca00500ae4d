package campaigns.core.model;

import com.moengage.core.internal.global.GlobalState;

public final class AppStateKt {

    /**
     * Returns true if the application is currently in app foreground. Else false.
     */
    public static final boolean isInForeground() {
        return GlobalState.INSTANCE.isForeground();
    }

    /**
     * Returns true if the application is currently in app background. Else false.
     */
    public static final boolean isInBackground() {
        // This is a separate read of the same flag. Calling isInForeground and then isInBackground
        // can see a state change in between, so both may return the same answer.
        return !GlobalState.INSTANCE.isForeground();
    }
}
