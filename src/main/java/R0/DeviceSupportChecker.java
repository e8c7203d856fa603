package R0;

import android.content.Context;

/**
 * Tells whether the platform version supports the id SDK.
 */
public interface DeviceSupportChecker {

    /**
     * Tests expect true under Robolectric's default SDK level.
     */
    boolean isSdkSupported(Context context);
}
