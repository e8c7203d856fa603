package u3;

import android.os.IBinder;

/**
 * Holds the binder of the Qiku id service that DeviceIdProvider transacts with. The constructor
 * code is ignored here.
 */
public class QikuProxy implements IQikuService {

    /**
     * Tests reach this through readOaidFromBinder with descriptor com.qiku.id.IOAIDInterface.
     */
    public IBinder remote;

    public QikuProxy(int code) {
    }
}
