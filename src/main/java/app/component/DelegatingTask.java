/*
 * Holds two untyped values and a variant number, and each interface method casts them to the types
 * that this particular use needs. call starts a shared request once and hands every caller a
 * timeout-limited future; onSuccess runs a batch of tasks in sequence on a queue's executor, and
 * onFailure reports the error and completes the queue. accept, apply, get and toString adapt the
 * same two fields to event delivery, parameter setting, component creation and a JSON description.
 */
package app.component;

import android.content.Context;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import w5.RequestParams;

public final class DelegatingTask implements FutureCallback, AsyncSupplier, ObjectConsumer, ObjectReceiver, c6.ParamFunction, y7.Provider {
    public final int variant;
    public Object first;
    public Object second;

    public DelegatingTask(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final FutureResult call() {
        RequestManager requestManager = (RequestManager) this.first;
        RequestParams requestParams = (RequestParams) this.second;
        RequestState requestState = requestManager.state;
        long timeoutMs = ((Long) config.AdConfig.instance.flagStore.get(Flags.TIMEOUT_MILLIS)).longValue();
        // Locking on the shared state lets only the first caller set the parameters and start the
        // request; later callers, including ones that pass different parameters, get another
        // timeout-wrapped view of the same future.
        synchronized (requestState) {
            if (requestState.started) {
                return FutureUtils.withTimeout(requestState.future, timeoutMs, TimeUnit.MILLISECONDS, requestState.scheduler);
            }
            requestState.started = true;
            requestState.params = requestParams;
            requestState.start();
            FutureResult future = FutureUtils.withTimeout(requestState.future, timeoutMs, TimeUnit.MILLISECONDS, requestState.scheduler);
            // Only the first caller's future gets this listener, so it is added once per request
            // state.
            future.addListener(new app.common.TaskRunnable(requestState, 7), SharedExecutors.DEFAULT);
            return future;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Variant 4 passes both strings to an event listener; every other variant hands the second
        // field to a message receiver.
        switch (this.variant) {
            case 4: {
                String first = (String) this.first;
                String second = (String) this.second;
                ((ads.client.EventListener) obj).onEvent(first, second);
                return;
            }
            default: {
                MessagePayload payload = (MessagePayload) this.second;
                ((MessageReceiver) obj).forMessage(payload);
                return;
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.variant) {
            case 9: {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("from", ((com.onesignal.m0_2) this.first).toJSONObject());
                    jSONObject.put("", ((com.onesignal.m0_2) this.second).toJSONObject());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jSONObject.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override // app.component.TaskCallback
    public final void onFailure(Throwable throwable) {
        ((FutureCallback) this.first).onFailure(throwable);
        TaskQueue.complete((TaskQueue) this.second);
    }

    @Override // app.component.TaskCallback
    public final void onSuccess(Object result) {
        TaskBatch taskBatch = (TaskBatch) result;
        TaskQueue taskQueue = (TaskQueue) this.second;
        List list = taskBatch.tasks;
        FutureCallback callback = (FutureCallback) this.first;
        // A missing or empty batch still completes through the executor, so the callback runs on
        // the queue's thread rather than inline.
        if (list == null || list.isEmpty()) {
            taskQueue.executor.execute(new app.common.TaskRunnable(callback, 4));
            return;
        }
        // Chains the tasks one after another, continuing past failures.
        FutureResult chain = FutureUtils.immediate(null);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            FutureResult task = (FutureResult) list.get(i);
            // Each step first converts a failure of the previous step through FailureHandler and
            // then runs the next task, so one failing task does not stop the tasks after it.
            chain = FutureUtils.transform(FutureUtils.catching(chain, Throwable.class, new FailureHandler(callback), taskQueue.executor), new StepFunction(taskQueue, callback, task), taskQueue.executor);
        }
        // The callback on the end of the chain fires once, after the last task.
        FutureUtils.addCallback(chain, new BatchCallback(taskQueue, callback, 4, null), taskQueue.executor);
    }

    @Override // y7.InstanceProvider
    public final Object get() {
        Context context = ((t7.ContextProvider) (y7.Provider) this.first).getContext();
        Object dependency = ((y7.Provider) this.second).get();
        return new t7.ContextComponent(context, (t7.ComponentDependency) dependency);
    }

    public DelegatingTask(Settings2 settings) {
        this.variant = 0;
        this.first = settings;
    }

    public DelegatingTask(TaskQueue taskQueue, FutureCallback taskCallback) {
        this.variant = 1;
        this.second = taskQueue;
        this.first = taskCallback;
    }

    @Override // c6.ParamFunction
    public final ParamSet apply(c6.ParamValue value) {
        ((ParamSet) this.first).set((String) this.second, value);
        return (ParamSet) this.first;
    }
}
