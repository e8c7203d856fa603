package Z;

import java.net.SocketException;

/**
 * Reads network parameters of the device.
 */
public interface DeviceParamsSource {

    /**
     * Tests expect "" when there is no wlan0, else colon-separated uppercase hex.
     */
    String getMacAddress() throws SocketException;
}
