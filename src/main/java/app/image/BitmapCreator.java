/*
 * Callback that returns a Bitmap for a given width, height and pixel config; BitmapDecoder takes
 * one through setBitmapCreator.
 */
package app.image;

import com.facebook.infer.annotation.Nullsafe;

import android.graphics.Bitmap;

/**
 * 生成Bitmap的回调接口
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public interface BitmapCreator {

    Bitmap createBitmap(int width, int height, Bitmap.Config config);

}
