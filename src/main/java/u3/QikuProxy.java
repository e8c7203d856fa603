package u3;

import android.os.IBinder;

/**
 * Calls the Qiku id service over its binder. The constructor code is ignored here.
 */
public class QikuProxy implements IQikuService {

    public IBinder remote;

    public QikuProxy(int code) {
    }
}
