/*
 * Abstract base for requests; both constructors do nothing and ignore their arguments.
 */
package app.core;

public abstract class BaseRequest {

    public BaseRequest(int method) {
    }

    public BaseRequest() {

    }
}
