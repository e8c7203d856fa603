package T0;

/**
 * The Zui id service, spoken through ZuiDeviceIdProxy.
 */
public interface IZuiDeviceIdService {

}
