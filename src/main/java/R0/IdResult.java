package R0;

/**
 * An id read from the device; the constructor code is ignored here.
 */
public class IdResult {

    /**
     * Carries the provider's id, e.g. "nubia" in the tests.
     */
    public String value;

    public IdResult(int code) {
    }
}
