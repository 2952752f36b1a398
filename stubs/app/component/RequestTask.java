// Plain stand-in for the ads SDK's traced request task: it passes the future through.
package app.component;

public class RequestTask {
    public FutureResult attach(FutureResult future) {
        return future;
    }

    public FutureResult complete(FutureResult future) {
        return future;
    }
}
