/*
 * Builds a metadata-extractor Metadata from EPS content, taken either from a file or from a
 * caller's stream. The file overload then adds file-system entries to the same result after the
 * EPS pass; the stream overload reads only EPS data and does not close the stream itself.
 */
package app.metadata;

import com.drew.metadata.Metadata;
import com.drew.metadata.eps.EpsReader;
import com.drew.metadata.file.FileSystemMetadataReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.drew.lang.annotations.NotNull;

public class MetadataReader {

    // region Static Methods

    /**
     * Reads EPS metadata with metadata-extractor.
     */
    @NotNull
    public static Metadata readMetadata(@NotNull final File file) throws IOException {
        Metadata result = new Metadata();

        EpsReader epsReader = new EpsReader();
        InputStream inputStream = new FileInputStream(file);
        try {
            epsReader.extract(inputStream, result);
        } finally {
            // The finally block closes the stream even when extract throws, so a failed EPS read
            // never reaches the file-system step and leaks no handle.
            inputStream.close();
        }

        FileSystemMetadataReader fileSystemReader = new FileSystemMetadataReader();
        fileSystemReader.read(file, result);

        return result;
    }

    @NotNull
    public static Metadata readMetadata(@NotNull final InputStream source) throws IOException {
        Metadata result = new Metadata();

        EpsReader epsReader = new EpsReader();
        epsReader.extract(source, result);

        return result;
    }

    // endregion
}
