package e1;

import D1.ResultCallback;
import android.content.Context;

/**
 * Reads an id from a device-specific source.
 */
public interface DeviceIdReader {

    /**
     * Per the tests, true only once cn.nubia.identity is installed.
     */
    boolean isAvailable(Context context);

    /**
     * Tests expect onError with the message "Unsupported".
     */
    void reportUnsupported(ResultCallback callback);
}
