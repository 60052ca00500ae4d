/*
 * Renders text as a barcode bitmap with ZXing. QR codes use the QR writer and other formats use
 * the multi-format writer. The resulting bit matrix is painted pixel by pixel in black and white.
 * The two-argument getBitmap defaults to 256 by 256 pixels, and an encoding error yields null.
 */
package com.zalderex.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class GenerateCode {

    private Bitmap encode(String contents,
                          BarcodeFormat type, int width, int hight) {
        Writer writer;
        if (type == BarcodeFormat.QR_CODE)
            writer = new QRCodeWriter();
        else
            writer = new MultiFormatWriter();

        BitMatrix matrix;
        try {
            matrix = writer.encode(contents, type, width, hight);
            // The matrix size is used instead of the requested size, because the writer can return
            // a larger matrix than asked for when the code needs more room.
            int imageWidth = matrix.getWidth();
            int imageHeight = matrix.getHeight();
            // RGB_565 has no alpha and uses two bytes per pixel, which is enough for a two-colour
            // image.
            Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565);
            for (int x = 0; x < imageWidth; x++) {
                for (int y = 0; y < imageHeight; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Bitmap getBitmap(String contents, BarcodeFormat type) {
        return encode(contents, type, 256, 256);
    }

    public Bitmap getBitmap(String contents, BarcodeFormat type, int width, int height) {
        return encode(contents, type, width, height);
    }
}
