package T0;

/**
 * The Bun id service, spoken through BunMsaProxy.
 */
public interface IBunMsaService {

}
