package T0;

import android.os.IBinder;

/**
 * Holds the binder of the Zui id service that DeviceIdProvider transacts with. The constructor
 * code is ignored here.
 */
public class ZuiDeviceIdProxy implements IZuiDeviceIdService {

    /**
     * Tests pair this with type 21 and descriptor com.zui.deviceidservice.IDeviceidInterface.
     */
    public IBinder remote;

    public ZuiDeviceIdProxy(int code) {
    }
}
