package R0;

import android.content.Context;

/**
 * Reads the OAID from the device's identity content provider.
 */
public interface DeviceInfoProvider {

    /**
     * Gives null when the provider is absent or answers a nonzero code.
     */
    IdResult getOaidFromProvider(Context context);
}
