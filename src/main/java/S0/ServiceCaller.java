package S0;

import android.os.RemoteException;

/**
 * Asks a resolved service interface for its id.
 */
public interface ServiceCaller {

    /**
     * Gives null for a null service; OpenDevice gives a Pair of id and limit flag.
     */
    Object callService(Object service) throws RemoteException;
}
