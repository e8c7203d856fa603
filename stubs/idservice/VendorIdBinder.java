// Stand-in for a phone vendor's id system service, which belongs to the device and is not
// rebuilt here: it answers the transactions of the id interface whose descriptor it is given.
package idservice;

import android.os.Binder;
import android.os.Parcel;

/**
 * Answers transaction 2 with the limit flag and every other transaction with the id.
 */
public class VendorIdBinder extends Binder {

    private final String descriptor;
    private final String id;
    private final boolean limited;

    public VendorIdBinder(String descriptor, String id, boolean limited) {
        this.descriptor = descriptor;
        this.id = id;
        this.limited = limited;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(descriptor);
        reply.writeNoException();
        if (code == 2) {
            reply.writeInt(limited ? 1 : 0);
        } else {
            reply.writeString(id);
        }
        return true;
    }
}
