package app.image;

import infer.Scope;

import android.graphics.Bitmap;

/**
 * 生成Bitmap的回调接口
 */
@Scope(Scope.Mode.LOCAL)
public interface BitmapCreator {

    /**
     * Supplies a Bitmap of the requested width, height and Config.
     */
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

}
