package T0;

/**
 * The Asus id service, spoken through AsusDidProxy.
 */
public interface IAsusDidService {

}
