package metadata2;

import annotations.NonNull;

import com.drew.lang.q_2;
import com.drew.metadata.e_2;
import com.drew.metadata.file.c_2;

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
     * @return A populated {@link e_2} object.
     * @throws IOException
     */
    @NonNull
    public static e_2 readFile(@NonNull File file) throws IOException
    {
        // The stream is closed in the finally block even when reading throws; in that case the
        // exception propagates and the file step below never runs.
        InputStream inputStream = new FileInputStream(file);
        e_2 metadata = null;
        try {
            metadata = readStream(inputStream);
        } finally {
            inputStream.close();
        }
        // Runs only after the stream is closed and only if parsing returned normally, so this file
        // step adds its entries to the PCX result.
        new c_2().a(file, metadata);
        return metadata;
    }



    /**
     * Reads PCX metadata from a stream.
     *
     * @param inputStream The stream to read.
     * @return A populated {@link e_2} object.
     */
    @NonNull
    public static e_2 readStream(@NonNull InputStream inputStream)
    {
        // Each call builds a new result object, so results are never shared between calls.
        e_2 metadata = new e_2();
        new com.drew.metadata.pcx.c_2().a(new q_2(inputStream), metadata);
        return metadata;
    }
}
