package com.zalderex.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures taken in the app.
 */
public class ImageTools {

    /**
     * Scales the bitmap to width x height and writes it as a JPEG into directory (created if
     * missing) under a new name.
     */
    public File getResizedFile(Bitmap bitmap, int width, int height, String directory) {
        File dir = new File(directory);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, width, height, true);
        try (FileOutputStream out = new FileOutputStream(file)) {
            resized.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
