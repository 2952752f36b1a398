// Plain stand-in for the ads SDK's R8-merged listener task: no ad is loaded, so it has nothing to run.
package app.common;

public final class TaskRunnable implements Runnable {
    public TaskRunnable(Object owner, int kind) {}

    @Override
    public void run() {}
}
