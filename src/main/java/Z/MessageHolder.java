package Z;

import android.os.Message;

/**
 * Holds a pending message whose callback can be checked.
 */
public class MessageHolder {

    /**
     * May stay null, and hasCallback then gives false.
     */
    public Message message;
}
