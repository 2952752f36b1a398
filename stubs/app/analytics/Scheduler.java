// Stand-in for the measurement SDK's scheduler: the shared task counter, two thread permits and the thread slots.
package app.analytics;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;

public class Scheduler {
    public static final AtomicLong taskCounter = new AtomicLong(Long.MIN_VALUE);
    public final MeasurementApp app;
    public final Semaphore threadPermits = new Semaphore(2);
    public final Object threadLock = new Object();
    public volatile SchedulerThread workerThread;
    public volatile SchedulerThread networkThread;

    public Scheduler(MeasurementApp app) {
        this.app = app;
    }
}
