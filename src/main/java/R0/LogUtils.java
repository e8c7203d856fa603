package R0;

import android.util.Log;

/**
 * Logs the exceptions that the library catches.
 */
public class LogUtils {

    /**
     * Logged at warn level under the same DeviceId tag as LoggerManager.
     */
    public static void logException(Throwable throwable) {
        Log.w("DeviceId", throwable);
    }
}
