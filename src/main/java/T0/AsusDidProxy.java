package T0;

import android.os.IBinder;

/**
 * Holds the binder of the Asus id service that DeviceIdProvider transacts with. The constructor
 * code is ignored here.
 */
public class AsusDidProxy implements IAsusDidService {

    /**
     * Tests pair this with type 18 and descriptor com.asus.msa.SupplementaryDID.IDidAidlInterface.
     */
    public IBinder remote;

    public AsusDidProxy(int code) {
    }
}
