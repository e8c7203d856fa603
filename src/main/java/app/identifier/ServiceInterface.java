/*
 * Empty interface extending BaseInterface, and extended by ExtendedServiceInterface.
 */
package app.identifier;

public interface ServiceInterface extends BaseInterface {

}
