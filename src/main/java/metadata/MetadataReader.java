package metadata;

import org.jetbrains.annotations.NotNull;
import com.drew.lang.StreamReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.file.FileSystemMetadataReader;
import com.drew.metadata.gif.GifReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads GIF metadata from a file or a stream.
 */
public class MetadataReader {
    /**
     * Reads the file's GIF metadata, then adds the file's own metadata.
     *
     * @return Metadata containing all extracted metadata
     */
    @NotNull
    public static Metadata readMetadata(@NotNull File file) throws IOException {
        // Both overloads return a new Metadata object, so callers never share one.
        Metadata metadata;
        // The stream opened here is owned by this method and closed in the finally block, even
        // when extraction throws.
        InputStream inputStream = new FileInputStream(file);
        try {
            metadata = readMetadata(inputStream);
        } finally {
            inputStream.close();
        }
        // Runs only after the stream is closed and only if extraction returned normally; an
        // exception from reading skips this step.
        new FileSystemMetadataReader().read(file, metadata);

        return metadata;
    }

    /**
     * Always creates a fresh Metadata. The stream is left open, so closing it is the caller's job.
     */
    @NotNull
    public static Metadata readMetadata(@NotNull InputStream inputStream) {
        Metadata metadata = new Metadata();

        GifReader reader = new GifReader();
        // Only the GIF reader is run, so other formats add nothing to the result.
        reader.extract(new StreamReader(inputStream), metadata);
        return metadata;
    }
}
