// Stand-in for the Evdezo SDK's React Native helper (SDK not served); called by MainApplication.
package io.evdezo.react;

import android.view.View;

public class EvdezoRn {
    /** Keeps the dynamic view's name and index on the view itself. */
    public static void setDynamicEvdezoIndex(View view, String name, int index) {
        view.setContentDescription(name + "#" + index);
    }
}
