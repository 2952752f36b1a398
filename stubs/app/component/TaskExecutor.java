// Plain stand-in for the ads SDK's task executor; it runs no task.
package app.component;

public class TaskExecutor {
    public FutureResult submit(Object task) {
        return new FailedFuture();
    }
}
