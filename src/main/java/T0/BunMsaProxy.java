package T0;

import android.os.IBinder;

/**
 * Calls the Bun id service over its binder. The constructor code is ignored here.
 */
public class BunMsaProxy implements IBunMsaService {

    public IBinder remote;

    public BunMsaProxy(int code) {
    }
}
