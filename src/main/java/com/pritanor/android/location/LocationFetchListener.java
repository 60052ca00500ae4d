/*
 * Callback pair for a location fetch outcome: a non-null Location on success, or a non-null
 * Throwable on failure.
 */
package com.pritanor.android.location;

import android.location.Location;

import org.jetbrains.annotations.NotNull;

public abstract interface LocationFetchListener {
   void onLocationFetchSuccess(@NotNull Location location);

   void onLocationFetchFailed(@NotNull Throwable throwable);
}
