package L0;

/**
 * The library's logger; LoggerManager is its one implementation.
 */
public interface Logger {

}
