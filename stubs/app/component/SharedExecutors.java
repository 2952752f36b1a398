// Plain stand-in for the ads SDK's shared executors.
package app.component;

import java.util.concurrent.Executor;

public final class SharedExecutors {
    public static final Executor DEFAULT = Runnable::run;
}
