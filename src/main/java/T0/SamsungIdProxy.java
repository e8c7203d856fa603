package T0;

import android.os.IBinder;

/**
 * Holds the binder of the Samsung id service that DeviceIdProvider transacts with. The constructor
 * code is ignored here.
 */
public class SamsungIdProxy implements ISamsungIdService {

    /**
     * Tests pair this with type 0 and descriptor
     * com.samsung.android.deviceidservice.IDeviceIdService.
     */
    public IBinder remote;

    public SamsungIdProxy(int code) {
    }
}
