/*
 * A FutureTask that a Scheduler can put in order. Each task takes the next value of the shared
 * Scheduler.taskCounter as its index. compareTo puts urgent tasks first and then orders by lower
 * index. A failure is logged under the task's description before it is stored in the future.
 */
package app.analytics;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedFutureTask extends FutureTask implements Comparable {
    public final Scheduler scheduler;
    public final long index;
    public final String description;
    public final boolean urgent;

    public PrioritizedFutureTask(Scheduler scheduler, Runnable runnable, boolean isUrgent, String description) {
        super(runnable, null);
        // getAndIncrement gives each new task a distinct, rising index, so among equally urgent
        // tasks the older one sorts first.
        this.index = Scheduler.taskCounter.getAndIncrement();
        this.scheduler = scheduler;
        this.description = description;
        this.urgent = isUrgent;
        // Reaching Long.MAX_VALUE is only logged. The task is still created with that index.
        if (this.index == Long.MAX_VALUE) {
            scheduler.app.getLog().error.log("Tasks index overflow");
        }
    }

    public PrioritizedFutureTask(Scheduler scheduler, Callable callable, boolean isUrgent) {
        super(callable);
        this.index = Scheduler.taskCounter.getAndIncrement();
        this.scheduler = scheduler;
        this.description = "Task exception on worker thread";
        this.urgent = isUrgent;
        if (this.index == Long.MAX_VALUE) {
            scheduler.app.getLog().error.log("Tasks index overflow");
        }
    }

    // Urgent tasks come first; otherwise tasks run in creation order.
    @Override
    public final int compareTo(Object object) {
        PrioritizedFutureTask other = (PrioritizedFutureTask) object;
        boolean urgent = this.urgent;
        // Urgency decides before the index does. For example, an urgent task with index 9 sorts
        // ahead of a non-urgent task with index 2.
        if (urgent != other.urgent) {
            if (urgent) return -1;
            return 1;
        }
        long index = this.index;
        long otherIndex = other.index;
        if (index < otherIndex) {
            return -1;
        }
        if (index > otherIndex) {
            return 1;
        }
        // Reached only when the indexes are equal, such as when a task is compared with itself.
        // This is logged as critical and reported as equal.
        this.scheduler.app.getLog().critical.logArg("Two tasks share the same index. index", this.index);
        return 0;
    }

    @Override
    public final void setException(Throwable exception) {
        this.scheduler.app.getLog().error.logArg(this.description, exception);
        super.setException(exception);
    }
}
