package T0;

/**
 * Constants of the Bun id service.
 */
public class BunConstants {

    public static int version;
}
