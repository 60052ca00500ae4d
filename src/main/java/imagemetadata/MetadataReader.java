package imagemetadata;

import com.drew.lang.StreamReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.file.FileSystemMetadataReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Entry point for reading BMP file metadata.
 */
public class MetadataReader {
    /**
     * Reads BMP metadata from a file.通过文件读data
     *
     * @param file a file from which to read metadata
     * @return a populated {@link Metadata} object, containing data read from the file
     * @throws IOException thrown if the file cannot be opened/read
     */
    @androidx.annotation.NonNull
    public static Metadata readMetadata(@androidx.annotation.NonNull File file) throws IOException
    {
        // Opened before the try: if the file is missing, the constructor throws
        // FileNotFoundException and there is nothing to close.
        InputStream inputStream = new FileInputStream(file);

        //从流读
        Metadata metadata;
        // The finally closes the stream even when reading throws; the step after it runs only if
        // reading succeeded.
        try {
            metadata = readMetadata(inputStream);
        } finally {
            inputStream.close();//关流
        }

        //补充文件相关信息
        new FileSystemMetadataReader().read(file, metadata);

        return metadata;
    }

    /**
     * Reads BMP metadata from an input stream.
     * 以q_2为桥梁，存入Metadata里
     * @param inputStream an input stream from which the metadata should be read
     * @return a populated {@link Metadata}
     */
    @androidx.annotation.NonNull
    public static Metadata readMetadata(@androidx.annotation.NonNull InputStream inputStream)//通过流读metadata,stream是抽象类，你可能是什么实现我不管
    {
        Metadata metadata = new Metadata();//创建Metadata容器，用来装读取后的数据
        // Closing the stream is left to the caller, as the File overload does around this call.
        new com.drew.metadata.bmp.BmpReader().extract(new StreamReader(inputStream), metadata);
        return metadata;
    }
}
