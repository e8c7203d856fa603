package T0;

import android.os.IBinder;

/**
 * Calls the OpenDevice id service over its binder. The constructor code is ignored here.
 */
public class OpenDeviceProxy implements IOpenDeviceService {

    public IBinder remote;

    public OpenDeviceProxy(int code) {
    }
}
