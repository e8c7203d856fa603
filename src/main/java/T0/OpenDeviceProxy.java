package T0;

import android.os.IBinder;

/**
 * Holds the binder of the OpenDevice id service that DeviceIdProvider transacts with. The constructor
 * code is ignored here.
 */
public class OpenDeviceProxy implements IOpenDeviceService {

    /**
     * Tests pair this with type 20 and descriptor
     * com.uodis.opendevice.aidl.OpenDeviceIdentifierService.
     */
    public IBinder remote;

    public OpenDeviceProxy(int code) {
    }
}
