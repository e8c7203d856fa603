package T0;

/**
 * Constants of the OpenDevice id service.
 */
public class OpenDeviceConstants {

    public static int version;
}
