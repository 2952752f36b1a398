/*
 * Robolectric tests of request and task helpers whose behaviour depends on an int kind passed to
 * the constructor, or on which constructor was used. Parts stands in for several collaborators at
 * once and records calls in order, so a test can assert which path ran. Other tests cover session
 * status checks, loading an extractor by class name, and binder proxies that marshal a call into a
 * Parcel.
 */
package app.component;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.client.AdManagerCreatorProxy;
import ads.client.AdMetadataListenerProxy;
import ads.client.DynamicHolder;
import ads.client.RequestConfig;
import app.compat2.MultiTaskHolder;
import t7.SessionEntry;
import t7.SessionRegistry;
import w5.MediaExtractor;
import w5.MediaInput;
import w5.RequestParams;
import w5.SeekResult;

@RunWith(RobolectricTestRunner.class)
public class AdTasksTest {
    /** Stands for the component that a request builds, loaders and listener that the SDK hands in. */
    static final class Parts implements RequestLoader, CachedLoader, RemoteLoader, RequestComponent, RequestComponentBuilder, ResultListener {
        final RequestInfo info = new RequestInfo();
        final ResponseHolder responseHolder = new ResponseHolder();
        /**
         * Records activity in order: a tag for each load path, the factory passed to a cached
         * load, and any dispatched event data.
         */
        final List<Object> calls = new ArrayList<>();
        /**
         * Set by the executor through setModule; the test reads its key.
         */
        CacheKeyModule module;

        public Object getCurrent() { return null; }
        public FutureResult load(DynamicHolder holder, ComponentFactory factory) { return null; }
        public FutureResult loadCached(DynamicHolder holder, ComponentFactory factory, RequestComponent component) { calls.add("cached"); calls.add(factory); return null; }
        public FutureResult loadRemote(DynamicHolder holder, ComponentFactory factory, RequestComponent component) { calls.add("remote"); return null; }
        public RequestInfo getRequestInfo() { return info; }
        public Object getEventData() { return "event"; }
        public ResponseHolder getResponseHolder() { return responseHolder; }
        public void setModule(CacheKeyModule module) { this.module = module; }
        /**
         * Returns itself, so the built component is this same recorder.
         */
        public RequestComponent build() { return this; }
        public void dispatch(Object eventData) { calls.add(eventData); }
    }

    /**
     * Constructs normally, for the case where the named extractor class exists.
     */
    public static final class FoundExtractor implements MediaExtractor {
        public boolean sniff(MediaInput input) { return false; }
        public void init(TrackProvider output) {}
        public int read(MediaInput input, SeekResult seekResult) { return 0; }
        public void seek(long position, long timeUs) {}
    }

    public static final class BrokenExtractor implements MediaExtractor {
        /**
         * Throws on construction, so loading this class by name must surface the
         * IllegalStateException.
         */
        public BrokenExtractor() { throw new IllegalStateException(); }
        public boolean sniff(MediaInput input) { return false; }
        public void init(TrackProvider output) {}
        public int read(MediaInput input, SeekResult seekResult) { return 0; }
        public void seek(long position, long timeUs) {}
    }

    /**
     * Returns the application context from both getContext and get.
     */
    private static t7.ContextProvider contextProvider(Context context) {
        return new t7.ContextProvider() {
            public Context getContext() { return context; }
            public Object get() { return context; }
        };
    }

