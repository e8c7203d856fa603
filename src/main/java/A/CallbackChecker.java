package A;

/**
 * Tells whether a pending message holder will run a given callback.
 */
public interface CallbackChecker {

    /**
     * Tests expect false for a null holder, an empty holder, or a different Runnable instance.
     */
    boolean hasCallback(Object holder, Runnable runnable);
}
