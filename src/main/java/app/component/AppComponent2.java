/*
 * Builds a fixed graph of value suppliers and factories in its constructor, from a root Settings2,
 * a SignalModule, an ObjectUtils and a RequestConfiguration. It then exposes appSignals() and
 * result(), which read the two ends of that graph. Each field is created only after every field it
 * takes as input, because the constructor passes field values directly and a field read before its
 * assignment would still be null. Several nodes are shared between branches, such as
 * configurationFactory, configurationProvider, defaultsProvider and the one clock
 * InstanceProvider. The graph has two main branches: a gathering path ending in
 * signalGathererProvider and requestFactory, and 37 signal factories collected through
 * DynamicHolder into signalGeneratorFactory.
 */
package app.component;

import ads.client.DynamicHolder;
import app.analytics.CollectorDefaults;
import app.analytics.SignalHolder;
import app.analytics.FlagDefaults;
import app.analytics.NetworkDefaults;
import app.analytics.RendererTaskFactory;
import app.analytics.SignalsTaskFactory;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import runtime.ObjectUtils;
import signal.ModuleFlagFactory;
import signal.ModuleOptionFactory;
import signal.ModuleValueFactory;
import signal.SignalComponent;
import signal.SignalModule;
import signal.SourcesProviderFactory;
import signal.TripleFactory;
import timing.TimeoutDefaults;
import util.ResultUtils;

/**
 * Keeps each node of the graph in a public final field, so one instance can be handed to several
 * consumers; all fields are assigned once, in the constructor.
 */
public final class AppComponent2 extends SignalComponent {
    public final Settings2 root;
    public final ContextSignalFactory contextSignalFactory;
    public final ValueSupplier moduleValueProvider;
    public final ValueSupplier defaultsProvider;
    public final ValueSupplier signalSourceProvider;
    public final ValueSupplier signalsTaskProvider;
    public final ValueSupplier rendererTaskProvider;
    public final ProviderMap taskProviders;
    public final TaskRunnerFactory taskRunnerFactory;
    public final ValueSupplier taskRunnerProvider;
    public final ConfigurationFactory configurationFactory;
    public final ValueSupplier flagProvider;
    public final ValueSupplier moduleFlagProvider;
    public final ValueSupplier adUnitProvider;
    public final ProviderList collectorSet;
    public final ValueSupplier collectorProvider;
    public final ProviderList filterSet;
    public final ValueSupplier filterDefaultsProvider;
    public final ValueSupplier filterProvider;
    public final ValueSupplier signalCollectorProvider;
    public final ValueSupplier requestQueueValueProvider;
    public final ComponentProvider signalSetFactory;
    public final ValueSupplier sessionProvider;
    public final DeviceStateFactory deviceStateFactory;
    public final PackageStateFactory packageStateFactory;
    public final SessionStateFactory sessionStateFactory;
    public final StateSignalFactory stateSignalFactory;
    public final ValueSupplier stateSignalProvider;
    public final ProviderList signalSourceSet;
    public final SignalSourcesFactory signalSourcesFactory;
    public final ValueSupplier signalGathererProvider;
    public final ContextSourceFactory contextSourceFactory;
    public final DeviceSourceFactory deviceSourceFactory;
    public final NetworkSourceFactory networkSourceFactory;
    public final SourcesFactory sourcesFactory;
    public final SourcesProviderFactory sourcesProvider;
    public final ValueSupplier configurationProvider;
    public final ConfigSourceFactory configSourceFactory;
    public final ValueSupplier configSourceProvider;
    public final ValueSupplier gathererConfigProvider;
    public final DelegatingFactory clockFactory;
    public final ExecutorBoundFactory clockSignalFactory;
    public final ValueSupplier settingsConfigProvider;
    public final ValueSupplier backgroundConfigProvider;
    public final BackgroundSignalFactory backgroundSignalFactory;
    public final ValueSupplier contextSettingsProvider;
    public final CacheSignalFactory cacheSignalFactory;
    public final AdIdSignalFactory adIdSignalFactory;
    public final LinkedFactory executorConfigFactory;
    public final ValueSupplier moduleOptionProvider;
    public final ScheduledFactory optionSignalFactory;
    public final MultiSourceFactory batterySignalFactory;
    public final GaugeFactory memorySignalFactory;
    public final OptionFactory optionValueFactory;
    public final ConfigurationValueFactory configurationValueFactory;
    public final DelegatingFactory configurationDelegateFactory;
    public final EnvironmentFactory environmentSignalFactory;
    public final MergedFactory configMergeFactory;
    public final InstanceProvider placeholderInstance;
    public final PlaceholderFactory placeholderSignalFactory;
    public final SettingsSignalFactory settingsSignalFactory;
    public final ClockedFactory contextClockFactory;
    public final ValueSupplier locationValueProvider;
    public final GaugeFactory locationSignalFactory;
    public final MultiSourceFactory windowSignalFactory;
    public final DisplayFactory displaySignalFactory;
    public final WrappedFactory clockValueFactory;
    public final TelephonyFactory telephonySignalFactory;
    public final TimeFactory timeSignalFactory;
    public final DelegatingFactory screenSignalFactory;
    public final CombinedFactory storageSignalFactory;
    public final ValueSupplier preferencesValueProvider;
    public final ConsentSignalFactory consentSignalFactory;
    public final MergedFactory contextMergeFactory;
    public final InstanceProvider emptyInstance;
    public final WrappedFactory emptySignalFactory;
    public final FlagPairFactory flagSignalFactory;
    public final KeyedFactory memorySignalSourceFactory;
    public final CpuFactory cpuSignalFactory;
    public final VersionSignalFactory versionSignalFactory;
    public final TimedFactory clockConfigFactory;
    public final StorageStateFactory storageStateFactory;
    public final InstallerFactory installerSignalFactory;
    public final SingleSourceFactory contextValueFactory;
    public final KeyedFactory executorSignalFactory;
    public final ClockFactory clockOnlyFactory;
    public final ProviderList signalFactories;
    public final ValueSupplier appSignalsProvider;
    public final SignalGeneratorFactory signalGeneratorFactory;
    public final RequestFactory requestFactory;
    public final ValueSupplier resultProvider;

