// Stand-in for the engagement SDK's analytics helper (not served). There is no analytics server on
// this host, so the calls the app makes are accepted and dropped.
package tracking;

import android.app.Activity;

import account.status.InstallType;
import campaigns.core.model.EventProperties;

public final class EventTrackingHelper {

    public static final EventTrackingHelper tracker = new EventTrackingHelper();

    private EventTrackingHelper() {
    }

    public void setUserId(Activity activity, String userId) {
    }

    public void trackInstall(Activity activity, InstallType installType) {
    }

    public void setUserAttribute(Activity activity, String name, Object value) {
    }

    public void sendEvent(Activity activity, String eventName, EventProperties properties) {
    }
}
