package N;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A native library found in an APK: the open zip and its entry. The constructor code is ignored
 * here.
 */
public class LibraryLocation {

    /**
     * findNativeLibrary leaves this zip open, so the caller must close it.
     */
    public ZipFile zipFile;
    public ZipEntry entry;

    public LibraryLocation(int code) {
    }
}
