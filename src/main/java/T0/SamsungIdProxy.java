package T0;

import android.os.IBinder;

/**
 * Calls the Samsung id service over its binder. The constructor code is ignored here.
 */
public class SamsungIdProxy implements ISamsungIdService {

    public IBinder remote;

    public SamsungIdProxy(int code) {
    }
}
