/*
 * Consumer that casts each accepted object to TaskListener and calls onTask. An argument of any
 * other type throws ClassCastException.
 */
package app.component;

public final class TaskAction implements ObjectConsumer {
    public final TaskManager taskManager;
    public final Object taskArg;
    public final long delayMs;

    public TaskAction(TaskManager taskManager, Object taskArg, long delayMs) {
        this.taskManager = taskManager;
        this.taskArg = taskArg;
        this.delayMs = delayMs;
    }

    @Override
    public final void accept(Object listener) {
        ((TaskListener) listener).onTask();
    }
}
