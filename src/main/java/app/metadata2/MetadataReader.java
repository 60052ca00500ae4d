/*
 * Reads WebP image metadata by running a RIFF reader with a WebP handler that fills a fresh
 * Metadata object. The File overload opens the file, delegates to the stream overload, and then
 * adds file-system metadata for the same file into the same object.
 */
package app.metadata2;

import com.drew.imaging.riff.RiffProcessingException;
import com.drew.lang.StreamReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.file.FileSystemMetadataReader;
import com.drew.metadata.webp.WebpRiffHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;
import com.drew.imaging.riff.RiffReader;

public class MetadataReader {
    @NotNull
    public static Metadata readMetadata(@NotNull File file) throws IOException, RiffProcessingException {
        // The stream is closed before the file-system reader runs, and closed in the catch before
        // rethrowing, so the file handle is released on both paths.
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            Metadata readMetadata = readMetadata(fileInputStream);
            fileInputStream.close();
            new FileSystemMetadataReader().read(file, readMetadata);
            return readMetadata;
        } catch (Throwable th) {
            fileInputStream.close();
            throw th;
        }
    }

    /**
     * Never closes the stream; the caller owns it.
     */
    @NotNull
    public static Metadata readMetadata(@NotNull InputStream inputStream) throws IOException, RiffProcessingException {
        Metadata metadata = new Metadata();
        new RiffReader().processRiff(new StreamReader(inputStream), new WebpRiffHandler(metadata));
        return metadata;
    }
}
