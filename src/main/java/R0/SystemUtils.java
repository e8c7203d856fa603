package R0;

import android.content.Context;

/**
 * Checks what the device offers.
 */
public class SystemUtils {

    /**
     * Whether the identity content provider that getOaidFromProvider asks is installed.
     */
    public static boolean checkAvailable(Context context) {
        // resolveContentProvider gives null when no installed provider declares this authority.
        return context.getPackageManager().resolveContentProvider("cn.nubia.identity", 0) != null;
    }
}
