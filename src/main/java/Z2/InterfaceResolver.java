package Z2;

import android.os.IBinder;

/**
 * Turns a service binder into the interface that speaks its protocol.
 */
public interface InterfaceResolver {

    /**
     * A null binder is allowed, and callService then gives null for the result.
     */
    Object resolveInterface(IBinder binder);
}
