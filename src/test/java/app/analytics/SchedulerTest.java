/*
 * Tests the measurement Scheduler's worker thread and task wrapper. The ordering test drives a
 * SchedulerThread over a hand-filled priority queue, and the failure test runs a throwing task
 * directly and checks the log.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SchedulerTest {
    @Test
    public void urgentTasksRunFirstThenInCreationOrder() throws Exception {
        Scheduler scheduler = new Scheduler(new MeasurementApp("app"));
        List<String> order = new ArrayList<>();
        PriorityBlockingQueue<PrioritizedFutureTask> queue = new PriorityBlockingQueue<>();
        queue.add(new PrioritizedFutureTask(scheduler, () -> order.add("late1"), false, "late1"));
        queue.add(new PrioritizedFutureTask(scheduler, () -> order.add("late2"), false, "late2"));
        // Added last but expected first: the queue puts urgent tasks ahead of the rest, then keeps
        // creation order.
        queue.add(new PrioritizedFutureTask(scheduler, () -> order.add("urgent"), true, "urgent"));
        SchedulerThread thread = new SchedulerThread(scheduler, "Measurement Worker", queue);
        // Registered as the worker before starting; once the queue drains, the thread must clear
        // this field.
        scheduler.workerThread = thread;
        thread.start();
        // Each round wakes the thread in case it waits on its lock. There are at most 100 rounds
        // of 50 ms each, ending early once the thread exits.
        for (int i = 0; i < 100 && thread.isAlive(); i++) {
            synchronized (thread.lock) {
                thread.lock.notifyAll();
            }
            thread.join(50);
        }
        assertEquals(Arrays.asList("urgent", "late1", "late2"), order);
        assertNull(scheduler.workerThread);
        // The worker must leave two permits available once it exits.
        assertEquals(2, scheduler.threadPermits.availablePermits());
    }

    @Test
    public void failedTaskIsLoggedWithItsDescription() {
        Scheduler scheduler = new Scheduler(new MeasurementApp("app"));
        new PrioritizedFutureTask(scheduler, () -> { throw new IllegalStateException("boom"); }, false, "Task failed").run();
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.startsWith("Task failed"));
    }
}
