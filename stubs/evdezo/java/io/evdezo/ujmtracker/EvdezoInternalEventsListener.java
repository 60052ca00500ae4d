// Stand-in for the Evdezo SDK's event listener type (SDK not served); implemented by MainApplication.
package io.evdezo.ujmtracker;

import java.util.HashMap;

public interface EvdezoInternalEventsListener {
    void onEvent(String name, HashMap eventInfo);
}
