/*
 * Marker subtype of ServiceInterface; only the type relation matters, since it adds no methods.
 */
package app.identifier;

public interface ExtendedServiceInterface extends ServiceInterface {

}
