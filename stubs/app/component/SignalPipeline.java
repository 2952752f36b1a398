// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package app.component;

public class SignalPipeline {
    public java.util.concurrent.Executor callbackExecutor;
    public SignalSource signalSource;
    public TaskExecutor taskExecutor;
    public java.util.concurrent.ScheduledExecutorService timeoutExecutor;
}
