package app.metadata.ico;

import com.drew.lang.StreamReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.file.FileSystemMetadataReader;
import com.drew.metadata.ico.IcoReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A basic utility class for reading metadata from ICO files.
 */
public class IcoMetadataReader
{
    /**
     * Returns a {@link Metadata} object containing all the metadata extracted from the ICO header,
     * followed by the file system metadata of the file.
     */
    @com.drew.lang.annotations.NotNull
    public static Metadata readFile(@com.drew.lang.annotations.NotNull File file) throws IOException
    {
        // Opened here and closed in the finally below, so the file handle is released even if
        // parsing throws.
        InputStream inputStream = new FileInputStream(file);

        Metadata metadata;

        try {
            // If this throws, the file system step below never runs and no metadata is returned.
            metadata = readStream(inputStream);
        } finally {
            inputStream.close();
        }

        // Runs after the stream is closed and adds to the same Metadata object, so its directories
        // follow the ICO ones.
        new FileSystemMetadataReader().read(file, metadata);

        return metadata;
    }

    /**
     * Returns a {@link Metadata} object containing all the metadata extracted from an ICO header read from an {@link InputStream}.
     */
    @com.drew.lang.annotations.NotNull
    public static Metadata readStream(@com.drew.lang.annotations.NotNull InputStream inputStream)
    {
        // The stream is not closed here; the caller keeps ownership of it.
        Metadata metadata = new Metadata();
        new IcoReader().extract(new StreamReader(inputStream), metadata);
        return metadata;
    }
}
