/*
 * Adapts the fused location provider client to the Maps LocationSource interface. The constructor
 * builds a high-accuracy request with a 5000 ms interval, which the setters can change. activate
 * first forwards the last known location, if there is one, then registers a callback that forwards
 * every location from each update batch. deactivate unregisters that callback. A missing location
 * permission surfaces as a SecurityException, which activate catches and prints, so no updates are
 * delivered.
 */
package com.solmevio.maps;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.tasks.OnSuccessListener;

public class FusedLocationSource implements LocationSource {
    private final FusedLocationProviderClient locationClient;
    private final LocationRequest locationRequest;
    private LocationCallback locationCallback;

    public FusedLocationSource(Context context) {
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
    }

    /**
     * Interval values are in milliseconds, as with the 5000 set in the constructor.
     */
    public void setFastestInterval(int fastestInterval) {
        locationRequest.setFastestInterval(fastestInterval);
    }

    @b.a_2("MissingPermission")
    @Override
    public void activate(final OnLocationChangedListener listener) {
        try {
            locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // getLastLocation can succeed with null when no location is cached, so null is
                    // skipped rather than forwarded.
                    if (location != null) {
                        listener.onLocationChanged(location);
                    }
                }
            });

            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // One result can hold several locations; each is forwarded to the listener in
                    // order.
                    for (Location location : locationResult.getLocations()) {
                        listener.onLocationChanged(location);
                    }
                }
            };
            // Looper.myLooper() makes callbacks arrive on the looper of the thread that called
            // activate.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void setInterval(int interval) {
        locationRequest.setInterval(interval);
    }

    public void setPriority(int priority) {
        locationRequest.setPriority(priority);
    }

    @Override
    public void deactivate() {
        locationClient.removeLocationUpdates(locationCallback);
    }
}
