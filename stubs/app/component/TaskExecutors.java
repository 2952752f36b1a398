// Plain stand-in for the ads SDK's shared executor: it runs each task on the calling thread.
package app.component;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor SHARED = Runnable::run;
}
