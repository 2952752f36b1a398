/*
 * Builds one ad-loading component by constructing a large graph of factories and suppliers in its
 * constructor, then exposes a few entry points over that graph. The constructor takes a root
 * settings object, the ad config, and a set of modules and holders. It assigns each field in
 * dependency order, so every factory receives values that earlier lines have already set. Shared
 * pieces such as adFormat, extrasProvider, the thread pool instance and the root's providers go
 * into many factories. Groups of factories are gathered into ProviderList, ProviderMap and
 * DynamicHolder sets. adLoader and eventEmitter read two of the finished suppliers, and the two
 * subcomponent methods create child components that receive the root and this component.
 */
package app.component;

import ads.client.DynamicHolder;
import app.analytics.AttributionFactories;
import app.analytics.ExecutorFactories;
import app.analytics.RendererFactories;
import app.analytics.RequestModule;
import app.analytics.SignalFactories;
import app.analytics.SignalHolder;
import app.analytics.StartTimeFactory;
import app.analytics.TimeoutFactories;
import cache.CacheFactory;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import network.NetworkDefaults;
import runtime.ObjectUtils;
import signal.ListenerFactory;
import signal.MultiCallback;
import util.ResultUtils;

/**
 * Extends AdComponent and overrides four of its methods. All state lives in public fields that the
 * constructor assigns once each. No method of this class reassigns them after construction.
 */
public final class AppComponent extends AdComponent {

