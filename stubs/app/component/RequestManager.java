// Plain stand-in for the ads SDK's request manager.
package app.component;

public class RequestManager {
    public final RequestState state = new RequestState();
}
