/*
 * Wires the per-request signal graph from an AdsComponent's shared providers and a RequestModule.
 * The constructor builds its parts in dependency order: module-backed sources first, then the
 * signal factories that take them. Next come four stage providers in an ordered map, a cached
 * pipeline over that map, a one-entry provider list, a task graph factory, and last a cached
 * switching factory. getSdkSignals yields the TaskGraph from that last provider, and getAppSignals
 * yields a ClientInfo. The two build methods make signal sources straight from the module's
 * request parameters with the default executor.
 */
package w5;

import app.component.ProviderList;
import app.component.ProviderMap;
import app.component.Providers;
import app.component.InstanceProvider;
import android.content.pm.PackageInfo;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class RequestComponent {
    /**
     * Supplies the context, executor, clock and settings providers passed to most factories below.
     */
    public final AdsComponent config;
    /**
     * Its params field is cast to RequestParams by both build methods.
     */
    public final RequestModule module;
    public final InstanceProvider clientInfoProvider;
    public final InstanceProvider httpProvider;
    public final signal.SwitchingFactory signalGate;
    public final AdSignalsFactory adSignalsFactory;
    public final RequestIdSource requestIdSource;
    public final AdFormatSource adFormatSource;
    public final AppContextSource appContextSource;
    public final SignalsCollectorSource signalsCollector;
    public final ConsentSignalsFactory consentSignalsFactory;
    public final StoredSignalsFactory storedSignalsFactory;
    public final InstanceProvider sdkSignalsProvider;
    public final InstanceProvider buildUrlProvider;
    public final InstanceProvider preProcessProvider;
    /**
     * Ties the four stage providers into the pipeline; it is their only route there.
     */
    public final ProviderMap providerMap;
    public final InstanceProvider appSignalsProvider;
    public final ProviderList providerList;
    public final TaskGraphFactory providerHolder;
    public final InstanceProvider packageInfoProvider;
    public final RequestParamsSource requestParamsSource;
    public final AppSignalsFactory appSignalsFactory;
    public final NetworkSignalsFactory networkSignalsFactory;
    public final DeviceSignalsFactory deviceSignalsFactory;
    public final LocationSignalsFactory locationSignalsFactory;
    public final ExecutorSignalsFactory executorSignalsFactory;
    public final signal.ModuleFactory signalPolicy;

    public RequestComponent(AdsComponent config, RequestModule module) {
        this.config = config;
        this.module = module;
        InstanceProvider contextProvider = config.contextProvider;
        // ClientInfo comes from a factory over the shared context, wrapped by Providers.cached;
        // getAppSignals casts its result.
        this.clientInfoProvider = Providers.cached(new ClientInfoFactory(contextProvider, 3));
        // These three module-backed sources must exist before adSignalsFactory, which takes all
        // three.
        this.requestParamsSource = new RequestParamsSource(module);
        this.requestIdSource = new RequestIdSource(module);
        this.adFormatSource = new AdFormatSource(module);
        this.adSignalsFactory = new AdSignalsFactory(app.analytics.AdSignalSourceHolder.INSTANCE, config.executorProvider, config.clockProvider, com.onesignal.n1_2.z, this.requestParamsSource, this.requestIdSource, this.adFormatSource, 2);
        // appContextSource feeds the app, network, device, stored and consent factories, so it is
        // built before them.
        this.appContextSource = new AppContextSource(module);
        this.appSignalsFactory = new AppSignalsFactory(qb.AppSignalSourceHolder.INSTANCE, config.executorProvider, this.appContextSource, com.onesignal.n1_2.z, 2);
        this.networkSignalsFactory = new NetworkSignalsFactory(app.analytics.AdSignalSourceHolder.INSTANCE, this.requestParamsSource, config.executorProvider, config.settingsProvider, config.clockProvider, com.onesignal.n1_2.z, this.appContextSource, 1);
        this.signalGate = new signal.SwitchingFactory(GateSourceHolder.INSTANCE, com.onesignal.n1_2.z, config.executorProvider, 5);
        this.deviceSignalsFactory = new DeviceSignalsFactory(d8.DeviceSignalSourceHolder.INSTANCE, com.onesignal.n1_2.z, this.appContextSource, 5);
        this.locationSignalsFactory = new LocationSignalsFactory(l7.LocationSignalSourceHolder.INSTANCE, config.clockProvider, config.executorProvider, 2);
        this.executorSignalsFactory = new ExecutorSignalsFactory(com.onesignal.n1_2.z, 4);
        // signalsCollector and adFormatSource must both exist before storedSignalsFactory.
        this.signalsCollector = new SignalsCollectorSource(module);
        this.storedSignalsFactory = new StoredSignalsFactory(config.settingsProvider, this.signalsCollector, this.adFormatSource, this.appContextSource, config.clockProvider);
        this.consentSignalsFactory = new ConsentSignalsFactory(this.appContextSource, app.analytics.ConsentSignalSourceHolder.INSTANCE, config.settingsProvider, config.clockProvider, com.onesignal.n1_2.z, 1);
        // signalPolicy is the first input of the stage pipeline built further down.
        this.signalPolicy = new signal.ModuleFactory(module, 6);
        this.sdkSignalsProvider = Providers.cached(app.analytics.GmsSignalsStageHolder.INSTANCE);
        this.buildUrlProvider = Providers.cached(h3.BuildUrlStageHolder.INSTANCE);
        this.httpProvider = Providers.cached(app.analytics.HttpStageHolder.INSTANCE);
        this.preProcessProvider = Providers.cached(h3.PreProcessStageHolder.INSTANCE);
        // A LinkedHashMap keeps the stage order GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS, and
        // ResultUtils.capacity sizes it for four entries.
        AbstractMap map = new LinkedHashMap<>(util.ResultUtils.capacity(4));
        // Each null check fails construction with the message provider before a null stage can
        // enter the map.
        Objects.requireNonNull(this.sdkSignalsProvider, "provider");
        map.put(TaskStage.GMS_SIGNALS, this.sdkSignalsProvider);
        Objects.requireNonNull(this.buildUrlProvider, "provider");
        map.put(TaskStage.BUILD_URL, this.buildUrlProvider);
        Objects.requireNonNull(this.httpProvider, "provider");
        map.put(TaskStage.HTTP, this.httpProvider);
        Objects.requireNonNull(this.preProcessProvider, "provider");
        map.put(TaskStage.PRE_PROCESS, this.preProcessProvider);
        this.providerMap = new ProviderMap(map);
        // The pipeline sees the stages only through providerMap, so the map must be complete
        // before this line.
        this.appSignalsProvider = Providers.cached(new StagePipelineFactory(this.signalPolicy, config.executorProvider, com.onesignal.n1_2.z, this.providerMap, 0));
        // The list has an empty first part, and its second part holds only the pipeline provider.
        List emptyProviders = Collections.emptyList();
        List providers = new ArrayList<>(1);
        providers.add(this.appSignalsProvider);
        this.providerList = new ProviderList(emptyProviders, providers);
        this.providerHolder = new TaskGraphFactory(this.providerList);
        // The last link is a cached switching factory over the task graph factory, and
        // getSdkSignals reads it.
        this.packageInfoProvider = Providers.cached(new signal.SwitchingFactory(com.onesignal.n1_2.z, config.clockProvider, this.providerHolder, 6));
    }

    /**
     * Throws ClassCastException if the provider yields anything other than a ClientInfo.
     */
    public final ClientInfo getAppSignals() {
        return (ClientInfo) this.clientInfoProvider.get();
    }

    public final TaskGraph getSdkSignals() {
        return (TaskGraph) this.packageInfoProvider.get();
    }

    /**
     * Reads the extras string stored under a fixed key, normalizes it and pairs it with the
     * default signal executor; a null executor fails the precondition check first.
     */
    public final ExtrasSignalSource buildAppInfo() {
        SignalExecutor executor = SignalExecutors.DEFAULT;
        dagger.internal.Preconditions.checkNotNull(executor);
        String extra = StringNormalizer.normalize(((RequestParams) this.module.params).extras.getString(""));
        PackageInfo packageInfo = ((RequestParams) this.module.params).packageInfo;
        return new ExtrasSignalSource(executor, extra);
    }

    /**
     * Passes the module's entries list on as given; a null list fails the precondition check.
     */
    public final EntriesSignalSource buildPackageInfo() {
        SignalExecutor executor = SignalExecutors.DEFAULT;
        dagger.internal.Preconditions.checkNotNull(executor);
        List list = ((RequestParams) this.module.params).entries;
        dagger.internal.Preconditions.checkNotNull(list);
        return new EntriesSignalSource(executor, list);
    }
}
