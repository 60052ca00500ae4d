/*
 * Callbacks for a marker image result: it is set as a BitmapDescriptor icon or as a Bitmap, or it
 * is cleared.
 */
package com.solmevio.maps;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;

public interface MarkerImageListener {
    void setIcon(BitmapDescriptor icon);
    void setBitmap(Bitmap bitmap);
    void onImageCleared();
}
