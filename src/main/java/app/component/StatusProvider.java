package app.component;

/**
 * Exposes a numeric status code and the future that carries the result.
 */
public interface StatusProvider {
    int getCode();

    FutureResult getResultTask();
}
