// Stand-in for the Evdezo SDK's tracker (SDK not served): it keeps the registered listeners.
package io.evdezo.ujmtracker;

import java.util.ArrayList;
import java.util.List;

public class EvdezoTracker {
    private static final List<EvdezoInternalEventsListener> listeners = new ArrayList<>();

    public static void registerListener(EvdezoInternalEventsListener listener) {
        listeners.add(listener);
    }
}
