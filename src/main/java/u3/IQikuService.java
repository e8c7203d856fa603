package u3;

/**
 * The Qiku id service, spoken through QikuProxy.
 */
public interface IQikuService {

}
