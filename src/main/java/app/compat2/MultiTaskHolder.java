/*
 * Multiplexes several small callback roles into one class, where the final kind value picks which
 * branch each interface method runs and how the untyped first and second fields are cast. Each
 * constructor or caller fixes kind together with the matching objects, and every method trusts
 * that pairing. Kind 1 lazily loads an extractor constructor, kind 3 forwards results and
 * failures, kind 5 detaches a web view listener, and kind 8 checks a session status change from a
 * Bundle. Kind 10 prints two objects as JSON, and the remaining branches mark load state or build
 * a pack store.
 */
package app.compat2;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.onesignal.l2_2;

import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import t7.ContextProvider;
import t7.PackStore;

import common.Checks;
import app.analytics.KeyUtil;
import app.analytics.PackStatus;

import app.component.AdWebView;
import w5.MediaExtractor;
import app.component.LoadState;
import app.component.AdLoadCallback;
import app.component.FailureAction;
import app.component.ResultSink;
import app.component.MessageListener;
import app.component.ExtensionLoader;
import app.component.ObjectConsumer;
import app.component.AdLog;
import app.component.LoadResult;
import app.component.FutureCallback;
import app.component.LoadCoordinator;

public final class MultiTaskHolder implements x4.LoadFailureListener, ObjectConsumer, FutureCallback, t7.ValueSource, y7.Provider {
    /**
     * Never changes after construction, so a given instance always takes the same branch in every
     * switch.
     */
    public final int kind;

    public Object first;

    public Object second;
    /**
     * Kind 1 pairs the loader with a flag that starts false, so the first createExtractor call
     * attempts the load.
     */
    public MultiTaskHolder(ExtensionLoader loader) {
        kind=1;
        first = loader;
        second = new AtomicBoolean(false);
    }
    /**
     * The name goes into first and the coordinator into second, which is the layout the default
     * branch of accept reads.
     */
    public MultiTaskHolder(LoadCoordinator coordinator,String loadName){
        kind = 6;
        second=coordinator;
        first=loadName;
    }
    /**
     * Kind 0 starts with an empty concurrent map in first and a counter at zero in second.
     */
    public MultiTaskHolder(){
        kind=0;
        first=new ConcurrentHashMap();
        second=new AtomicInteger(0);
    }
    @Override
    public final String toString(){
        // Only kind 10 yields JSON with "from" and "to" entries; on a JSONException the trace is
        // printed and whatever was already put is still returned.
        switch (kind) {
            case 10:
                JSONObject jsonConfig = new JSONObject();
                try {
                    jsonConfig.put("from", ((l2_2) first).toJSONObject());
                    jsonConfig.put("to", ((l2_2) second).toJSONObject());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonConfig.toString();
            default:
                return super.toString();
        }
    }
    @Override
    public final void onFailure(Throwable th) {
        // Only kind 3 reacts, by running the FailureAction held in second; every other kind
        // ignores the failure.
        switch(kind){
            case 3:
                ((FailureAction) second).run();
                return;
            default:
        }
    }
    @Override
    public final void onSuccess(Object obj) {
        LoadResult result = (LoadResult) obj;
    }

    @Override
    public final void onLoadFailed(m4.AdErrorInfo error) {
        // Casts first to AdLoadCallback whatever the kind; a RemoteException while reporting is
        // logged with an empty message and not rethrown.
        try {
            ((AdLoadCallback) first).reportFailure(error.toDetails());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public final void accept(Object value) {
        // Kind 3 hands the value to the sink in first, kind 5 removes the named listener from the
        // AdWebView passed in, and any other kind marks the LoadState handled and records the name
        // in first with the coordinator's tracker.
        switch (kind) {
            case 3:
                ((ResultSink) first).deliver(value);
                return;
            case 5:
                ((AdWebView) value).removeListener((String) first, (MessageListener) second);
                return;
            default:
                ((LoadState) value).handled = true;
                ((LoadCoordinator) second).tracker.record((String) first);
                return;
        }
    }

    @Override
    public final Object get(){
        switch (kind) {
            case 8:
                t7.SessionRegistry registry = (t7.SessionRegistry) first;
                Bundle bundle = (Bundle) second;
                Objects.requireNonNull(registry);
                int sessionId = bundle.getInt("session_id");
                // A session id of 0, also the value getInt gives for an absent key, returns true
                // before the registry is consulted.
                if (sessionId == 0) {
                    return true;
                }
                if (!registry.sessions.containsKey(sessionId)) {
                    return Boolean.TRUE;
                }
                t7.SessionEntry entry = (t7.SessionEntry) registry.sessions.get(sessionId);
                // A stored status of 6 returns false whatever new status the bundle carries.
                if (entry.state.status == 6) {
                    return Boolean.FALSE;
                }
                // The key is composed from "status" and the name read from the bundle; the result
                // is true when moving from the stored status to this one is not a valid
                // transition.
                int newStatus = bundle.getInt(KeyUtil.compose("status", t7.SessionRegistry.getName(bundle)));
                return !PackStatus.isValidTransition(entry.state.status, newStatus);
            default:
                // Gets the store from the provider in first, updates the two asset pack extraction
                // service components of the app's own package, then requires a non-null store
                // before returning it.
                PackStore store = (PackStore) ((y7.Provider) first).get();
                Context context = ((ContextProvider) second).getContext();
                y7.ComponentUtil.update(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"));
                y7.ComponentUtil.update(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.ExtractionForegroundService"));
                Checks.checkNotNull(store);
                return store;
        }
    }
    public final MediaExtractor createExtractor(Object... args) {
        Constructor constructor;
        // Locking on the flag makes the read, the load and any flag update one step, so concurrent
        // callers never load the constructor at the same time.
        synchronized (((AtomicBoolean) this.second)) {
            if (((AtomicBoolean) this.second).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((ExtensionLoader) this.first).loadConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.second).set(true);
                    constructor = null;
                } catch (Exception e) {
                    // Other load errors leave the flag false, so the next call tries again.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // The arguments go to the constructor unchanged; any instantiation failure is wrapped
            // in an IllegalStateException.
            return (MediaExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * General constructor for kinds without a dedicated one, such as 3, 5, 8 and 10.
     */
    public MultiTaskHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same as the three-argument constructor, except the leading argument is dropped and not
     * stored.
     */
    public MultiTaskHolder(Object ignored, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

}
