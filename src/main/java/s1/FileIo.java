package s1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads and writes whole text files as UTF-8.
 */
public class FileIo {

    /**
     * Throws IOException when the file is missing or unreadable.
     */
    public static String readText(String path) throws IOException {
        // The whole file is held in memory, and malformed UTF-8 bytes become replacement
        // characters.
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    public static void writeText(String text, File file, boolean append) throws IOException {
        // With append false the file is truncated; the try closes the stream even when write
        // fails.
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
