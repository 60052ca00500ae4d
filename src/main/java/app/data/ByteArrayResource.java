/*
 * Wraps a byte array as a Glide Resource so bytes can move through Glide's resource pipeline, with
 * the size reported as the array length.
 */
package app.data;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // Null is rejected here, so get and getSize never work on a null array.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    /**
     * Nothing is pooled or released, so recycle leaves the array to the garbage collector.
     */
    @Override
    public void recycle() {

    }
}
