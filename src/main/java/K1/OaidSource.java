package K1;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Reads an OAID from a vendor service binder.
 */
public interface OaidSource {

    /**
     * Tests expect IdException, not RemoteException, when the binder is null.
     */
    String readOaidFromBinder(IBinder binder) throws RemoteException;
}
