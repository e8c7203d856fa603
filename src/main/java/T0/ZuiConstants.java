package T0;

/**
 * Constants of the Zui id service.
 */
public class ZuiConstants {

    public static int version;
}