    /**
     * Assigned by the field initializer, which runs before any constructor statement. So self is
     * already non-null when the constructor wraps it in InstanceProvider.of and hands it to
     * payload, session and mediation factories. Those factories therefore hold this component
     * while it is still being constructed; they must not resolve it until construction has
     * finished.
     */
    public final AppComponent self = this;
    /**
     * The root settings object. Its providers feed most factories built in the constructor, and
     * the same reference is handed to every subcomponent created by nativeSubcomponent and
     * layoutSubcomponent.
     */
    public final Settings2 parent;
    /**
     * Stores adConfig. The constructor passes the adConfig parameter itself, not this field, to
     * SignalConfigFactory and RendererJobFactory, so both see the same object the field holds.
     */
    public final NativeAdConfig config;
    /**
     * Fields from here through tokenWrapper are not final, but the constructor still assigns each
     * of them once. adFormat is assigned first because requestInfoProvider, signalAggregator and
     * many later factories take it as an input.
     */
    public AdFormatFactory adFormat;
    public ValueSupplier handlerProvider;
    public ValueSupplier startTimeProvider;
    public ValueSupplier requestInfoProvider;
    public SignalAggregatorFactory signalAggregator;
    public KeystoreFactory keystore;
    public ValueSupplier workQueueProvider;
    public ValueSupplier fetcherProvider;
    public ValueSupplier signalsProvider;
    public ValueSupplier rendererProvider;
    public ProviderMap signalTypeMap;
    public NativeProcessorFactory nativeProcessor;
    public ValueSupplier impressionEventProvider;
    public ProviderList attributionSet;
    public ValueSupplier payloadProvider;
    public ProviderList collectorSet;
    public ValueSupplier validatorProvider;
    public ValueSupplier infoProvider;
    public ValueSupplier signalPipelineProvider;
    public ValueSupplier storageProvider;
    public ComponentProvider networkAdapter;
    public ValueSupplier defaultsProvider;
    public TelemetryFactory telemetry;
    public TelemetryContextFactory telemetryContext;
    public TelemetryClockFactory telemetryClock;
    public TelemetryReporterFactory telemetryReporter;
    public ValueSupplier dispatchProvider;
    public ProviderList signalSourceSet;
    public SignalSetFactory signalSet;
    public ValueSupplier listenerProvider;
    public TrackingFactory npaSetting;
    public InspectorDataFactory inspectorServerData;
    public ProviderMap measurementSettingMap;
    public ValueSupplier extrasProvider;
    public CookieFactory cookieSetting;
    public BrowserSettingFactory renderInBrowserSetting;
    public ValueSupplier urlOptOutProvider;
    public ConsentFactory verticalOptOutSetting;
    public MeasurementConfigFactory consentConfigSetting;
    public InspectorGestureFactory inspectorGestureSetting;
    public TestModeFactory testModeSetting;
    public ProviderMap settingMap;
    public MergedMapProvider settingsDispatcher;
    public QueryDataFactory queryData;
    public ValueSupplier webBridgeProvider;
    public ValueSupplier adapterListProvider;
    public ValueSupplier modelProvider;
    public WebBridgeFactory usageBridge;
    public InstanceProvider adapterInstance;
    public ValueSupplier jobProvider;
    public ValueSupplier jobInfoProvider;
    public ValueSupplier batchEventProvider;
    public ValueSupplier fetchEventProvider;
    public ValueSupplier responseParserProvider;
    public DecoderFactory decoder;
    /**
     * A MultiCallback built in the constructor from hostModule. It is a separate object from the
     * callbackModule constructor parameter, which goes to AdapterListFactory instead.
     */
    public MultiCallback multiCallback;
    public ValueSupplier frameProvider;
    public EventEmitterFactory frameEventEmitter;
    public JsonSerializerFactory jsonSerializer;
    public ValueSupplier serializedJobProvider;
    public ValueSupplier listenerInfoProvider;
    public ValidatorFactory threadValidator;
    public EntrySetFactory entrySet;
    public ContextParamsFactory contextParams;
    public FeedbackFactory feedback;
    public SignalConfigFactory signalConfig;
    public WrapperFactory configWrapper;
    public ProviderList configSet;
    public HookFactory hook;
    public ValueSupplier backgroundListenerProvider;
    public ValueSupplier backgroundInfoProvider;
    public AdapterStatusFactory adapterStatus;
    public UploadFactory upload;
    public BannerRendererFactory bannerRenderer;
    public ListenerInfoFactory backgroundListenerInfo;
    public SignalPipelineFactory contextPipeline;
    public MetricsCollectorFactory deviceMetrics;
    public GestureEventFactory extrasGestureEvent;
    public ConsentFactory configConsent;
    public WindowEventFactory windowEvent;
    public ValidatorFactory windowValidator;
    public EventEmitterFactory contextEventEmitter;
    public ModelFactory jsonModel;
    public MeasurementConfigFactory adapterMeasurementConfig;
    public InstallInfoFactory installInfo;
    public ImpressionEventFactory contextImpressionEvent;
    public ValueSupplier cacheParserProvider;
    public GestureEventFactory cacheGestureEvent;
    public MetricsCollectorFactory packageMetrics;
    public ExchangeDataFactory contextExchangeData;
    public WrapperFactory threadWrapper;
    public RequestAttributeFactory requestAttribute;
    public TestModeFactory threadTestMode;
    public ValidatorFactory browserValidator;
    public JobFactory locationJob;
    public ValueSupplier deviceTrackingProvider;
    public ZoneSignalFactory zoneSignal;
    public ModelFactory contextModel;
    public InstanceProvider tokenInstance;
    public WrapperFactory tokenWrapper;
    /**
     * Every field from here to the end is final, so Java requires the constructor to assign each
     * exactly once before it returns. Reassigning one anywhere else would not compile.
     */
    public final BatchEventFactory queueBatchEvent;
    public final ContextParamsFactory nativeLibraryParams;
    public final EngagementFactory settingsEngagement;
    public final EnvironmentSignalFactory environmentSignal;
    public final DispatchFactory formatDispatch;
    public final RecordFactory record;
    public final FrameFactory storeFrame;
    public final OptOutFactory contextOptOut;
    public final ContextParamsFactory executorParams;
    public final ApiLevelFactory threadApiLevel;
    /**
     * Result of DynamicHolder.build over 39 factories: entrySet added through addRemove, followed
     * by 38 addAdd calls. RuntimeSignalFactory receives this set.
     */
    public final ProviderList signalFactorySet;
    public final RuntimeSignalFactory runtimeSignal;
    public final RenderEngineFactory renderEngine;
    public final GestureWatcherFactory gestureWatcher;
    public final ValueSupplier gestureBatchProvider;
    public final ValueSupplier gestureStorageProvider;
    public final ProviderList lifecycleSet;
    public final ValueSupplier eventEmitterProvider;
    public final ZoomEventFactory zoomEvent;
    public final ValueSupplier sharedExecutorProvider;
    public final ValueSupplier preloaderProvider;
    public final RendererJobFactory rendererJob;
    public final BackgroundFetchFactory backgroundFetch;
    public final SharedHostFactory sharedHost;
    public final NativeRecursiveRendererFactory recursiveRenderer;
    public final ProviderMap recursiveRendererMap;
    /**
     * The InstanceProvider that wraps this component. MediationAdapterFactory receives it through
     * this field, while PayloadFactory and SessionAdapterFactory receive it through the uncast
     * local.
     */
    public final InstanceProvider selfInstance;
    public final PayloadFactory thirdPartyPayload;
    public final RendererEntryFactory thirdPartyRenderer;
    public final TokenFactory token;
    public final SessionAdapterFactory sessionAdapter;
    public final RendererEntryFactory rtbRenderer;
    public final ProviderMap rendererMap;
    public final ValueSupplier apiLevelProvider;
    public final ValueSupplier lazyPayloadProvider;
    public final ValueSupplier adSettingsHookProvider;
    public final ConsentFactory webViewConsent;
    public final ValueSupplier unifiedOptionsProvider;
    public final ValueSupplier cacheFactoryProvider;
    public final ValueSupplier contentNativeProvider;
    public final PlacementManagerFactory placementManager;
    public final UnifiedMediaFactory unifiedMedia;
    public final FirstPartyMediaFactory firstPartyMedia;
    public final MediationAdapterFactory firstPartyRenderer;
    public final ProviderMap firstPartyRendererMap;
    public final ValueSupplier urlJobProvider;
    public final ValueSupplier orchestratorProvider;
    public final RenderSchedulerFactory renderScheduler;
    public final AdChoicesFactory adChoices;
    public final ValueSupplier exchangeDataProvider;
    public final ProviderList adChoicesSet;
    public final ValueSupplier adChoicesConsentProvider;
    public final InstanceProvider emptyInstance;
    public final EventTimerFactory eventTimer;
    public final LocaleFactory locale;
    public final UploadRequestFactory uploadRequest;
    public final RequestTrackerFactory requestTracker;
    public final LoadStateFactory loadState;
    public final HttpSenderFactory httpSender;
    public final NetworkSignalFactory networkSignal;
    public final ProviderMapFactory networkSignalMap;
    public final VideoDataFactory queueVideoData;
    public final ValueSupplier zoneDataProvider;
    public final ValueSupplier keyEventProvider;
    public final ValueSupplier requestVideoDataProvider;
    public final ValueSupplier taskAggregateProvider;
    public final FrameFactory objectFrame;
    public final ConfigValueFactory hostConfigValue;
    public final EngagementFactory frameEngagement;
    public final GeoTrackerFactory geoTracker;
    public final ValueSupplier geoEngagementProvider;
    public final ProviderList querySet;
    public final QueryGroupFactory queryGroup;
    public final JoinTaskFactory joinTask;
    public final NetworkUsageFactory networkUsage;
    public final AudioUsageFactory audioUsage;
    public final GroupUsageFactory groupUsage;
    public final LocalUsageFactory localUsage;
    public final EnvironmentValueFactory environmentValue;
    public final ValueTrackerFactory valueTracker;
    public final JobUsageFactory jobUsage;
    public final ValueSupplier adLoaderProvider;
    public final SignalPipelineFactory objectPipeline;
    public final MediaHostFactory mediaHost;
    public final VideoBridgeFactory videoBridge;
    public final ResponseParserFactory objectResponseParser;
    public final QueryHostFactory queryHost;
    public final ExtraEventFactory extraEvent;
    public final UiBridgeFactory uiBridge;
    public final ValueSupplier hostEventProvider;
    public final RenderZoneFactory renderZone;
    public final RequestConfigFactory requestConfig;
    public final WebBridgeFactory queueWebBridge;
    public final ValueSupplier jobStorageProvider;
    public final ListenerFactory objectListener;
    public final TestModeFactory hostTestMode;
    public final HandlerFactory hostHandler;
    public final PolicyHostFactory policyHost;
    public final NotifyHostFactory notifyHost;
    public final ValueSupplier queueExtrasProvider;
    public final ValueSupplier jobDispatchProvider;
    public final ValueSupplier orientationConfigProvider;
    public final BidJobFactory bidJob;
    public final ReportHostFactory reportHost;
    public final NotifyHostFactory defaultNotifyHost;
    public final ValueSupplier gestureExchangeProvider;
    public final ZoneBridgeFactory zoneBridge;
    public final MediaHostFactory secondaryMediaHost;
    public final ProviderList bridgeSet;
    public final ValueSupplier bridgeWrapperProvider;
    public final OpenHostFactory openHost;
    public final DefaultHostFactory defaultHost;
    public final WorkFactory work;
    public final TrackingHostFactory trackingHost;
    public final ConsentFactory hostConsent;
    public final ListenerInfoFactory frameListenerInfo;
    public final OpenHostFactory secondaryOpenHost;
    public final BindingFactory binding;
    public final ProviderList bindingSet;
    public final ValueSupplier bindingOptOutProvider;

