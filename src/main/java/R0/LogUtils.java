package R0;

import android.util.Log;

/**
 * Small logging helpers.
 */
public class LogUtils {

    public static void logException(Throwable throwable) {
        Log.w("DeviceId", throwable);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