    @Test
    public void requestExecutorRoutesByPreloadedDataAndFinishesCachedResults() {
        Parts parts = new Parts();
        parts.info.config = new RequestConfig();
        // Parts serves as both loaders, the cache key is key, and Runnable::run executes the work
        // on the calling thread.
        RequestExecutor executor = new RequestExecutor(parts, parts, null, "key", Runnable::run);
        DynamicHolder holder = new DynamicHolder(new RequestParams(), null, 0);
        ComponentFactory factory = params -> parts;

        executor.load(holder, factory);
        // The executor hands its key to the builder through a CacheKeyModule. With no preloaded
        // extras it routes the load to the remote loader, which sets no current component.
        assertEquals("key", parts.module.key);
        assertEquals(Collections.singletonList("remote"), parts.calls);
        assertNull(executor.getCurrent());

        // Preloaded extras on the request config switch the next load to the cached path, which
        // records the factory and makes Parts the current component.
        parts.info.config.preloadedExtras = new Bundle();
        executor.load(holder, factory);
        assertEquals("cached", parts.calls.get(1));
        assertSame(parts, executor.getCurrent());

        // A cached result that already holds a ready result dispatches the component's event data
        // to that result's listener.
        CachedResult ready = new CachedResult();
        ready.component = parts;
        ready.result = new ReadyResult();
        ready.result.listener = parts;
        parts.calls.clear();
        executor.handleCachedResult(ready, holder);
        assertEquals(Collections.singletonList("event"), parts.calls);

        // Without a ready result, the stored response goes into the component's response holder
        // and a cached load follows. The last recorded entry shows that load received a null
        // factory.
        CachedResult stored = new CachedResult();
        stored.component = parts;
        stored.response = "response";
        executor.handleCachedResult(stored, holder);
        assertEquals("response", parts.responseHolder.response);
        assertEquals(java.util.Arrays.asList("event", "cached", null), parts.calls);
    }

    @Test
    public void cachingRequestHandlerAnswersPreloadedSignalsWithoutAContext() {
        CachingRequestHandler handler = new CachingRequestHandler(new DefaultRequestHandler());
        // A holder carrying a SignalsContext gets an answer that is not a FailedFuture, and the
        // handler keeps no context.
        FutureResult cached = handler.handle(new DynamicHolder(new RequestParams(), new SignalsContext(), 0), new RequestParams());
        assertFalse(cached instanceof FailedFuture);
        assertNull(handler.lastContext());
    }

    @Test
    public void delegatingTaskStartsItsRequestOnceAndActsByVariant() throws Exception {
        RequestManager manager = new RequestManager();
        RequestParams first = new RequestParams();
        // Kind 0 with a RequestManager returns a result and starts the manager's request with the
        // first params; a second task does not replace them.
        assertNotNull(new DelegatingTask(manager, first, 0).call());
        new DelegatingTask(manager, new RequestParams(), 0).call();
        assertTrue(manager.state.started);
        assertSame(first, manager.state.params);

        List<String> events = new ArrayList<>();
        // Kind 4 delivers its stored name and data to an EventListener in one call.
        new DelegatingTask("name", "data", 4).accept((ads.client.EventListener) (name, data) -> events.add(name + "=" + data));
        assertEquals(Collections.singletonList("name=data"), events);

        ParamSet set = new ParamSet();
        c6.ParamValue value = new c6.ParamValue() {};
        // Kind 0 with a ParamSet stores the value under p and returns the same set.
        assertSame(set, new DelegatingTask(set, "p", 0).apply(value));
        assertSame(value, set.values.get("p"));

        // Kind 9's toString is JSON whose from object is the first wrapped JSON.
        JSONObject json = new JSONObject(new DelegatingTask(new com.onesignal.m0_2(new JSONObject().put("id", 1)), new com.onesignal.m0_2(new JSONObject()), 9).toString());
        assertEquals(1, json.getJSONObject("from").getInt("id"));

        TaskQueue queue = new TaskQueue();
        List<Object> outcomes = new ArrayList<>();
        FutureCallback callback = new FutureCallback() {
            public void onSuccess(Object v) { outcomes.add(v); }
            public void onFailure(Throwable t) { outcomes.add(t); }
        };
        RuntimeException failure = new RuntimeException();
        // With a queue and a callback, onFailure forwards the throwable to the callback and marks
        // the queue completed.
        new DelegatingTask(queue, callback).onFailure(failure);
        assertEquals(Collections.singletonList(failure), outcomes);
        assertTrue(queue.completed);

        List<Runnable> queued = new ArrayList<>();
        queue.executor = queued::add;
        // onSuccess with a TaskBatch submits exactly one runnable to the queue's executor.
        new DelegatingTask(queue, callback).onSuccess(new TaskBatch());
        assertEquals(1, queued.size());

        Context context = RuntimeEnvironment.getApplication();
        t7.ComponentDependency dependency = new t7.ComponentDependency() {};
        t7.ContextProvider contextProvider = contextProvider(context);
        // Kind 0 with a context provider and a dependency provider builds a ContextComponent
        // holding the application context and the provided dependency.
        t7.ContextComponent component = (t7.ContextComponent) new DelegatingTask(contextProvider, (y7.Provider) () -> dependency, 0).get();
        assertSame(context, component.context);
        assertSame(dependency, component.dependency);
    }

