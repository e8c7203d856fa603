package u3;

/**
 * Constants of the Qiku id service.
 */
public class QikuConstants {

    public static int version;
}
