package T0;

import android.os.IBinder;

/**
 * Calls the Zui id service over its binder. The constructor code is ignored here.
 */
public class ZuiDeviceIdProxy implements IZuiDeviceIdService {

    public IBinder remote;

    public ZuiDeviceIdProxy(int code) {
    }
}
