package T0;

/**
 * The OpenDevice id service, spoken through OpenDeviceProxy.
 */
public interface IOpenDeviceService {

}
