/*
 * Interface for decoding Android bitmaps from a stream, a file path, a file descriptor or a byte
 * range. Each decode method takes optional BitmapFactory.Options and may return null.
 * Implementations also take a DecodeListener for string events and a BitmapCreator, but the
 * interface sets no order between these setters and decoding.
 */
package app.image;

import com.facebook.infer.annotation.Nullsafe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import javax.annotation.Nullable;

import java.io.FileDescriptor;
import java.io.InputStream;

/**
 * 解码Bitmap接口
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public interface BitmapDecoder {

    @Nullable
    Bitmap decodeStream(InputStream inputStream, @Nullable Rect outPadding, @Nullable BitmapFactory.Options opts);

    @Nullable
    Bitmap decodeFile(String data, @Nullable BitmapFactory.Options options);

    @Nullable
    Bitmap decodeFileDescriptor(FileDescriptor fd, @Nullable Rect outPadding, @Nullable BitmapFactory.Options opts);

    /**
     * offset and length pick the slice of data to decode, so a buffer can hold more than one
     * image.
     */
    @Nullable
    Bitmap decodeByteArray(byte[] data, int offset, int length, @Nullable BitmapFactory.Options opts);

    void setDecodeListener(DecodeListener listener);

    void setBitmapCreator(BitmapCreator bitmapCreator);

    interface DecodeListener {

        /**
         * data may be null, so listeners must cope with events that carry no payload.
         */
        void onEvent(String event, @Nullable String data);
    }
}
