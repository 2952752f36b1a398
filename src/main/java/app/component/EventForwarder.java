/*
 * Handles a message by first checking it against its owner's accepts rule. If the parameters pass,
 * it queues a TaskRunnable on the owner's executor instead of running the work inline.
 */
package app.component;

import java.util.Map;

import app.common.TaskRunnable;

public final class EventForwarder implements MessageHandler {
    public final EventTarget owner;

    public EventForwarder(EventTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj, Map map) {
        if (!EventTarget.accepts(owner, map)) {
            return;
        }
        EventTarget target = owner;
        target.executor.execute(new TaskRunnable(this, 8));
    }
}
