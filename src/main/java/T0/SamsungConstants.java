package T0;

/**
 * Constants of the Samsung id service.
 */
public class SamsungConstants {

    public static int version;
}
