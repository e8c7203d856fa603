/*
 * Marker subtype of SupplierInterface, adding nothing beyond what it inherits.
 */
package app.identifier;

public interface ExtendedSupplierInterface extends SupplierInterface {

}
