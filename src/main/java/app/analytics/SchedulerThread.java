/*
 * Drains a Scheduler's task queue on its own thread and exits once the queue stays empty. It first
 * takes one of the scheduler's threadPermits. It then polls PrioritizedFutureTasks, running urgent
 * ones at the thread's starting priority and the others at background priority. When the queue is
 * empty it waits up to 30 seconds on its own lock, rechecks under the scheduler's threadLock, and
 * stops if the queue is still empty. terminate returns the permit, wakes threads waiting on
 * threadLock, and clears whichever scheduler field, workerThread or networkThread, points to this
 * thread.
 */
package app.analytics;

import android.os.Process;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

public final class SchedulerThread
        extends Thread {
    public final Scheduler service;
    public final Object lock;
    public final BlockingQueue queue;
    /**
     * Set on the first terminate, so later calls do nothing.
     */
    public boolean stopped = false;

    public SchedulerThread(Scheduler service, String threadName, BlockingQueue queue) {
        super();
        this.service = service;
        Objects.requireNonNull(queue, "null reference");
        this.lock = new Object();
        this.queue = queue;
        this.setName(threadName);
    }

    public final void logInterrupted(InterruptedException exception) {
        this.service.app.getLog().warning.logArg(String.valueOf(this.getName()).concat(" was interrupted"), exception);
    }

    @Override
    public final void run() {
        int acquired = 0;
        // An interrupt only logs the failure and retries, so no task runs before a permit is held.
        while (acquired == 0) {
            try {
                this.service.threadPermits.acquire();
                acquired = 1;
            } catch (InterruptedException interruptedException) {
                this.logInterrupted(interruptedException);
            }
        }
        try {
            // The priority is read once, before any task changes it, so each urgent task restores
            // the thread's original priority.
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                PrioritizedFutureTask task = (PrioritizedFutureTask) this.queue.poll();
                if (task != null) {
                    int priority = task.urgent ? threadPriority : Process.THREAD_PRIORITY_BACKGROUND;
                    Process.setThreadPriority(priority);
                    task.run();
                    continue;
                }
                synchronized (this.lock) {
                    // The emptiness check is repeated under the lock before waiting. A wait that
                    // times out or is interrupted falls through to the exit check below.
                    if (this.queue.peek() == null) {
                        Objects.requireNonNull(this.service);
                        try {
                            this.lock.wait(30000L);
                        } catch (InterruptedException interruptedException) {
                            this.logInterrupted(interruptedException);
                        }
                    }
                }
                synchronized (this.service.threadLock) {
                    // The final emptiness check and terminate both run under threadLock, so the
                    // decision to exit and the clearing of the scheduler's thread field happen as
                    // one step under that lock.
                    if (this.queue.peek() == null) {
                        this.terminate();
                        return;
                    }
                }
            }
        } finally {
            // This also runs after the normal exit above and after any exception escapes the loop.
            // The stopped flag makes a second call do nothing.
            this.terminate();
        }
    }

    public final void terminate() {
        synchronized (this.service.threadLock) {
            // The stopped flag guarantees the permit is released at most once for each thread.
            if (!this.stopped) {
                this.service.threadPermits.release();
                this.service.threadLock.notifyAll();
                Scheduler scheduler = this.service;
                if (this == scheduler.workerThread) {
                    scheduler.workerThread = null;
                } else if (this == scheduler.networkThread) {
                    scheduler.networkThread = null;
                } else {
                    scheduler.app.getLog().error.log("Current scheduler thread is neither worker nor network");
                }
                this.stopped = true;
            }
            return;
        }
    }
}
