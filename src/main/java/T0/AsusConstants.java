package T0;

/**
 * Constants of the Asus id service.
 */
public class AsusConstants {

    public static int version;
}
