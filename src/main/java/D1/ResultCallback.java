package D1;

import K1.IdException;

/**
 * Receives the failure of an id request.
 */
public interface ResultCallback {

    /**
     * DeviceIdProvider.reportUnsupported calls this with the message "Unsupported".
     */
    void onError(IdException exception);
}
