package K1;

/**
 * Unchecked failure of an id request, so it can leave methods that declare only RemoteException.
 */
public class IdException extends RuntimeException {

    /**
     * Tests compare the message text, e.g. "IdsSupplier is null".
     */
    public IdException(String message) {
        super(message);
    }
}
