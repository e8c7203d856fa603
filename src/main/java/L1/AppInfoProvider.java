package L1;

/**
 * Tells whether the id source is switched off for this app.
 */
public interface AppInfoProvider {

    boolean isDisabled();
}
