/*
 * Empty interface extending BaseInterface, and extended by CertifiedSupplierInterface and
 * ExtendedSupplierInterface.
 */
package app.identifier;

public interface SupplierInterface extends BaseInterface {

}
