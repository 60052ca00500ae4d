// Stand-in for the engagement SDK's analytics helper (not served). There is no analytics server on
// this host, so the calls the app makes are accepted and dropped.
package tracking;

import android.content.Context;

import account.status.InstallType;
import campaigns.core.model.EventProperties;

public final class EventTrackingHelper {

    public static final EventTrackingHelper tracker = new EventTrackingHelper();

    private EventTrackingHelper() {
    }

    public void setUserId(Context context, String userId) {
    }

    public void trackInstall(Context context, InstallType installType) {
    }

    public void setUserAttribute(Context context, String name, Object value) {
    }

    public void sendEvent(Context context, String eventName, EventProperties properties) {
    }
}