    @Test
    public void multiTaskHolderChecksSessionUpdatesAgainstTheStoredStatus() {
        SessionRegistry registry = new SessionRegistry();
        // Sessions 1, 2 and 3 store statuses 2, 4 and 6. check reports a status for package pack
        // through a kind 8 holder.
        SessionEntry downloading = new SessionEntry();
        downloading.state.status = 2;
        SessionEntry completed = new SessionEntry();
        completed.state.status = 4;
        SessionEntry canceled = new SessionEntry();
        canceled.state.status = 6;
        registry.sessions.put(1, downloading);
        registry.sessions.put(2, completed);
        registry.sessions.put(3, canceled);

        // Sessions 0 and 9 are not registered, and the reported status is accepted for them.
        assertEquals(true, check(registry, 0, 4));
        assertEquals(Boolean.TRUE, check(registry, 9, 4));
        // Session 1 (stored 2) refuses 4, session 2 (stored 4) accepts 2 but refuses 4, and
        // session 3 (stored 6) refuses 1.
        assertEquals(false, check(registry, 1, 4));
        assertEquals(true, check(registry, 2, 2));
        assertEquals(false, check(registry, 2, 4));
        assertEquals(Boolean.FALSE, check(registry, 3, 1));
    }

    /**
     * Builds a session update bundle: the session id, the package name, and the status under a key
     * joining status: with the package name.
     */
    private static Object check(SessionRegistry registry, int sessionId, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putString("pack_name", "pack");
        bundle.putInt("status:pack", status);
        return new MultiTaskHolder(registry, bundle, 8).get();
    }

    @Test
    public void multiTaskHolderLoadsAnExtensionExtractorOnlyWhileItsClassExists() {
        MultiTaskHolder missing = new MultiTaskHolder(new ExtensionLoader("app.component.NoSuchExtractor"));
        // A class that does not exist yields no extractor and sets the AtomicBoolean held in
        // second.
        assertNull(missing.createExtractor());
        assertTrue(((AtomicBoolean) missing.second).get());

        // An existing class is instantiated, and an exception from its constructor passes through
        // unchanged.
        assertTrue(new MultiTaskHolder(new ExtensionLoader(FoundExtractor.class.getName())).createExtractor() instanceof FoundExtractor);
        assertThrows(IllegalStateException.class, () -> new MultiTaskHolder(new ExtensionLoader(BrokenExtractor.class.getName())).createExtractor());
        // Adding String.class to the loader makes creation of the same class fail with a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> new MultiTaskHolder(new ExtensionLoader(FoundExtractor.class.getName(), String.class)).createExtractor());
    }

