package T0;

import android.os.IBinder;

/**
 * Calls the Asus id service over its binder. The constructor code is ignored here.
 */
public class AsusDidProxy implements IAsusDidService {

    public IBinder remote;

    public AsusDidProxy(int code) {
    }
}
