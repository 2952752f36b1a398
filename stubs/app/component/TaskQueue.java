// Plain stand-in for the ads SDK's task queue: complete() marks its batch done.
package app.component;

import java.util.concurrent.Executor;

public class TaskQueue {
    public Executor executor;
    public boolean completed;

    public static void complete(TaskQueue queue) {
        queue.completed = true;
    }
}
