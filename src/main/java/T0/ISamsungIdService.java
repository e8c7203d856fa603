package T0;

/**
 * The Samsung id service, spoken through SamsungIdProxy.
 */
public interface ISamsungIdService {

}