    /**
     * The statement order is the dependency order. Moving a line above the first line that assigns
     * one of its inputs would pass null into that factory.
     */
    public AppComponent2(Settings2 root, SignalModule signalModule, ObjectUtils objectUtils, RequestConfiguration configuration) {
        this.root = root;
        // contextSignalFactory is built first because signalSourceProvider and, at the end,
        // requestFactory both take it.
        this.contextSignalFactory = new ContextSignalFactory(root.contextProvider);
        this.moduleValueProvider = Providers.cached(new ModuleValueFactory(signalModule, 0));
        this.defaultsProvider = Providers.cached(SignalDefaults.INSTANCE);
        // signalSourceProvider combines the context, the root executor, the module value and the
        // shared defaults. TaskRunnerFactory takes it together with the task map.
        this.signalSourceProvider = Providers.cached(new SignalSourceFactory(root.contextProvider, this.contextSignalFactory, root.executorProvider, this.moduleValueProvider, this.defaultsProvider, 0));
        this.signalsTaskProvider = Providers.cached(SignalsTaskFactory.INSTANCE);
        this.rendererTaskProvider = Providers.cached(RendererTaskFactory.INSTANCE);
        int mapSizeHint = ProviderMap.SIZE_HINT;
        // A LinkedHashMap keeps insertion order, so the map holds SIGNALS before RENDERER. Its
        // capacity comes from ResultUtils.capacity(2) for the two entries.
        AbstractMap map = new LinkedHashMap<>(ResultUtils.capacity(2));
        // Each provider is checked before it is stored, so a null provider fails here with a
        // NullPointerException whose message is "provider".
        Objects.requireNonNull(this.signalsTaskProvider, "provider");
        map.put(ProviderKey.SIGNALS, this.signalsTaskProvider);
        Objects.requireNonNull(this.rendererTaskProvider, "provider");
        map.put(ProviderKey.RENDERER, this.rendererTaskProvider);
        // The keyed task map and signalSourceProvider are the only inputs of taskRunnerFactory.
        this.taskProviders = new ProviderMap(map);
        this.taskRunnerFactory = new TaskRunnerFactory(this.signalSourceProvider, this.taskProviders);
        // One InstanceProvider is read once here and shared by every clock-taking factory below.
        InstanceProvider clock = com.onesignal.n1_2.z;
        this.taskRunnerProvider = Providers.cached(new ClockedFactory(clock, this.taskRunnerFactory, 1));
        // configurationFactory wraps the RequestConfiguration argument and is passed to more
        // factories below than any other node.
        this.configurationFactory = new ConfigurationFactory(configuration);
        this.flagProvider = Providers.cached(FlagDefaults.INSTANCE);
        this.moduleFlagProvider = Providers.cached(new ModuleFlagFactory(signalModule));
        // adUnitProvider combines the root unit id and settings with the configuration and both
        // flag providers. It feeds collectorProvider and cacheSignalFactory.
        this.adUnitProvider = Providers.cached(new AdUnitFactory(root.unitIdProvider, root.settingsProvider, this.configurationFactory, this.flagProvider, this.moduleFlagProvider));
        int setSizeHint = ProviderList.SIZE_HINT;
        // The collector list holds two single entries, CollectorDefaults and the first
        // SignalHolder collector, and no collection entries.
        List collectors = new ArrayList<>(2);
        List collectorCollections = Collections.emptyList();
        collectors.add(CollectorDefaults.INSTANCE);
        collectors.add(SignalHolder.collectorOne);
        this.collectorSet = new ProviderList(collectors, collectorCollections);
        // collectorProvider joins the ad unit, the collector list and the root background
        // executor.
        this.collectorProvider = Providers.cached(new CollectorFactory(this.adUnitProvider, this.collectorSet, root.backgroundExecutor, 3));
        // The filter list holds only the second SignalHolder collector.
        List filters = new ArrayList<>(1);
        List filterCollections = Collections.emptyList();
        filters.add(SignalHolder.collectorTwo);
        this.filterSet = new ProviderList(filters, filterCollections);
        this.filterDefaultsProvider = Providers.cached(new DelegatingFactory(this.defaultsProvider, 3));
        this.filterProvider = Providers.cached(new PairFactory(this.filterSet, this.filterDefaultsProvider, 7));
        // signalCollectorProvider is built from collectorProvider, the clock and filterProvider.
        // It is one of the two single entries of signalSourceSet.
        this.signalCollectorProvider = Providers.cached(new ScheduledFactory(this.collectorProvider, clock, this.filterProvider, 0));
        this.requestQueueValueProvider = Providers.cached(new VersionedFactory(root.requestQueueProvider, root.versionInfo, 4));
        // Through the ObjectUtils constructor, ComponentProvider takes its default branch. Its
        // get() returns a set of the EventEmitter from requestQueueValueProvider and
        // EventListeners.DEFAULT.
        this.signalSetFactory = new ComponentProvider(objectUtils, this.requestQueueValueProvider);
        this.sessionProvider = Providers.cached(com.onesignal.b1_2.u);
        // The device, package and session state factories are chained in this order, each taking
        // the previous one. StateSignalFactory then pairs the session state with sessionProvider.
        this.deviceStateFactory = new DeviceStateFactory(root.contextProvider);
        this.packageStateFactory = new PackageStateFactory(this.deviceStateFactory, root.packageInfoProvider);
        this.sessionStateFactory = new SessionStateFactory(this.packageStateFactory, root.sessionTracker);
        this.stateSignalFactory = new StateSignalFactory(this.sessionProvider, this.sessionStateFactory);
        this.stateSignalProvider = Providers.cached(new TimedFactory(this.stateSignalFactory, clock, 4));
        // Two separate lists are filled. sources gets signalCollectorProvider and
        // stateSignalProvider, in that order, and sourceCollections gets taskRunnerProvider and
        // signalSetFactory. The interleaved add calls do not change the order within either list.
        List sources = new ArrayList<>(2);
        List sourceCollections = new ArrayList<>(2);
        sourceCollections.add(this.taskRunnerProvider);
        sources.add(this.signalCollectorProvider);
        sourceCollections.add(this.signalSetFactory);
        sources.add(this.stateSignalProvider);
        this.signalSourceSet = new ProviderList(sources, sourceCollections);
        this.signalSourcesFactory = new SignalSourcesFactory(this.signalSourceSet);
        // signalGathererProvider joins the clock, the UI executor and the source set.
        // gathererConfigProvider, requestFactory and resultProvider all read it.
        this.signalGathererProvider = Providers.cached(new TripleFactory(clock, root.uiExecutor, this.signalSourcesFactory, 6));
        this.contextSourceFactory = new ContextSourceFactory(root.contextProvider);
        this.deviceSourceFactory = new DeviceSourceFactory(root.deviceInfoFactory);
        // networkSourceFactory takes deviceSourceFactory, so the device factory has to exist
        // first. It also takes the shared clock, the root timeout and logger providers, and two
        // defaults instances.
        this.networkSourceFactory = new NetworkSourceFactory(root.contextProvider, clock, NetworkDefaults.INSTANCE, root.networkInfoFactory, this.deviceSourceFactory, root.timeoutProvider, TimeoutDefaults.INSTANCE, root.loggerProvider, 0);
        this.sourcesFactory = new SourcesFactory(root.uiExecutor, this.contextSourceFactory, this.networkSourceFactory);
        // sourcesProvider is used only as the second input of resultProvider.
        this.sourcesProvider = new SourcesProviderFactory(this.sourcesFactory);
        // configurationProvider, built from the RequestConfiguration and the context, is shared by
        // the config source, gatherer config, memory, consent and version factories.
        this.configurationProvider = Providers.cached(new ConfiguredFactory(configuration, root.contextProvider, 2));
        this.configSourceFactory = new ConfigSourceFactory(this.configurationProvider);
        // configSourceProvider combines configurationProvider with configSourceFactory, so both
        // must already exist.
        this.configSourceProvider = Providers.cached(new CombinedFactory(this.configurationProvider, this.configSourceFactory, 3));
        this.gathererConfigProvider = Providers.cached(new LinkedFactory(this.signalGathererProvider, this.configurationProvider, 2));
        // clockFactory wraps the clock alone. clockSignalFactory binds it to the UI executor and
        // is the only node added through addRemove below.
        this.clockFactory = new DelegatingFactory(clock, 4);
        this.clockSignalFactory = new ExecutorBoundFactory(this.clockFactory, root.uiExecutor, 4);
        // The background configuration is a two-step chain. settingsConfigProvider joins the
        // background executor, settings and configuration, then backgroundConfigProvider pairs the
        // background executor with that result.
        this.settingsConfigProvider = Providers.cached(new TripleFactory(root.backgroundExecutor, root.settingsProvider, this.configurationFactory, 3));
        this.backgroundConfigProvider = Providers.cached(new PairFactory(root.backgroundExecutor, this.settingsConfigProvider, 2));
        this.backgroundSignalFactory = new BackgroundSignalFactory(this.backgroundConfigProvider);
        this.contextSettingsProvider = Providers.cached(new MergedFactory(root.contextProvider, root.settingsProvider, 6));
        // cacheSignalFactory reuses the background signal factory and configuration together with
        // the context settings, configuration and ad unit nodes built above.
        this.cacheSignalFactory = new CacheSignalFactory(this.backgroundSignalFactory, root.cacheProvider, this.backgroundConfigProvider, this.contextSettingsProvider, this.configurationFactory, this.adUnitProvider, 0);
        this.adIdSignalFactory = new AdIdSignalFactory(root.adIdProvider, this.configurationFactory, root.contextProvider, root.storageProvider);
        this.executorConfigFactory = new LinkedFactory(root.backgroundExecutor, this.configurationFactory, 4);
        this.moduleOptionProvider = Providers.cached(new ModuleOptionFactory(signalModule, 0));
        this.optionSignalFactory = new ScheduledFactory(clock, root.contextProvider, this.moduleOptionProvider, 1);
        this.batterySignalFactory = new MultiSourceFactory(clock, root.preferencesProvider, root.batteryProvider, root.audioProvider, 2);
        this.memorySignalFactory = new GaugeFactory(this.configurationProvider, clock, 4);
        this.optionValueFactory = new OptionFactory(this.moduleOptionProvider, 7);
        this.configurationValueFactory = new ConfigurationValueFactory(configuration);
        this.configurationDelegateFactory = new DelegatingFactory(this.configurationValueFactory, 6);
        this.environmentSignalFactory = new EnvironmentFactory(root.contextProvider, clock, 4);
        this.configMergeFactory = new MergedFactory(this.configSourceFactory, this.configSourceProvider, 4);
        // Binding with no instance behind it.
        FactoryTypeProvider placeholder = InstanceProvider.ofNullable(null);
        this.placeholderInstance = (InstanceProvider) placeholder;
        this.placeholderSignalFactory = new PlaceholderFactory(placeholder, 3);
        this.settingsSignalFactory = new SettingsSignalFactory(this.configurationFactory, root.executorProvider, root.settingsProvider);
        this.contextClockFactory = new ClockedFactory(clock, root.contextProvider, 2);
        this.locationValueProvider = Providers.cached(new LocationFactory(root.locationProvider, root.contextProvider, clock, 1));
        this.locationSignalFactory = new GaugeFactory(this.locationValueProvider, clock, 3);
        this.windowSignalFactory = new MultiSourceFactory(clock, root.contextProvider, root.executorProvider, root.windowInfoFactory, 3);
        this.displaySignalFactory = new DisplayFactory(clock, root.contextProvider, 3);
        this.clockValueFactory = new WrappedFactory(clock, 5);
        this.telephonySignalFactory = new TelephonyFactory(root.telephonyProvider, clock, root.contextProvider, 4);
        this.timeSignalFactory = new TimeFactory(clock, 4);
        this.screenSignalFactory = new DelegatingFactory(root.screenProvider, 5);
        this.storageSignalFactory = new CombinedFactory(clock, root.storageProvider, 4);
        this.preferencesValueProvider = Providers.cached(new PreferenceFactory(root.preferencesProvider, 2));
        this.consentSignalFactory = new ConsentSignalFactory(root.uiExecutor, this.moduleFlagProvider, root.consentProvider, this.configurationProvider, this.configurationFactory, this.preferencesValueProvider, root.preferencesProvider, root.appSetIdProvider);
        this.contextMergeFactory = new MergedFactory(clock, root.contextProvider, 5);
        // A second null binding, wrapped by WrappedFactory rather than PlaceholderFactory.
        // emptyInstance keeps a typed reference to it.
        FactoryTypeProvider emptyFactory = InstanceProvider.ofNullable(null);
        this.emptyInstance = (InstanceProvider) emptyFactory;
        this.emptySignalFactory = new WrappedFactory(emptyFactory, 4);
        this.flagSignalFactory = new FlagPairFactory(this.defaultsProvider, this.flagProvider, 3);
        this.memorySignalSourceFactory = new KeyedFactory(clock, root.memoryProvider, this.configurationFactory, this.moduleFlagProvider, 1);
        this.cpuSignalFactory = new CpuFactory(clock, root.cpuProvider, 4);
        this.versionSignalFactory = new VersionSignalFactory(root.uiExecutor, this.moduleFlagProvider, this.configurationProvider, this.configurationFactory, root.versionInfo);
        this.clockConfigFactory = new TimedFactory(clock, this.configurationFactory, 6);
        this.storageStateFactory = new StorageStateFactory(root.contextProvider, root.storageProvider, root.uiExecutor, clock, 0);
        this.installerSignalFactory = new InstallerFactory(clock, this.configurationFactory, root.installerProvider, 1);
        this.contextValueFactory = new SingleSourceFactory(root.contextProvider, 4);
        this.executorSignalFactory = new KeyedFactory(root.contextProvider, clock, this.configurationFactory, root.executorProvider, 3);
        this.clockOnlyFactory = new ClockFactory(clock, 2);
        // The two constructor arguments equal the counts of calls that follow: 36 addAdd calls and
        // 1 addRemove call.
        DynamicHolder builder = new DynamicHolder(36, 1);
        builder.addRemove(this.clockSignalFactory);
        builder.addAdd(this.cacheSignalFactory);
        builder.addAdd(this.adIdSignalFactory);
        builder.addAdd(this.executorConfigFactory);
        builder.addAdd(this.optionSignalFactory);
        builder.addAdd(this.batterySignalFactory);
        builder.addAdd(this.memorySignalFactory);
        builder.addAdd(this.optionValueFactory);
        builder.addAdd(this.configurationDelegateFactory);
        builder.addAdd(this.environmentSignalFactory);
        builder.addAdd(this.configMergeFactory);
        builder.addAdd(this.placeholderSignalFactory);
        builder.addAdd(this.settingsSignalFactory);
        builder.addAdd(this.contextClockFactory);
        builder.addAdd(this.locationSignalFactory);
        builder.addAdd(this.windowSignalFactory);
        // Two entries come straight from the root settings instead of from factories built in this
        // constructor: adIdProvider here and clientInfoProvider two lines below.
        builder.addAdd(this.root.adIdProvider);
        builder.addAdd(this.displaySignalFactory);
        builder.addAdd(this.root.clientInfoProvider);
        builder.addAdd(this.clockValueFactory);
        builder.addAdd(this.telephonySignalFactory);
        builder.addAdd(this.timeSignalFactory);
        builder.addAdd(this.screenSignalFactory);
        builder.addAdd(this.storageSignalFactory);
        builder.addAdd(this.consentSignalFactory);
        builder.addAdd(this.contextMergeFactory);
        builder.addAdd(this.emptySignalFactory);
        builder.addAdd(this.flagSignalFactory);
        builder.addAdd(this.memorySignalSourceFactory);
        builder.addAdd(this.cpuSignalFactory);
        builder.addAdd(this.versionSignalFactory);
        builder.addAdd(this.clockConfigFactory);
        builder.addAdd(this.storageStateFactory);
        builder.addAdd(this.installerSignalFactory);
        builder.addAdd(this.contextValueFactory);
        builder.addAdd(this.executorSignalFactory);
        builder.addAdd(this.clockOnlyFactory);
        // The built result is the whole set of signal factories. Only signalGeneratorFactory
        // consumes it.
        this.signalFactories = builder.build();
        Settings2 parent = this.root;
        // appSignalsProvider is built from the root logger provider, and appSignals() returns its
        // value.
        this.appSignalsProvider = Providers.cached(new SingleSourceFactory(parent.loggerProvider, 7));
        this.signalGeneratorFactory = new SignalGeneratorFactory(parent.contextProvider, this.signalFactories, this.appSignalsProvider, parent.errorReporterProvider);
        // requestFactory gathers the gatherer, the configuration sources, the context signal, the
        // session tracker, the defaults and the signal generator. It joins the two branches of the
        // graph.
        this.requestFactory = new RequestFactory(this.signalGathererProvider, parent.executorProvider, this.configSourceFactory, this.contextSignalFactory, this.configSourceProvider, this.gathererConfigProvider, parent.sessionTracker, this.defaultsProvider, this.signalGeneratorFactory, this.configurationFactory);
        // resultProvider combines the gatherer, sourcesProvider and requestFactory, and result()
        // returns its value.
        this.resultProvider = Providers.cached(new TripleFactory(this.signalGathererProvider, this.sourcesProvider, this.requestFactory, 0));
    }

    @Override
    public final AppSignals appSignals() {
        // The cast throws ClassCastException if the provider returns something other than an
        // AppSignals.
        return (AppSignals) this.appSignalsProvider.get();
    }

    @Override
    public final FutureResult result() {
        return (FutureResult) this.resultProvider.get();
    }
}
