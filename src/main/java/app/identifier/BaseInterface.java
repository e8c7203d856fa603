package app.identifier;

/**
 * Root marker type of the identifier interfaces; it declares no members.
 */
public interface BaseInterface {

}
