// Stands in for the ads SDK's shaded Guava FutureCallback.
package app.component;

public interface FutureCallback {
    void onSuccess(Object value);

    void onFailure(Throwable t);
}
