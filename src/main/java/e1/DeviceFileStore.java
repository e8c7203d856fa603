package e1;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * Where the device UUID is kept: a hidden file in external storage, so it outlives the app's data.
 */
public class DeviceFileStore {

    private static DeviceFileStore instance;

    /**
     * The path is fixed when the single instance is made, so later storage changes go unseen.
     */
    public final File file = new File(Environment.getExternalStorageDirectory(), ".device_uuid");

    /**
     * Synchronized so that two threads can't make two instances.
     */
    public static synchronized DeviceFileStore getInstance() {
        if (instance == null) {
            instance = new DeviceFileStore();
        }
        return instance;
    }

    public void log(String format, Object... args) {
        Log.d("DeviceFileStore", String.format(format, args));
    }
}
