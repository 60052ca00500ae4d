/*
 * Contract for a location source: register one listener, control updates, and read a last
 * Location.
 */
package com.calveria.android.context;

import android.location.Location;

public interface LocationProvider2 {
    void setLocationListener(LocationListener locationListener);

    void startUpdates();

    void stopUpdates();

    void pauseUpdates();

    Location getLastLocation();
}