    /**
     * Each constructor argument below is evaluated when its line runs. Moving a line above the
     * assignment of a field it reads would pass that field's current value, null, into the
     * factory. The lines therefore stay in dependency order: every field is assigned before the
     * first line that reads it.
     */
    public AppComponent(Settings2 root, EventBusModule eventBusModule, NativeAdConfig adConfig, QueueModule queueModule, UsageModule usageModule, RequestModule requestModule, ObjectUtils objectUtils, HostModule hostModule, ViewModule viewModule, MultiCallback callbackModule, AdapterHolder adapterHolder, TokenHolder tokenHolder) {
        this.parent = root;
        this.config = adConfig;
        // A single InstanceProvider read from a static field and passed into dozens of factories
        // below. All of them hold this same object, so any state it carries is shared across the
        // whole graph.
        InstanceProvider threadPool = com.onesignal.n1_2.z;
        this.adFormat = new AdFormatFactory(viewModule);
        // The supplier returned by Providers.cached is stored once and later handed to
        // signalAggregator, runtimeSignal, adSettingsHookProvider, renderScheduler, networkSignal
        // and jobUsage. All six therefore share whatever this one wrapper yields.
        this.handlerProvider = Providers.cached(new HandlerFactory(root.debugSettingsProvider, 3));
        this.startTimeProvider = Providers.cached(StartTimeFactory.INSTANCE);
        // Takes adFormat and startTimeProvider from the two assignments above. The same supplier
        // is later given to signalAggregator, payloadProvider, batchEventProvider and upload.
        this.requestInfoProvider = Providers.cached(new RequestInfoFactory(root.requestIdProvider, root.versionInfoFactory, this.adFormat, this.startTimeProvider, SignalFactories.idleSignals));
        this.signalAggregator = new SignalAggregatorFactory(root.configInstance, root.contextFactory, root.executorFactory, this.adFormat, SignalFactories.idleSignals, this.handlerProvider, this.requestInfoProvider);
        this.keystore = new KeystoreFactory(root.contextFactory);
        this.workQueueProvider = Providers.cached(WorkQueueFactory.INSTANCE);
        // Built after keystore and workQueueProvider, which it takes. The resulting supplier is
        // reused by nativeProcessor, jobProvider, unifiedOptionsProvider and placementManager.
        this.fetcherProvider = Providers.cached(new FetcherFactory(root.contextFactory, this.keystore, root.executorFactory, ExecutorFactories.backgroundExecutor, this.workQueueProvider, 0));
        this.signalsProvider = Providers.cached(SignalFactories.signalsModule);
        this.rendererProvider = Providers.cached(RendererFactories.rendererModule);
        int mapSizeHint = ProviderMap.SIZE_HINT;
        // LinkedHashMap keeps insertion order, so this map holds SIGNALS first and RENDERER
        // second. Each requireNonNull throws NullPointerException with the message "provider"
        // before the entry is put, so a null supplier stops the constructor instead of entering
        // the map.
        AbstractMap signalTypes = new LinkedHashMap<>(ResultUtils.capacity(2));
        Objects.requireNonNull(this.signalsProvider, "provider");
        signalTypes.put(ProviderKey.SIGNALS, this.signalsProvider);
        Objects.requireNonNull(this.rendererProvider, "provider");
        signalTypes.put(ProviderKey.RENDERER, this.rendererProvider);
        this.signalTypeMap = new ProviderMap(signalTypes);
        // Takes fetcherProvider and the two-entry signalTypeMap. Its result then feeds
        // impressionEventProvider on the next line.
        this.nativeProcessor = new NativeProcessorFactory(this.fetcherProvider, this.signalTypeMap);
        this.impressionEventProvider = Providers.cached(new ImpressionEventFactory(threadPool, this.nativeProcessor, 1));
        int setSizeHint = ProviderList.SIZE_HINT;
        List attributions = new ArrayList<>(2);
        attributions.add(AttributionFactories.attribution);
        attributions.add(SignalHolder.collectorOne);
        // The first list holds two entries in add order, attribution then collectorOne, and the
        // second list is empty. The ArrayList capacity of 2 equals the number of adds.
        this.attributionSet = new ProviderList(attributions, Collections.emptyList());
        // Depends on requestInfoProvider and the attributionSet just built. signalPipelineProvider
        // later takes this supplier.
        this.payloadProvider = Providers.cached(new PayloadFactory(this.requestInfoProvider, this.attributionSet, root.backgroundExecutorProvider, 3));
        List collectors = new ArrayList<>(1);
        collectors.add(SignalHolder.collectorTwo);
        this.collectorSet = new ProviderList(collectors, Collections.emptyList());
        this.validatorProvider = Providers.cached(new ValidatorFactory(this.workQueueProvider, 3));
        this.infoProvider = Providers.cached(new InfoFactory(this.collectorSet, this.validatorProvider, 7));
        // Joins payloadProvider and infoProvider with threadPool. infoProvider in turn needs
        // collectorSet and validatorProvider, so the order collectors, validator, info, pipeline
        // must hold.
        this.signalPipelineProvider = Providers.cached(new SignalPipelineFactory(this.payloadProvider, threadPool, this.infoProvider, 0));
        this.storageProvider = Providers.cached(new StorageFactory(root.persistentStoreProvider, root.configInstance, 4));
        // Pairs objectUtils with storageProvider. decoder, objectFrame, objectPipeline,
        // objectResponseParser, renderZone, objectListener, bidJob and zoneBridge are later built
        // from that same pair, so all of them share one storage supplier.
        this.networkAdapter = new ComponentProvider(objectUtils, this.storageProvider);
        // Wraps a static default from another class. The same supplier is passed to
        // telemetryReporter, gestureWatcher and networkSignal.
        this.defaultsProvider = Providers.cached(com.onesignal.b1_2.u);
        // The telemetry chain runs telemetry, telemetryContext, telemetryClock, telemetryReporter,
        // dispatchProvider, and each step takes the one before it. telemetryContext is also given
        // to gestureWatcher further down.
        this.telemetry = new TelemetryFactory(root.contextFactory);
        this.telemetryContext = new TelemetryContextFactory(this.telemetry, root.appInfoProvider);
        this.telemetryClock = new TelemetryClockFactory(this.telemetryContext, root.clockFactory);
        this.telemetryReporter = new TelemetryReporterFactory(this.defaultsProvider, this.telemetryClock);
        this.dispatchProvider = Providers.cached(new DispatchFactory(this.telemetryReporter, threadPool, 4));
        // The adds below alternate between the two lists. Each list keeps only its own add order,
        // so signalSources ends as pipeline then dispatch, and signalSourceCollections as
        // impression provider then network adapter.
        List signalSources = new ArrayList<>(2);
        List signalSourceCollections = new ArrayList<>(2);
        signalSourceCollections.add(this.impressionEventProvider);
        signalSources.add(this.signalPipelineProvider);
        signalSourceCollections.add(this.networkAdapter);
        signalSources.add(this.dispatchProvider);
        // ProviderList takes two lists in a fixed order. The first holds the entries added one by
        // one; the second holds the entries this code groups as collections. Here that gives 2 and
        // 2: the pipeline and dispatch providers in the first list, the impression provider and
        // network adapter in the second. Putting an entry in the wrong list changes how the set is
        // assembled, even though both lists accept any provider.
        this.signalSourceSet = new ProviderList(signalSources, signalSourceCollections);
        this.signalSet = new SignalSetFactory(this.signalSourceSet);
        // Built from signalSet and the root UI executor. The resulting supplier is widely shared:
        // listenerInfoProvider, renderEngine, thirdPartyRenderer, rtbRenderer, renderScheduler,
        // groupUsage, jobUsage and adLoaderProvider all take it.
        this.listenerProvider = Providers.cached(new ListenerFactory(threadPool, root.uiExecutorProvider, this.signalSet, 6));
        this.npaSetting = new TrackingFactory(root.measurementFactory, 0);
        this.inspectorServerData = new InspectorDataFactory(root.appSettingsProvider, 0);
        // Two string keys map to the NPA and inspector server data factories. Insertion order is
        // kept, and requireNonNull guards each value as in signalTypes.
        AbstractMap measurementSettings = new LinkedHashMap<>(ResultUtils.capacity(2));
        Objects.requireNonNull(this.npaSetting, "provider");
        measurementSettings.put("setAppMeasurementNPA", this.npaSetting);
        Objects.requireNonNull(this.inspectorServerData, "provider");
        measurementSettings.put("setInspectorServerData", this.inspectorServerData);
        this.measurementSettingMap = new ProviderMap(measurementSettings);
        this.extrasProvider = Providers.cached(new ExtrasBundleFactory(viewModule, root.contextFactory, 2));
        this.cookieSetting = new CookieFactory(this.extrasProvider, 0);
        this.renderInBrowserSetting = new BrowserSettingFactory(root.browserProvider, 0);
        this.urlOptOutProvider = Providers.cached(new OptOutFactory(root.clockFactory, 0));
        this.verticalOptOutSetting = new ConsentFactory(root.clockFactory, 1);
        this.consentConfigSetting = new MeasurementConfigFactory(root.contextFactory, 0);
        this.inspectorGestureSetting = new InspectorGestureFactory(root.appSettingsProvider, 1);
        this.testModeSetting = new TestModeFactory(root.appSettingsProvider, 0);
        // The builder is given 7, and exactly seven put calls follow. urlOptOutProvider goes in as
        // a cached supplier, whereas the other six values are factories used directly.
        ProviderMapBuilder settings = new ProviderMapBuilder(7);
        settings.put("setCookie", this.cookieSetting);
        settings.put("setRenderInBrowser", this.renderInBrowserSetting);
        settings.put("contentUrlOptedOutSetting", this.urlOptOutProvider);
        settings.put("contentVerticalOptedOutSetting", this.verticalOptOutSetting);
        settings.put("setAppMeasurementConsentConfig", this.consentConfigSetting);
        settings.put("setInspectorGesture", this.inspectorGestureSetting);
        settings.put("setTestMode", this.testModeSetting);
        this.settingMap = settings.build();
        // Combines the two-key map and the seven-key map. All nine keys are distinct strings, so
        // no setting name appears in both. The merged provider goes only to adLoaderProvider.
        this.settingsDispatcher = new MergedMapProvider(this.measurementSettingMap, this.settingMap);
        this.queryData = new QueryDataFactory(root.signalExecutorProvider, root.networkProvider, root.scheduledExecutorProvider, root.adapterRegistryProvider);
        this.webBridgeProvider = Providers.cached(new WebBridgeFactory(viewModule, this.startTimeProvider, 2));
        // Receives the callbackModule constructor parameter, not the multiCallback field, which is
        // assigned later. adapterListProvider is reused by preloaderProvider, recursiveRenderer,
        // urlJobProvider and renderScheduler.
        this.adapterListProvider = Providers.cached(new AdapterListFactory(callbackModule, root.backgroundExecutorProvider, this.queryData, this.webBridgeProvider, root.timerProvider));
        this.modelProvider = Providers.cached(new ModelFactory(root.contextFactory, root.versionInfoFactory, 6));
        // A second WebBridgeFactory, built from usageModule and modelProvider. It is a different
        // object from webBridgeProvider and goes into lifecycleSet.
        this.usageBridge = new WebBridgeFactory(usageModule, this.modelProvider, 3);
        // ofNullable accepts a null adapterHolder, and the cast narrows the returned type for this
        // field. jobProvider and adapterMeasurementConfig both take this provider.
        this.adapterInstance = (InstanceProvider) InstanceProvider.ofNullable(adapterHolder);
        // jobProvider is the shared input of jobInfoProvider, exchangeDataProvider,
        // zoneDataProvider, hostEventProvider, jobStorageProvider and jobDispatchProvider.
        this.jobProvider = Providers.cached(new JobFactory(this.fetcherProvider, this.adapterInstance, 2));
        this.jobInfoProvider = Providers.cached(new InfoFactory(this.jobProvider, threadPool, 5));
        this.batchEventProvider = Providers.cached(new BatchEventFactory(this.requestInfoProvider, root.requestIdProvider, 1));
        this.fetchEventProvider = Providers.cached(new FetchEventFactory(this.validatorProvider, root.adapterRegistryProvider, root.versionInfoFactory, 1));
        // Pairs batchEventProvider with fetchEventProvider. The same two suppliers are paired
        // again in taskAggregateProvider and orientationConfigProvider.
        this.responseParserProvider = Providers.cached(new ResponseParserFactory(this.batchEventProvider, threadPool, this.fetchEventProvider, 0));
        this.decoder = new DecoderFactory(objectUtils, this.storageProvider, threadPool, 1);
        this.multiCallback = new MultiCallback(hostModule, 3);
        this.frameProvider = Providers.cached(new FrameFactory(root.appSettingsProvider, this.adFormat, this.startTimeProvider, 0));
        this.frameEventEmitter = new EventEmitterFactory(this.frameProvider, threadPool, 3);
        this.jsonSerializer = new JsonSerializerFactory(this.extrasProvider);
        // Needs extrasProvider and jsonSerializer, which are assigned above. jsonModel and
        // renderEngine later take this supplier as well.
        this.serializedJobProvider = Providers.cached(new JobFactory(this.extrasProvider, this.jsonSerializer, 3));
        this.listenerInfoProvider = Providers.cached(new ListenerInfoFactory(this.listenerProvider, this.extrasProvider, 2));
        // Same class as validatorProvider but a new object with threadPool as input.
        // ValidatorFactory is also built separately for windowValidator and browserValidator, each
        // with its own input and trailing int.
        this.threadValidator = new ValidatorFactory(threadPool, 4);
        this.entrySet = new EntrySetFactory(this.threadValidator, root.uiExecutorProvider, 4);
        this.contextParams = new ContextParamsFactory(threadPool, this.adFormat, this.serializedJobProvider, root.clockFactory, 2);
        this.feedback = new FeedbackFactory(eventBusModule);
        // Built from the adConfig parameter. configWrapper wraps it, and the orchestrator receives
        // it directly.
        this.signalConfig = new SignalConfigFactory(adConfig);
        this.configWrapper = new WrapperFactory(this.signalConfig, 3);
        List configSources = new ArrayList<>(1);
        List configCollections = new ArrayList<>(1);
        configCollections.add(this.configWrapper);
        configSources.add(SignalFactories.idleSignals);
        // One idle-signal entry in the first list and configWrapper in the second. hook,
        // contextPipeline and configConsent all take this set.
        this.configSet = new ProviderList(configSources, configCollections);
        this.hook = new HookFactory(threadPool, this.feedback, this.extrasProvider, this.configSet, 4);
        this.backgroundListenerProvider = Providers.cached(new ListenerFactory(root.backgroundExecutorProvider, root.versionInfoFactory, this.adFormat, 3));
        // backgroundListenerProvider must exist first because it is an input here.
        // backgroundInfoProvider is later paired with queueModule in adChoices, queueVideoData,
        // videoBridge, uiBridge, queueWebBridge and queueExtrasProvider, and it also feeds
        // adapterStatus and upload.
        this.backgroundInfoProvider = Providers.cached(new InfoFactory(root.backgroundExecutorProvider, this.backgroundListenerProvider, 2));
        this.adapterStatus = new AdapterStatusFactory(this.backgroundInfoProvider);
        this.upload = new UploadFactory(this.adapterStatus, root.cacheProvider, this.backgroundInfoProvider, this.modelProvider, this.adFormat, this.requestInfoProvider, 0);
        this.bannerRenderer = new BannerRendererFactory(root.consentProvider, this.adFormat, root.contextFactory, root.locationProvider);
        this.backgroundListenerInfo = new ListenerInfoFactory(root.backgroundExecutorProvider, this.adFormat, 4);
        this.contextPipeline = new SignalPipelineFactory(threadPool, root.contextFactory, this.configSet, 1);
        this.deviceMetrics = new MetricsCollectorFactory(threadPool, root.deviceInfoProvider, root.connectivityProvider, root.userAgentProvider, 2);
        this.extrasGestureEvent = new GestureEventFactory(this.extrasProvider, threadPool, 4);
        this.configConsent = new ConsentFactory(this.configSet, 7);
        this.windowEvent = new WindowEventFactory(viewModule);
        this.windowValidator = new ValidatorFactory(this.windowEvent, 6);
        this.contextEventEmitter = new EventEmitterFactory(root.contextFactory, threadPool, 4);
        this.jsonModel = new ModelFactory(this.jsonSerializer, this.serializedJobProvider, 4);
        this.adapterMeasurementConfig = new MeasurementConfigFactory(this.adapterInstance, 3);
        this.installInfo = new InstallInfoFactory(this.adFormat, root.executorFactory, root.versionInfoFactory);
        this.contextImpressionEvent = new ImpressionEventFactory(threadPool, root.contextFactory, 2);
        this.cacheParserProvider = Providers.cached(new ResponseParserFactory(root.webViewCacheProvider, root.contextFactory, threadPool, 1));
        this.cacheGestureEvent = new GestureEventFactory(this.cacheParserProvider, threadPool, 3);
        this.packageMetrics = new MetricsCollectorFactory(threadPool, root.contextFactory, root.executorFactory, root.packageInfoFactory, 3);
        this.contextExchangeData = new ExchangeDataFactory(threadPool, root.contextFactory, 3);
        this.threadWrapper = new WrapperFactory(threadPool, 5);
        this.requestAttribute = new RequestAttributeFactory(root.nativeLibraryProvider, threadPool, root.contextFactory, 4);
        this.threadTestMode = new TestModeFactory(threadPool, 4);
        this.browserValidator = new ValidatorFactory(root.browserProvider, 5);
        this.locationJob = new JobFactory(threadPool, root.locationProvider, 4);
        // Assigned just before zoneSignal, which takes it. token takes the same supplier later, so
        // both share one tracking source.
        this.deviceTrackingProvider = Providers.cached(new TrackingFactory(root.deviceInfoProvider, 2));
        this.zoneSignal = new ZoneSignalFactory(root.uiExecutorProvider, SignalFactories.idleSignals, root.preferencesProvider, this.extrasProvider, this.adFormat, this.deviceTrackingProvider, root.deviceInfoProvider, root.trackingIdProvider);
        this.contextModel = new ModelFactory(threadPool, root.contextFactory, 5);
        InstanceProvider tokenFactory = InstanceProvider.ofNullable(tokenHolder);
        // The cast does not create a new object: tokenInstance and tokenFactory refer to the same
        // provider. ofNullable allows a null tokenHolder. The uncast local goes to WrapperFactory.
        this.tokenInstance = (InstanceProvider) tokenFactory;
        this.tokenWrapper = new WrapperFactory(tokenFactory, 4);
        this.queueBatchEvent = new BatchEventFactory(this.workQueueProvider, this.startTimeProvider, 3);
        this.nativeLibraryParams = new ContextParamsFactory(threadPool, root.bannerSettingsProvider, this.adFormat, SignalFactories.idleSignals, 1);
        this.settingsEngagement = new EngagementFactory(threadPool, root.appSettingsProvider, 4);
        this.environmentSignal = new EnvironmentSignalFactory(root.uiExecutorProvider, SignalFactories.idleSignals, this.extrasProvider, this.adFormat, root.configInstance);
        this.formatDispatch = new DispatchFactory(threadPool, this.adFormat, 6);
        this.record = new RecordFactory(root.contextFactory, root.locationProvider, root.uiExecutorProvider, threadPool, 0);
        this.storeFrame = new FrameFactory(threadPool, this.adFormat, root.storeProvider, 1);
        this.contextOptOut = new OptOutFactory(root.contextFactory, 4);
        this.executorParams = new ContextParamsFactory(root.contextFactory, threadPool, this.adFormat, root.executorFactory, 3);
        this.threadApiLevel = new ApiLevelFactory(threadPool, 2);
        // The arguments 38 and 1 equal the number of addAdd calls and addRemove calls below.
        // Adding or dropping an entry changes that tally.
        DynamicHolder signalFactories = new DynamicHolder(38, 1);
        signalFactories.addRemove(this.entrySet);
        signalFactories.addAdd(this.contextParams);
        signalFactories.addAdd(this.hook);
        signalFactories.addAdd(this.upload);
        signalFactories.addAdd(this.bannerRenderer);
        signalFactories.addAdd(this.backgroundListenerInfo);
        signalFactories.addAdd(this.contextPipeline);
        signalFactories.addAdd(this.deviceMetrics);
        signalFactories.addAdd(this.extrasGestureEvent);
        signalFactories.addAdd(this.configConsent);
        signalFactories.addAdd(this.windowValidator);
        signalFactories.addAdd(this.contextEventEmitter);
        signalFactories.addAdd(this.jsonModel);
        signalFactories.addAdd(this.adapterMeasurementConfig);
        signalFactories.addAdd(this.installInfo);
        signalFactories.addAdd(this.contextImpressionEvent);
        signalFactories.addAdd(this.cacheGestureEvent);
        signalFactories.addAdd(this.packageMetrics);
        // Two entries come straight from the root, consentProvider and securityProvider, rather
        // than from factories built in this constructor.
        signalFactories.addAdd(this.parent.consentProvider);
        signalFactories.addAdd(this.contextExchangeData);
        signalFactories.addAdd(this.parent.securityProvider);
        signalFactories.addAdd(this.threadWrapper);
        signalFactories.addAdd(this.requestAttribute);
        signalFactories.addAdd(this.threadTestMode);
        signalFactories.addAdd(this.browserValidator);
        signalFactories.addAdd(this.locationJob);
        signalFactories.addAdd(this.zoneSignal);
        signalFactories.addAdd(this.contextModel);
        signalFactories.addAdd(this.tokenWrapper);
        signalFactories.addAdd(this.queueBatchEvent);
        signalFactories.addAdd(this.nativeLibraryParams);
        signalFactories.addAdd(this.settingsEngagement);
        signalFactories.addAdd(this.environmentSignal);
        signalFactories.addAdd(this.formatDispatch);
        signalFactories.addAdd(this.record);
        signalFactories.addAdd(this.storeFrame);
        signalFactories.addAdd(this.contextOptOut);
        signalFactories.addAdd(this.executorParams);
        signalFactories.addAdd(this.threadApiLevel);
        this.signalFactorySet = signalFactories.build();
        // Needs signalFactorySet, so every entry must be added and build called before this line.
        // runtimeSignal then becomes one of renderEngine's ten inputs.
        this.runtimeSignal = new RuntimeSignalFactory(root.contextFactory, this.signalFactorySet, this.handlerProvider, root.scheduledExecutorProvider);
        this.renderEngine = new RenderEngineFactory(this.listenerProvider, root.executorFactory, this.jsonSerializer, this.keystore, this.serializedJobProvider, this.listenerInfoProvider, root.clockFactory, this.workQueueProvider, this.runtimeSignal, this.adFormat);
        // Takes renderEngine and telemetryContext, so it must follow both. Its output feeds
        // gestureBatchProvider, which in turn feeds both gestureStorageProvider and
        // gestureExchangeProvider.
        this.gestureWatcher = new GestureWatcherFactory(root.contextFactory, this.renderEngine, this.defaultsProvider, this.telemetryContext, root.clockFactory);
        this.gestureBatchProvider = Providers.cached(new BatchEventFactory(this.gestureWatcher, root.clockFactory, 2));
        this.gestureStorageProvider = Providers.cached(new StorageFactory(this.gestureBatchProvider, threadPool, 6));
        // The adds interleave, but each list keeps its own order. Sources end as usageBridge,
        // jobInfoProvider, responseParserProvider, frameEventEmitter and gestureStorageProvider,
        // which is five items and matches the capacity. Collections end as decoder and
        // multiCallback.
        List lifecycleSources = new ArrayList<>(5);
        List lifecycleCollections = new ArrayList<>(2);
        lifecycleSources.add(this.usageBridge);
        lifecycleSources.add(this.jobInfoProvider);
        lifecycleSources.add(this.responseParserProvider);
        lifecycleCollections.add(this.decoder);
        lifecycleCollections.add(this.multiCallback);
        lifecycleSources.add(this.frameEventEmitter);
        lifecycleSources.add(this.gestureStorageProvider);
        this.lifecycleSet = new ProviderList(lifecycleSources, lifecycleCollections);
        // Combines hostModule with lifecycleSet. This supplier backs eventEmitter() and is also
        // one input of renderScheduler.
        this.eventEmitterProvider = Providers.cached(new LifecycleHandlerFactory(hostModule, this.lifecycleSet, 0));
        this.zoomEvent = new ZoomEventFactory(viewModule);
        this.sharedExecutorProvider = Providers.cached(ExecutorFactories.sharedExecutor);
        // Takes nine inputs, including zoomEvent and sharedExecutorProvider from the two lines
        // above. renderScheduler later receives the result.
        this.preloaderProvider = Providers.cached(new PreloaderFactory(this.adapterListProvider, root.executorFactory, this.adapterStatus, root.cacheProvider, this.extrasProvider, this.zoomEvent, this.sharedExecutorProvider, root.backgroundExecutorProvider, root.webViewCacheProvider));
        this.rendererJob = new RendererJobFactory(adConfig);
        this.backgroundFetch = new BackgroundFetchFactory(viewModule);
        this.sharedHost = new SharedHostFactory(hostModule);
        // Shares rendererJob, backgroundFetch, sharedHost and adapterListProvider with
        // urlJobProvider further down. Both therefore work over the same objects.
        this.recursiveRenderer = new NativeRecursiveRendererFactory(root.configInstance, this.rendererJob, this.backgroundFetch, this.sharedHost, this.adapterListProvider, this.webBridgeProvider);
        AbstractMap recursiveRenderers = new LinkedHashMap<>(ResultUtils.capacity(1));
        Objects.requireNonNull(this.recursiveRenderer, "provider");
        recursiveRenderers.put("RecursiveRendererNative", this.recursiveRenderer);
        this.recursiveRendererMap = new ProviderMap(recursiveRenderers);
        // Uses of rather than ofNullable because self can never be null here. The same
        // InstanceProvider object is kept as selfInstance and also passed as the plain Factory to
        // thirdPartyPayload and sessionAdapter, so all three refer to one wrapper around this
        // component.
        InstanceProvider selfFactory = InstanceProvider.of(this.self);
        this.selfInstance = (InstanceProvider) selfFactory;
        this.thirdPartyPayload = new PayloadFactory(this.extrasProvider, selfFactory, root.rendererRegistryProvider, 5);
        this.thirdPartyRenderer = new RendererEntryFactory(this.listenerProvider, root.rtbAdapterProvider, root.thirdPartyRendererProvider, this.thirdPartyPayload);
        // Wraps deviceTrackingProvider. rtbRenderer pairs it with sessionAdapter, while
        // thirdPartyRenderer uses root.thirdPartyRendererProvider with thirdPartyPayload. Both
        // renderers share listenerProvider and root.rtbAdapterProvider.
        this.token = new TokenFactory(this.deviceTrackingProvider);
        this.sessionAdapter = new SessionAdapterFactory(this.extrasProvider, selfFactory, root.executorFactory, 3);
        this.rtbRenderer = new RendererEntryFactory(this.listenerProvider, root.rtbAdapterProvider, this.token, this.sessionAdapter);
        // Insertion order puts ThirdPartyRenderer before RtbRendererNative, and requireNonNull
        // guards each entry.
        AbstractMap renderers = new LinkedHashMap<>(ResultUtils.capacity(2));
        Objects.requireNonNull(this.thirdPartyRenderer, "provider");
        renderers.put("ThirdPartyRenderer", this.thirdPartyRenderer);
        Objects.requireNonNull(this.rtbRenderer, "provider");
        renderers.put("RtbRendererNative", this.rtbRenderer);
        this.rendererMap = new ProviderMap(renderers);
        // Wrapped with SingleCheckLazy.asLazy instead of Providers.cached. lazyPayloadProvider on
        // the next line takes this supplier, so it has to be assigned first.
        this.apiLevelProvider = w5.SingleCheckLazy.asLazy(new ApiLevelFactory(root.contextFactory, 0));
        this.lazyPayloadProvider = w5.SingleCheckLazy.asLazy(new PayloadFactory(this.apiLevelProvider, root.backgroundExecutorProvider, threadPool, 1));
        this.adSettingsHookProvider = Providers.cached(new HookFactory(root.contextFactory, root.uiExecutorProvider, root.adSettingsFactory, this.handlerProvider, 0));
        this.webViewConsent = new ConsentFactory(root.webViewFactory, 3);
        // Built from eight inputs, two of which, adSettingsHookProvider and webViewConsent, are
        // created just above. contentNativeProvider and placementManager both take the result.
        this.unifiedOptionsProvider = Providers.cached(new UnifiedOptionsFactory(this.extrasProvider, root.webViewCacheProvider, this.adSettingsHookProvider, root.executorFactory, root.cookieValueFactory, this.fetcherProvider, this.webViewConsent, root.omidProvider));
        this.cacheFactoryProvider = Providers.cached(CacheFactory.INSTANCE);
        this.contentNativeProvider = Providers.cached(new ContentNativeFactory(this.adFormat, root.rendererRegistryProvider, this.unifiedOptionsProvider, this.extrasProvider, root.scheduledExecutorProvider, root.adapterRegistryProvider, root.timerProvider, root.mediationProvider, this.cacheFactoryProvider));
        // Takes sixteen inputs, and many of them are also given to contentNativeProvider, which it
        // receives as well. Both therefore see the same executors, registries and cache factory.
        this.placementManager = new PlacementManagerFactory(this.extrasProvider, this.lazyPayloadProvider, root.webViewCacheProvider, root.executorFactory, root.cookieValueFactory, this.fetcherProvider, this.adFormat, this.contentNativeProvider, this.unifiedOptionsProvider, root.uiExecutorProvider, root.scheduledExecutorProvider, root.adapterRegistryProvider, root.timerProvider, root.mediationProvider, this.cacheFactoryProvider, root.omidProvider);
        this.unifiedMedia = new UnifiedMediaFactory(this.placementManager);
        // Receives placementManager twice: once directly and once inside unifiedMedia, which wraps
        // the same object.
        this.firstPartyMedia = new FirstPartyMediaFactory(this.placementManager, this.unifiedMedia);
        // Uses the selfInstance field, the same provider object given to thirdPartyPayload and
        // sessionAdapter.
        this.firstPartyRenderer = new MediationAdapterFactory(this.selfInstance, threadPool, this.firstPartyMedia, root.firstPartyConfigProvider, this.cacheFactoryProvider, 1);
        AbstractMap firstPartyRenderers = new LinkedHashMap<>(ResultUtils.capacity(1));
        Objects.requireNonNull(this.firstPartyRenderer, "provider");
        firstPartyRenderers.put("FirstPartyRenderer", this.firstPartyRenderer);
        this.firstPartyRendererMap = new ProviderMap(firstPartyRenderers);
        // Shares configInstance, backgroundFetch, sharedHost, rendererJob and adapterListProvider
        // with recursiveRenderer, and adds root.webViewFactory.
        this.urlJobProvider = Providers.cached(new UrlJobFactory(root.configInstance, this.backgroundFetch, this.sharedHost, this.rendererJob, root.webViewFactory, this.adapterListProvider, 0));
        // Takes the three renderer maps, the URL job provider and signalConfig. The maps must be
        // fully populated before this line, because ProviderMap receives the map object itself.
        this.orchestratorProvider = Providers.cached(new OrchestratorFactory(this.recursiveRendererMap, this.rendererMap, this.firstPartyRendererMap, this.urlJobProvider, this.signalConfig, 0));
        // Takes ten inputs: context, listener, adapter list, event emitter, preloader, timer,
        // orchestrator, UI executor, web bridge and handler. All of them are assigned above, so
        // this line has to stay after orchestratorProvider and eventEmitterProvider.
        this.renderScheduler = new RenderSchedulerFactory(root.contextFactory, this.listenerProvider, this.adapterListProvider, this.eventEmitterProvider, this.preloaderProvider, root.timerProvider, this.orchestratorProvider, root.uiExecutorProvider, this.webBridgeProvider, this.handlerProvider);
        this.adChoices = new AdChoicesFactory(queueModule, this.backgroundInfoProvider, 1);
        this.exchangeDataProvider = Providers.cached(new ExchangeDataFactory(this.jobProvider, threadPool, 1));
        List adChoicesSources = new ArrayList<>(2);
        adChoicesSources.add(this.adChoices);
        adChoicesSources.add(this.exchangeDataProvider);
        // Two entries in add order, adChoices then exchangeDataProvider, with an empty second
        // list. adChoicesConsentProvider wraps this set.
        this.adChoicesSet = new ProviderList(adChoicesSources, Collections.emptyList());
        this.adChoicesConsentProvider = Providers.cached(new ConsentFactory(this.adChoicesSet, 4));
        // Built from null, so it wraps no holder. adLoaderProvider receives it as one of its
        // thirteen inputs.
        this.emptyInstance = (InstanceProvider) InstanceProvider.ofNullable(null);
        this.eventTimer = new EventTimerFactory(root.contextFactory);
        this.locale = new LocaleFactory(root.gmsVersionFactory);
        // locale is assigned on the line above. requestTracker and httpSender both take this one
        // uploadRequest object.
        this.uploadRequest = new UploadRequestFactory(root.contextFactory, threadPool, TimeoutFactories.timeout, root.sdkVersionFactory, this.locale, root.displayMetricsProvider, NetworkDefaults.httpClient, root.debugSettingsProvider, 0);
        this.requestTracker = new RequestTrackerFactory(this.eventTimer, this.uploadRequest, root.debugSettingsProvider, root.contextFactory, root.executorFactory);
        this.loadState = new LoadStateFactory(this.extrasProvider);
        this.httpSender = new HttpSenderFactory(this.loadState, this.uploadRequest);
        this.networkSignal = new NetworkSignalFactory(root.contextFactory, this.adFormat, this.httpSender, threadPool, root.uiExecutorProvider, this.defaultsProvider, this.handlerProvider, 1);
        // A single "Network" entry. This map is put without requireNonNull and goes into
        // ProviderMapFactory rather than ProviderMap. joinTask receives the result.
        AbstractMap networkSignals = new LinkedHashMap<>(ResultUtils.capacity(1));
        networkSignals.put("Network", this.networkSignal);
        this.networkSignalMap = new ProviderMapFactory(networkSignals);
        this.queueVideoData = new VideoDataFactory(queueModule, this.backgroundInfoProvider, 0);
        this.zoneDataProvider = Providers.cached(new ZoneDataFactory(this.jobProvider, threadPool, 2));
        this.keyEventProvider = Providers.cached(new KeyEventFactory(root.contextFactory, this.adFormat, root.executorFactory, root.clockFactory, root.connectivityProvider, root.debugSettingsProvider));
        this.requestVideoDataProvider = Providers.cached(new VideoDataFactory(requestModule, this.keyEventProvider, 1));
        this.taskAggregateProvider = Providers.cached(new TaskAggregateFactory(this.batchEventProvider, this.fetchEventProvider, 2));
        this.objectFrame = new FrameFactory(objectUtils, this.storageProvider);
        this.hostConfigValue = new ConfigValueFactory(hostModule, 1);
        this.frameEngagement = new EngagementFactory(this.frameProvider, threadPool, 2);
        this.geoTracker = new GeoTrackerFactory(root.contextFactory, root.nativeLibraryProvider);
        this.geoEngagementProvider = Providers.cached(new EngagementFactory(this.geoTracker, threadPool, 3));
        // Interleaved adds again. Sources end as queueVideoData, zoneDataProvider,
        // requestVideoDataProvider, taskAggregateProvider, frameEngagement and
        // geoEngagementProvider, which is six items. Collections end as objectFrame and
        // hostConfigValue.
        List querySources = new ArrayList<>(6);
        List queryCollections = new ArrayList<>(2);
        querySources.add(this.queueVideoData);
        querySources.add(this.zoneDataProvider);
        querySources.add(this.requestVideoDataProvider);
        querySources.add(this.taskAggregateProvider);
        queryCollections.add(this.objectFrame);
        queryCollections.add(this.hostConfigValue);
        querySources.add(this.frameEngagement);
        querySources.add(this.geoEngagementProvider);
        this.querySet = new ProviderList(querySources, queryCollections);
        this.queryGroup = new QueryGroupFactory(this.querySet);
        // Joins networkSignalMap with queryGroup. jobUsage takes the same queryGroup, so both draw
        // on one query set.
        this.joinTask = new JoinTaskFactory(this.networkSignalMap, this.queryGroup);
        // Two short chains follow. The first runs networkUsage, audioUsage, groupUsage, and
        // groupUsage also takes listenerProvider. The second runs localUsage and environmentValue
        // into valueTracker, which jobUsage then takes.
        this.networkUsage = new NetworkUsageFactory(root.contextFactory, root.uiExecutorProvider);
        this.audioUsage = new AudioUsageFactory(this.networkUsage);
        this.groupUsage = new GroupUsageFactory(this.audioUsage, this.listenerProvider);
        this.localUsage = new LocalUsageFactory(root.contextFactory, root.uiExecutorProvider);
        this.environmentValue = new EnvironmentValueFactory(root.contextFactory, root.deviceFactory, root.screenFactory, this.locale, TimeoutFactories.timeout);
        this.valueTracker = new ValueTrackerFactory(this.localUsage, this.environmentValue);
        this.jobUsage = new JobUsageFactory(this.queryGroup, this.valueTracker, this.listenerProvider, this.adFormat, root.executorFactory, root.debugSettingsProvider, this.handlerProvider, root.contextFactory);
        // Thirteen inputs, all assigned above, gathered into the supplier behind adLoader(). It
        // has to stay after renderScheduler, renderEngine, joinTask, groupUsage and jobUsage, and
        // after every field those depend on.
        this.adLoaderProvider = Providers.cached(new AdLoaderFactory(this.signalAggregator, this.adFormat, this.listenerProvider, this.settingsDispatcher, this.renderScheduler, this.adChoicesConsentProvider, this.emptyInstance, this.requestTracker, this.renderEngine, this.joinTask, this.webBridgeProvider, this.groupUsage, this.jobUsage));
        // None of the factories built above takes the fields assigned from here onward, so
        // creating them after adLoaderProvider does not change its inputs.
        this.objectPipeline = new SignalPipelineFactory(objectUtils, this.storageProvider);
        this.mediaHost = new MediaHostFactory(hostModule, 0);
        this.videoBridge = new VideoBridgeFactory(queueModule, this.backgroundInfoProvider, 1);
        this.objectResponseParser = new ResponseParserFactory(objectUtils, this.storageProvider);
        this.queryHost = new QueryHostFactory(hostModule, 0);
        this.extraEvent = new ExtraEventFactory(viewModule);
        this.uiBridge = new UiBridgeFactory(queueModule, this.backgroundInfoProvider, 1);
        this.hostEventProvider = Providers.cached(new HostEventFactory(this.jobProvider, threadPool, 2));
        this.renderZone = new RenderZoneFactory(objectUtils, this.storageProvider);
        this.requestConfig = new RequestConfigFactory(hostModule, 1);
        this.queueWebBridge = new WebBridgeFactory(queueModule, this.backgroundInfoProvider, 1);
        this.jobStorageProvider = Providers.cached(new StorageFactory(this.jobProvider, threadPool, 3));
        this.objectListener = new ListenerFactory(objectUtils, this.storageProvider);
        // TestModeFactory and HandlerFactory are built again here from hostModule. They are
        // separate objects from testModeSetting, threadTestMode and handlerProvider.
        this.hostTestMode = new TestModeFactory(hostModule, 6);
        this.hostHandler = new HandlerFactory(hostModule, 4);
        this.policyHost = new PolicyHostFactory(1);
        this.notifyHost = new NotifyHostFactory(hostModule, 1);
        this.queueExtrasProvider = Providers.cached(new ExtrasBundleFactory(queueModule, this.backgroundInfoProvider, 1));
        this.jobDispatchProvider = Providers.cached(new DispatchFactory(this.jobProvider, threadPool, 2));
        this.orientationConfigProvider = Providers.cached(new OrientationConfigFactory(this.batchEventProvider, threadPool, this.fetchEventProvider, 1));
        this.bidJob = new BidJobFactory(objectUtils, this.storageProvider, 2);
        this.reportHost = new ReportHostFactory(hostModule, 0);
        this.defaultNotifyHost = new NotifyHostFactory(hostModule, 0);
        this.gestureExchangeProvider = Providers.cached(new ExchangeDataFactory(this.gestureBatchProvider, threadPool, 2));
        this.zoneBridge = new ZoneBridgeFactory(objectUtils, this.storageProvider, 1);
        this.secondaryMediaHost = new MediaHostFactory(hostModule, 1);
        List bridgeCollections = new ArrayList<>(2);
        bridgeCollections.add(this.zoneBridge);
        bridgeCollections.add(this.secondaryMediaHost);
        // An empty first list, with zoneBridge and secondaryMediaHost in the second list in that
        // order. bridgeWrapperProvider wraps the set.
        this.bridgeSet = new ProviderList(Collections.emptyList(), bridgeCollections);
        this.bridgeWrapperProvider = Providers.cached(new WrapperFactory(this.bridgeSet, 1));
        this.openHost = new OpenHostFactory(hostModule, 0);
        this.defaultHost = new DefaultHostFactory();
        this.work = new WorkFactory(hostModule, 1);
        this.trackingHost = new TrackingHostFactory(hostModule);
        this.hostConsent = new ConsentFactory(hostModule, 8);
        this.frameListenerInfo = new ListenerInfoFactory(this.frameProvider, threadPool, 1);
        this.secondaryOpenHost = new OpenHostFactory(hostModule, 1);
        this.binding = new BindingFactory(hostModule, 1);
        List bindingCollections = new ArrayList<>(1);
        bindingCollections.add(this.binding);
        // Only binding is in the set, placed in the second list. bindingOptOutProvider wraps it as
        // the last assignment of the constructor.
        this.bindingSet = new ProviderList(Collections.emptyList(), bindingCollections);
        this.bindingOptOutProvider = Providers.cached(new OptOutFactory(this.bindingSet, 1));
    }