    @Test
    public void multiTaskHolderActsByKind() throws Exception {
        List<Object> seen = new ArrayList<>();
        // Kind 3 runs its failure action but kind 5 with the same arguments does not, so seen
        // holds only failed before result.
        MultiTaskHolder onFailure = new MultiTaskHolder(null, (FailureAction) () -> seen.add("failed"), 3);
        onFailure.onFailure(new RuntimeException());
        new MultiTaskHolder(null, (FailureAction) () -> seen.add("other"), 5).onFailure(new RuntimeException());
        // Kind 3 with a ResultSink hands each accepted value to it.
        new MultiTaskHolder((ResultSink) seen::add, null, 3).accept("result");
        assertEquals(java.util.Arrays.asList("failed", "result"), seen);

        MessageListener listener = (source, params) -> {};
        // The dynamic proxy records each AdWebView call as the method name, the first argument,
        // and whether the second argument is the same listener.
        AdWebView webView = (AdWebView) Proxy.newProxyInstance(AdWebView.class.getClassLoader(), new Class<?>[]{AdWebView.class}, (proxy, method, args) -> {
            seen.add(method.getName() + ":" + args[0] + ":" + (args[1] == listener));
            return null;
        });
        // Kind 5 with a name and a listener removes that listener from the web view it accepts.
        new MultiTaskHolder("onClick", listener, 5).accept(webView);
        assertEquals("removeListener:onClick:true", seen.get(2));

        LoadCoordinator coordinator = new LoadCoordinator();
        LoadState state = new LoadState();
        // With a LoadCoordinator and a name, accept marks the state handled and records the name
        // in the coordinator's tracker.
        new MultiTaskHolder(coordinator, "banner").accept(state);
        assertTrue(state.handled);
        assertEquals(Collections.singletonList("banner"), coordinator.tracker.recorded);

        m4.AdErrorInfo error = new m4.AdErrorInfo();
        // Kind 0 with an AdLoadCallback forwards the error info. A RemoteException thrown by the
        // callback does not escape onLoadFailed.
        new MultiTaskHolder((AdLoadCallback) seen::add, null, 0).onLoadFailed(error);
        assertSame(error, seen.get(3));
        new MultiTaskHolder((AdLoadCallback) details -> { throw new RemoteException(); }, null, 0).onLoadFailed(error);

        // Kind 10's toString is JSON holding the first wrapped object under from and the second
        // under to.
        JSONObject json = new JSONObject(new MultiTaskHolder(new com.onesignal.l2_2(new JSONObject().put("on", true)), new com.onesignal.l2_2(new JSONObject().put("on", false)), 10).toString());
        assertTrue(json.getJSONObject("from").getBoolean("on"));
        assertFalse(json.getJSONObject("to").getBoolean("on"));

        Context context = RuntimeEnvironment.getApplication();
        t7.PackStore store = new t7.PackStore();
        t7.ContextProvider contextProvider = contextProvider(context);
        // Kind 0 with a provider and a context provider returns the provided store, and afterwards
        // the asset pack extraction service component is enabled.
        assertSame(store, new MultiTaskHolder((y7.Provider) () -> store, contextProvider, 0).get());
        ComponentName service = new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager().getComponentEnabledSetting(service));
        // A provider that returns null makes get throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new MultiTaskHolder((y7.Provider) () -> null, contextProvider, 0).get());
    }

    @Test
    public void binderProxiesMarshalTheirCall() {
        List<Object> received = new ArrayList<>();
        IBinder created = new Binder();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Code 2 must carry the IAdManagerCreator descriptor and any other code the
                // IAdMetadataListener descriptor; enforceInterface throws on a mismatch.
                data.enforceInterface(code == 2 ? "com.google.android.gms.ads.internal.client.IAdManagerCreator" : "com.google.android.gms.ads.internal.client.IAdMetadataListener");
                received.add(code);
                // In this test only the code 2 call arrives with a reply parcel. Its arguments are
                // read back in the order the proxy wrote them.
                if (reply != null) {
                    received.add(data.readStrongBinder());
                    received.add(data.readInt());
                    received.add(data.readString());
                    received.add(data.readStrongBinder());
                    received.add(data.readInt());
                    received.add(data.readInt());
                    reply.writeNoException();
                    // The binder written here is what newAdManager must return.
                    reply.writeStrongBinder(created);
                }
                return true;
            }
        };
        assertSame(created, new AdManagerCreatorProxy(remote).newAdManager(null, null, "unit", null, 7));
        // Written order: code 2, a null binder, 0, the unit id, a null binder, 232400000, then the
        // caller's 7.
        assertEquals(java.util.Arrays.asList(2, null, 0, "unit", null, 232400000, 7), received);

        received.clear();
        // The metadata call sends code 1 and no arguments.
        new AdMetadataListenerProxy(remote).onAdMetadataChanged();
        assertEquals(Collections.singletonList(1), received);
    }
}
