// Plain stand-in for the ads SDK's state of one signal request: start() sends no request.
package app.component;

import java.util.concurrent.ScheduledExecutorService;

import w5.RequestParams;

public class RequestState {
    public boolean started;
    public RequestParams params;
    public FutureResult future;
    public ScheduledExecutorService scheduler;

    public void start() {}
}
