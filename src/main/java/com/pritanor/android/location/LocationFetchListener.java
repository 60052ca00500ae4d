package com.pritanor.android.location;

import android.location.Location;

import za.m_2;

/**
 * Success receives the fetched Location. Failure receives the Throwable that stopped the fetch.
 */
public abstract interface LocationFetchListener {
   void onLocationFetchSuccess(@m_2 Location location);

   void onLocationFetchFailed(@m_2 Throwable throwable);
}
