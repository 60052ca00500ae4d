package app.image;

import infer.Scope;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import app.annotations3.ExportedConstants;

import java.io.FileDescriptor;
import java.io.InputStream;

/**
 * 解码Bitmap接口
 */
@Scope(Scope.Mode.LOCAL)
public interface BitmapDecoder {

    /**
     * The parameters mirror the BitmapFactory decode overloads of the same names.
     */
    @ExportedConstants
    Bitmap decodeStream(InputStream inputStream, @ExportedConstants Rect outPadding, @ExportedConstants BitmapFactory.Options opts);

    @ExportedConstants
    Bitmap decodeFile(String data, @ExportedConstants BitmapFactory.Options options);

    @ExportedConstants
    Bitmap decodeFileDescriptor(FileDescriptor fd, @ExportedConstants Rect outPadding, @ExportedConstants BitmapFactory.Options opts);

    /**
     * Only the length bytes starting at offset within data are decoded.
     */
    @ExportedConstants
    Bitmap decodeByteArray(byte[] data, int offset, int length, @ExportedConstants BitmapFactory.Options opts);

    /**
     * Receives events as a name and a data string during decoding.
     */
    void setDecodeListener(DecodeListener listener);

    /**
     * Sets the callback used to supply Bitmaps.
     */
    void setBitmapCreator(BitmapCreator bitmapCreator);

    interface DecodeListener {

        void onEvent(String event, @ExportedConstants String data);
    }
}
