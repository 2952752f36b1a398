// Plain stand-in for the ads SDK's request context.
package app.component;

public class RequestContext {
    public RequestTask newTask() {
        return new RequestTask();
    }
}
