/*
 * Bundles several callback roles into one class, where the kind fixed at construction picks the
 * branch each callback method runs and payload is the object that branch casts and acts on. One
 * instance can be handed to future, event, release, builder or value APIs. Each method switches on
 * kind, and a kind it does not list falls to that method's default branch, which still casts
 * payload to its own type.
 */
package signal;

import android.util.Pair;

import java.util.LinkedHashMap;

import util.ResultUtils;

import support.DebugLog;

import app.component.ActiveSession;
import app.component.AdEvent;
import app.component.AdLog;
import app.component.BuilderCallback;
import app.component.CompletionCallback;
import app.component.DeferredAction;
import app.component.EngineHolder;
import app.component.EventCallback;
import app.component.EventHolder;
import app.component.EventSink;
import app.component.EventTarget;
import app.component.ListenerSet;
import app.component.PendingTask;
import app.component.MessageBuilder;
import app.component.ProtoMessage;
import app.component.ReleaseCallback;
import app.component.FutureCallback;
import app.component.SessionHolder;
import app.component.ValueCallback;

import core.SdkRuntime;

public class MultiCallback implements FutureCallback, EventCallback, ReleaseCallback, BuilderCallback, CompletionCallback, ValueCallback {

    /**
     * Only kind 0 reacts: it reports the error, sends an "sgf" event carrying the failure message
     * through the SessionManager payload, and logs it. Other kinds ignore the failure.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        switch (kind) {
            case 0:
                SdkRuntime.instance.errorReporter.report(throwable, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
                SessionManager sessionManager = ((SessionManager) this.payload);
                EventReporter.report(sessionManager.reportingClient, sessionManager.reportingContext, "sgf", new Pair("sgf_reason", throwable.getMessage()));
                AdLog.error("Failed to initialize webview for loading SDKCore. ", throwable);
                break;
            default:
                break;
        }
    }

    /**
     * Ignores kind and always casts payload to String, so it only fits instances built with a
     * String payload.
     */
    @Override
    public final void writeTo(MessageBuilder builder) {
        String value = (String) payload;
        builder.ensureMutable();
        ProtoMessage.setValue((ProtoMessage) builder.instance, value);
    }

    /**
     * Kinds 3 and 6 run or dispatch their payload. Every other kind treats payload as a
     * SessionHolder and clears its session under the holder's lock, the same lock onSuccess kind 7
     * takes to set it.
     */
    @Override
    public final void release() {
        switch (kind) {
            case 3:
                ((DeferredAction) payload).run();
                break;
            case 6:
                ((EventTarget) payload).dispatch();
                break;
            default:
                synchronized (((SessionHolder) payload)) {
                    ((SessionHolder) payload).activeSession = null;
                }
                break;
        }
    }

    /**
     * Kind 2 ignores value and releases the held engine. Kind 11 passes the AdEvent payload to the
     * sink given as value, and other kinds pass the EventHolder's value to that sink.
     */
    @Override
    public final void onValue(Object value) {
        switch (kind) {
            case 2:
                DebugLog.log("Releasing engine reference.");
                ((EngineHolder) payload).engine.release();
                break;
            case 11: {
                AdEvent event = (AdEvent) payload;
                EventSink sink = (EventSink) value;
                int generation = ListenerSet.generation;
                sink.handle(event);
                break;
            }
            default: {
                EventHolder holder = (EventHolder) payload;
                EventSink sink = (EventSink) value;
                int generation = ListenerSet.generation;
                sink.accept(holder.value);
                break;
            }
        }
    }

    /**
     * Kind 7 stores and begins the delivered session inside the holder's lock, so release cannot
     * clear it between the two steps. Any kind other than 0 or 7 completes the PendingTask
     * payload.
     */
    @Override
    public final void onSuccess(Object value) {
        switch (kind) {
            case 0:
                AdLog.info("Initialized webview successfully for SDKCore.");
                break;
            case 7:
                synchronized (((SessionHolder) payload)) {
                    SessionHolder holder = (SessionHolder) payload;
                    holder.activeSession = (ActiveSession) value;
                    ((SessionHolder) payload).activeSession.begin();
                }
                break;
            default:
                ((PendingTask) payload).complete();
                break;
        }
    }

    /**
     * The kind must match the payload type its branches cast to, or that cast throws
     * ClassCastException.
     */
    public MultiCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 10 has no case of its own, so every callback method reaches its default branch for it.
     */
    public MultiCallback(int capacity) {
        this.kind = 10;
        this.payload = new LinkedHashMap(ResultUtils.capacity(capacity));
    }

    /**
     * Kind 5 leaves payload null.
     */
    public MultiCallback() {
        this.kind = 5;
    }
    public final int kind;
    public Object payload;


}
