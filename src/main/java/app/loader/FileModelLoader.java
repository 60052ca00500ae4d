/*
 * A Glide decoder whose source and result are both a File. It accepts every file and returns that
 * file wrapped in a FileResource, ignoring the requested width, height and options.
 */
package app.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;

/**
 * Decodes a file into a resource that wraps the same file.
 */
public class FileModelLoader implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File file, int width, int height, @NonNull Options options) {
        return new FileResource(file);
    }

    @Override
    public boolean handles(@NonNull File url, @NonNull Options options) {
        // Returning true regardless of file or options lets this decoder claim every File source
        // it is offered.
        return true;
    }
}
