/*
 * Callback through which a location source passes a Location to its receiver.
 */
package com.calveria.android.context;

import android.location.Location;

public interface LocationListener {
    void getLocation(Location loc);
}
