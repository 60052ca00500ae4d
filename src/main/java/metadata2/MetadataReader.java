package metadata2;

import androidx.annotation.NonNull;

import com.drew.lang.StreamReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.file.FileSystemMetadataReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MetadataReader
{
    /**
     * Reads PCX metadata from the file's contents, then adds the file's own metadata.
     *
     * @param file A {@link File} containing image data.
     * @return A populated {@link Metadata} object.
     * @throws IOException
     */
    @NonNull
    public static Metadata readFile(@NonNull File file) throws IOException
    {
        // The stream is closed in the finally block even when reading throws; in that case the
        // exception propagates and the file step below never runs.
        InputStream inputStream = new FileInputStream(file);
        Metadata metadata = null;
        try {
            metadata = readStream(inputStream);
        } finally {
            inputStream.close();
        }
        // Runs only after the stream is closed and only if parsing returned normally, so this file
        // step adds its entries to the PCX result.
        new FileSystemMetadataReader().read(file, metadata);
        return metadata;
    }



    /**
     * Reads PCX metadata from a stream.
     *
     * @param inputStream The stream to read.
     * @return A populated {@link Metadata} object.
     */
    @NonNull
    public static Metadata readStream(@NonNull InputStream inputStream)
    {
        // Each call builds a new result object, so results are never shared between calls.
        Metadata metadata = new Metadata();
        new com.drew.metadata.pcx.PcxReader().extract(new StreamReader(inputStream), metadata);
        return metadata;
    }
}
