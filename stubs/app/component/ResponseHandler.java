// Stand-in for a Google Mobile Ads SDK internal (the handler of a remote response).
package app.component;

public class ResponseHandler {
    public final Object target;
    public final Object settings;

    public ResponseHandler(Object target, Object settings) {
        this.target = target;
        this.settings = settings;
    }
}
