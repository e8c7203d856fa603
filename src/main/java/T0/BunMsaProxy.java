package T0;

import android.os.IBinder;

/**
 * Holds the binder of the Bun id service that DeviceIdProvider transacts with. The constructor
 * code is ignored here.
 */
public class BunMsaProxy implements IBunMsaService {

    /**
     * Tests pair this with type 19 and descriptor com.bun.lib.MsaIdInterface.
     */
    public IBinder remote;

    public BunMsaProxy(int code) {
    }
}
