package Q0;

import java.util.Collections;
import java.util.List;

/**
 * Tags of the device metadata log lines.
 */
public class LogTag {

    /**
     * The list is immutable, so adding to it throws UnsupportedOperationException.
     */
    public static final List<String> TAG = Collections.singletonList("DeviceMeta");
}