    /**
     * Calls get on adLoaderProvider and casts the result to AdLoader. A value of another type
     * would throw ClassCastException here.
     */
    @Override
    public final AdLoader adLoader() {
        return (AdLoader) this.adLoaderProvider.get();
    }

    /**
     * Reads the supplier built from LifecycleHandlerFactory. This is the same supplier
     * renderScheduler holds, so both reach whatever it yields.
     */
    @Override
    public final AdEventEmitter eventEmitter() {
        return (AdEventEmitter) this.eventEmitterProvider.get();
    }

    /**
     * Creates a new NativeSubcomponent on each call, passing the root and this component along
     * with the three given modules.
     */
    @Override
    public final Subcomponent nativeSubcomponent(ContextModule contextModule, EventModule eventModule, NativeModule nativeModule) {
        return new NativeSubcomponent(this.parent, this.self, contextModule, eventModule, nativeModule);
    }

    /**
     * Creates a new LayoutSubcomponent on each call, passing the same root and self as
     * nativeSubcomponent with a LayoutModule in place of the NativeModule.
     */
    @Override
    public final Subcomponent layoutSubcomponent(ContextModule contextModule, EventModule eventModule, LayoutModule layoutModule) {
        return new LayoutSubcomponent(this.parent, this.self, contextModule, eventModule, layoutModule);
    }
}
