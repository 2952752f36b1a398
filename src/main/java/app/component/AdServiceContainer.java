package app.component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import ads.client.DynamicHolder;
import app.analytics.CollectorDefaults;
import app.analytics.EngineDefaults;
import app.analytics.IdDefaults;
import app.analytics.KeyDefaults;
import app.analytics.MediationDefaults;
import app.analytics.RendererDefaults;
import app.analytics.SessionContext;
import app.analytics.SignalHolder;
import app.analytics.SignalsDefaults;
import config.ConfigDefaults;
import runtime.ObjectUtils;
import signal.ChannelFactory;
import signal.HandshakeFactory;
import signal.MultiCallback;
import util.ResultUtils;

/**
 * Wires the ad service's providers; factories that must exist once are wrapped with {@link Providers#singleton}.
 */
public final class AdServiceContainer extends AdComponent {
    /**
     * This holds the same reference as this. It is read at construction time to build selfSource
     * and again by createRequestComponent for every request component.
     */
    public final AdServiceContainer self = this;
    /**
     * Every field below is public and final and is assigned exactly once in the constructor. The
     * overridden getters only read them.
     */
    public final Settings2 component;
    public final ServicesApi appContext;
    public final AppEnvironment environment;
    public final ServicesContextFactory contextFactory;
    public final BridgeFactory dataBridge;
    public final ValueSupplier configProvider;
    public final ValueSupplier keyProvider;
    public final ValueSupplier renderSupplier;
    public final AdLoaderFactory adLoaderProvider;
    public final ContextHolderFactory contextHolder;
    public final HandlerFactory adHandlerFactory;
    public final ValueSupplier baseProvider;
    public final ValueSupplier renderContextProvider;
    public final ValueSupplier signalsFactoryProvider;
    public final ValueSupplier rendererProvider;
    public final ProviderMap renderersByType;
    public final RendererResolverFactory providerFactory;
    public final ValueSupplier mediaProvider;
    public final ProviderList requestBuilders;
    public final ValueSupplier signalsProvider;
    public final ProviderList signalProviders;
    public final ValueSupplier ownerProvider;
    public final ValueSupplier signalsCombined;
    public final ValueSupplier tokenSupplier;
    public final ValueSupplier signalsConfig;
    public final ComponentProvider componentProvider;
    public final ValueSupplier appSignalsProvider;
    public final RequestFactory requestFactory;
    public final RequestHandlerFactory requestHandler;
    public final ResponseHandlerFactory responseHandler;
    public final BidRequestFactory bidRequestFactory;
    public final ValueSupplier adRequestFactory;
    public final ProviderList providerList;
    public final ProviderHolder providerHolder;
    public final ValueSupplier tokenProvider;
    public final MeasurementFactory measurementProvider;
    public final InspectorFactory inspectorProvider;
    public final ProviderMap eventHandlers;
    public final ValueSupplier handlerProvider;
    public final CookieFactory cookieProvider;
    public final BrowserRenderFactory renderInBrowserProvider;
    public final ValueSupplier optedOutProvider;
    public final BridgeFactory verticalOptOutProvider;
    public final ConsentConfigFactory consentProvider;
    public final GestureFactory gestureProvider;
    public final TestModeFactory testModeProvider;
    public final ProviderMap commandProviders;
    public final MergedMapProvider mergedProviders;
    public final SettingsStore settingsStore;
    public final ValueSupplier adContextProvider;
    public final ValueSupplier bundleProvider;
    public final ValueSupplier appConfigSupplier;
    public final LoaderFactory loaderProvider;
    public final InstanceProvider signalsFactory;
    public final ValueSupplier lateProvider;
    public final ValueSupplier scheduledProvider;
    public final ValueSupplier keyedProvider;
    public final ValueSupplier renderOptionsProvider;
    public final ValueSupplier tokenHolderProvider;
    public final RendererSetupFactory rendererSetup;
    public final HandshakeFactory signalHandshake;
    public final ValueSupplier requestSigner;
    public final SignalsCollectorFactory signalsCollector;
    public final KeyHolderFactory keyHolder;
    public final ValueSupplier signalKeys;
    public final ValueSupplier trackerProvider;
    public final OwnerFactory pingProvider;
    public final ClosedCaptionFactory closedCaptionProvider;
    public final ValueSupplier renderStateProvider;
    public final ValueSupplier assetProvider;
    public final AssetLoaderFactory assetLoader;
    public final ViewabilityFactory viewabilityProvider;
    public final EventFactory eventProvider;
    public final TrackerFactory logProvider;
    public final ProviderList dataBridgeList;
    public final TokenFactory dataBridgeProvider;
    public final ViewFactory viewProvider;
    public final LoadFactory loadProvider;
    public final BridgeFactory bridgeProvider;
    public final ClockFactory clockProvider;
    public final OwnerFactory pipelineProvider;
    public final SignalsCollectorFactory bannerProvider;
    public final AppConfigFactory cacheProvider;
    public final ConsentConfigFactory networkProvider;
    public final TrackingFactory trackingProvider;
    public final MediaFactory interstitialProvider;
    public final ValueSupplier nativeProvider;
    public final LoadFactory fullscreenProvider;
    public final ViewFactory videoProvider;
    public final RewardFactory rewardProvider;
    public final AssetCacheFactory assetCache;
    public final BidFactory bidProvider;
    public final TestModeFactory timerProvider;
    public final OwnerFactory sessionProvider;
    public final LateFactory geoProvider;
    public final ValueSupplier deviceProvider;
    public final MediaResolverFactory mediaResolver;
    public final AppConfigFactory clickProvider;
    public final InstanceProvider signalsSupplier;
    public final AssetCacheFactory impressionProvider;
    public final KeyedFactory sdkProvider;
    public final AttributionFactory attributionProvider;
    public final SignalSourceFactory signalSource;
    public final MetricsFactory metricsProvider;
    public final AdRequestFactory dispatchProvider;
    public final DispatchFactory dispatchHolder;
    public final RequestSignerFactory receiverProvider;
    public final OptOutFactory lifecycleProvider;
    public final AttributionFactory storageProvider;
    public final ConsentGateFactory consentGate;
    public final ProviderList renderComponentGraph;
    public final RenderStateFactory renderContext;
    public final AdRequestProcessorFactory adRequestProcessor;
    public final AdLoaderServiceFactory adLoader;
    public final ValueSupplier adLoaderSupplier;
    public final ValueSupplier pipelineSupplier;
    public final ProviderList pipelineSteps;
    public final ValueSupplier eventSupplier;
    public final EventHelperFactory eventHelper;
    public final ValueSupplier engineFactory;
    public final ValueSupplier boostProvider;
    public final InstanceProvider networkSource;
    public final TokenHolderFactory markRendererProvider;
    public final CacheRendererFactory cacheRenderer;
    public final TokenHolderFactory heatFactory;
    public final CacheRendererFactory cacheRenderer2;
    public final ComponentProvider thirdPartyRenderer;
    public final RtbConfigFactory rtbConfig;
    public final OptOutGateFactory optOutGate;
    public final RtbRendererFactory rtbRenderer;
    public final ValueSupplier rendererCache;
    public final BridgeFactory rendererBridge;
    public final ValueSupplier firstPartyLoader;
    public final FirstPartyRendererFactory firstPartyRenderer;
    public final ViewBoosterFactory viewBooster;
    public final RecursiveHelperFactory recursiveHelper;
    public final RecursiveRendererFactory recursiveRenderer;
    public final ProviderMap rendererMap;
    public final ValueSupplier rendererSupplier;
    public final AuctionCoordinatorFactory auctionCoordinator;
    public final AdLoadHelperFactory adLoadHelper;
    public final ValueSupplier auctionProvider;
    public final ProviderList bidderList;
    public final ValueSupplier adLoaderSupplier2;
    public final InstanceProvider contextSupplier;
    public final MediationConfigFactory mediationConfig;
    public final MediationAdapterFactory mediationAdapter;
    public final MediationProviderFactory mediationProvider;
    public final MediationServiceFactory mediationFactory;
    public final LoadSchedulerFactory loadScheduler;
    public final NetworkLoaderFactory networkLoader;
    public final NetworkFactory networkFactory;
    public final KeyedProviders networkProviderMap;
    public final BidderFactory bidderProvider;
    public final ValueSupplier bidderSupplier;
    public final ValueSupplier sessionSupplier;
    public final ValueSupplier sessionProvider2;
    public final ValueSupplier sessionCache;
    public final RequestSignerFactory sessionFactory;
    public final SessionHelper sessionHelper;
    public final SignalSourceFactory sessionSource;
    public final SessionStoreFactory sessionStore;
    public final ValueSupplier sessionSignal;
    public final ProviderList sessionList;
    public final SessionIndexFactory sessionIndex;
    public final SessionRouterFactory sessionRouter;
    public final EventStoreFactory eventStore;
    public final EventReaderFactory eventReader;
    public final EventRecorderFactory eventRecorder;
    public final EventRouterFactory eventRouter;
    public final EventDispatcherFactory eventDispatcher;
    public final EventHubFactory eventHub;
    public final EventBusFactory eventBus;
    public final ValueSupplier adManagerProvider;
    public final TokenFactory adSink;
    public final BannerBridgeFactory bannerBridge;
    public final AdSourceFactory adSource;
    public final TokenHolderFactory adTarget;
    public final AdTrackerFactory adTracker;
    public final ValueSupplier idSupplier;
    public final OptOutFactory idProvider;
    public final IdFactory idFactory;
    public final LoaderFactory idSource;
    public final ValueSupplier idCache;
    public final ChannelFactory intentRouter;
    public final TestModeFactory intentProvider;
    public final ConfigFactory intentBridge;
    public final IntentSourceFactory intentSource;
    public final ValueSupplier intentSupplier;
    public final EventLoggerFactory eventLogger;
    public final LoggerFactory loggerProvider;
    public final FlagFactory loggerFlag;
    public final LoggerSourceFactory loggerSource;
    public final ValueSupplier flushSupplier;
    public final ValueSupplier flushQueue;
    public final ValueSupplier flushTask;
    public final FlushFactory flushProvider;
    public final FlushHelperFactory flushHelper;
    public final LoggerSourceFactory flushSource;
    public final ValueSupplier flushHolder;
    public final ConsentStoreFactory consentStore;
    public final BannerBridgeFactory consentBridge;
    public final ProviderList consentList;
    public final ValueSupplier consentSupplier;
    public final ConsentFactory consentFactory;
    public final ConsentHelper consentHelper;
    public final ConsentSourceFactory consentSource;
    public final ConsentOriginFactory consentSource2;
    public final ProviderList consentGroup;
    public final ValueSupplier consentGroupSupplier;
    public final ConsentFactory consentFactory2;
    public final FlagFactory consentFactory3;

    /**
     * Statements run in dependency order. Each factory receives only fields and locals assigned
     * earlier, and every field is a blank final. Reading one through this before its assignment is
     * rejected by Java's definite-assignment check, so a line can only move below the assignments
     * it reads.
     */
    public AdServiceContainer(Settings2 settings, AdWrapper wrapper, LoaderConfig config, SessionContext context, ObjectUtils objectUtils,
            AppEnvironment appEnv, ServicesApi servicesApi, MultiCallback callback, WindowInfo windowManager, SdkConfig sdkConfig) {
        super();
        this.component = settings;
        this.appContext = servicesApi;
        this.environment = appEnv;

        this.contextFactory = new ServicesContextFactory(servicesApi);
        // contextFactory must be assigned first because dataBridge wraps it.
        this.dataBridge = new BridgeFactory(this.contextFactory, 6);

        ValueSupplier contextSource = settings.contextSource;
        // Providers.singleton wraps factories that must exist once. Factories stored without the
        // wrapper are passed along as they are.
        this.configProvider = Providers.singleton(new ConfigFactory(contextSource, 3));

        this.keyProvider = Providers.singleton(KeyDefaults.INSTANCE);

        ValueSupplier appInfo = settings.appInfo;
        TimeSource timeSource = settings.timeSource;
        this.renderSupplier = Providers.singleton(new RenderSupplierFactory(appInfo, timeSource, this.contextFactory, this.keyProvider, this.dataBridge));

        InstanceProvider versionInfo = settings.versionInfo;
        ContextProvider contextProvider = settings.contextProvider;
        BackgroundExecutor executor = settings.executor;
        // This one InstanceProvider instance is passed to every factory in this constructor that takes a
        // InstanceProvider.
        InstanceProvider workerPool = com.onesignal.n1_2.z;
        this.adLoaderProvider = new AdLoaderFactory(versionInfo, contextProvider, executor, this.contextFactory, this.dataBridge, this.configProvider, this.renderSupplier);

        this.contextHolder = new ContextHolderFactory(contextProvider);

        this.adHandlerFactory = new HandlerFactory(this.contextFactory, 2);

        this.baseProvider = Providers.singleton(BaseDefaults.INSTANCE);

        this.renderContextProvider = Providers.singleton(new RenderContextFactory(contextProvider, this.contextHolder, executor, this.adHandlerFactory, this.baseProvider, 0));

        this.signalsFactoryProvider = Providers.singleton(SignalsDefaults.INSTANCE);
        this.rendererProvider = Providers.singleton(RendererDefaults.INSTANCE);

        int mapMarker = ProviderMap.SIZE_HINT;
        // LinkedHashMap keeps insertion order, so SIGNALS iterates before RENDERER. capacityFor(2)
        // sizes the map for these two entries. Each requireNonNull throws NullPointerException
        // with the message "provider" before a null value can be put.
        Map signalsMapInternal = new LinkedHashMap(ResultUtils.capacity(2));
        ProviderKey signalsKey = ProviderKey.SIGNALS;
        Objects.requireNonNull(this.signalsFactoryProvider, "provider");
        signalsMapInternal.put(signalsKey, this.signalsFactoryProvider);
        ProviderKey rendererKey = ProviderKey.RENDERER;
        Objects.requireNonNull(this.rendererProvider, "provider");
        signalsMapInternal.put(rendererKey, this.rendererProvider);
        this.renderersByType = new ProviderMap(signalsMapInternal);

        this.providerFactory = new RendererResolverFactory(this.renderContextProvider, this.renderersByType);

        this.mediaProvider = Providers.singleton(new MediaFactory(workerPool, this.providerFactory, 1));

        int listMarker = ProviderList.SIZE_HINT;
        List collectorsInternal = new ArrayList(2);
        List emptyInternal1 = Collections.emptyList();
        collectorsInternal.add(CollectorDefaults.INSTANCE);
        collectorsInternal.add(SignalHolder.collectorOne);
        // The second list is empty here, so only the two collectors in the first list are
        // registered.
        this.requestBuilders = new ProviderList(collectorsInternal, emptyInternal1);

        ValueSupplier rSupplier = this.component.requestQueue;
        this.signalsProvider = Providers.singleton(new SignalsRequestFactory(this.renderSupplier, this.requestBuilders, rSupplier, 3));

        List collectorsInternal2 = new ArrayList(1);
        List emptyInternal2 = Collections.emptyList();
        collectorsInternal2.add(SignalHolder.collectorTwo);
        this.signalProviders = new ProviderList(collectorsInternal2, emptyInternal2);

        this.ownerProvider = Providers.singleton(new OwnerFactory(this.baseProvider, 3));

        this.signalsCombined = Providers.singleton(new CombinedFactory(this.signalProviders, this.ownerProvider, 7));

        this.tokenSupplier = Providers.singleton(new TokenFactory(this.signalsProvider, workerPool, this.signalsCombined, 0));

        ValueSupplier j0Supplier = settings.signalConfig;
        InstanceProvider v0Supplier2 = settings.versionInfo;
        this.signalsConfig = Providers.singleton(new SignalsConfigFactory(j0Supplier, v0Supplier2, 4));

        this.componentProvider = new ComponentProvider(objectUtils, this.signalsConfig);

        this.appSignalsProvider = Providers.singleton(com.onesignal.b1_2.u);

        ContextProvider h2 = settings.contextProvider;
        this.requestFactory = new RequestFactory(h2);

        ValueSupplier qSupplier = settings.networkClient;
        this.requestHandler = new RequestHandlerFactory(this.requestFactory, qSupplier);

        Scheduler k0Supplier = settings.scheduler;
        this.responseHandler = new ResponseHandlerFactory(this.requestHandler, k0Supplier);

        this.bidRequestFactory = new BidRequestFactory(this.appSignalsProvider, this.responseHandler);

        this.adRequestFactory = Providers.singleton(new AdRequestFactory(this.bidRequestFactory, workerPool, 4));

        List phasesInternal = new ArrayList(2);
        List controllersInternal = new ArrayList(2);
        controllersInternal.add(this.mediaProvider);
        phasesInternal.add(this.tokenSupplier);
        controllersInternal.add(this.componentProvider);
        phasesInternal.add(this.adRequestFactory);
        // The add calls above alternate between the two lists, but each list keeps only its own
        // order. The result is phases = [tokenSupplier, adRequestFactory] and controllers =
        // [mediaProvider, componentProvider].
        this.providerList = new ProviderList(phasesInternal, controllersInternal);

        this.providerHolder = new ProviderHolder(this.providerList);

        ValueSupplier nSupplier = settings.appState;
        this.tokenProvider = Providers.singleton(new ChannelFactory(workerPool, nSupplier, this.providerHolder, 6));

        MeasurementSource measurementSource = settings.measurementSource;
        this.measurementProvider = new MeasurementFactory(measurementSource, 0);

        ValueSupplier nSupplier2 = settings.inspectorData;
        this.inspectorProvider = new InspectorFactory(nSupplier2, 0);

        // The keys are exact strings, so a lookup has to use the same spelling. The requireNonNull
        // calls stop a null provider from entering the map and fail with the message "provider".
        Map handlersInternal = new LinkedHashMap(ResultUtils.capacity(2));
        Objects.requireNonNull(this.measurementProvider, "provider");
        handlersInternal.put("setAppMeasurementNPA", this.measurementProvider);
        Objects.requireNonNull(this.inspectorProvider, "provider");
        handlersInternal.put("setInspectorServerData", this.inspectorProvider);
        this.eventHandlers = new ProviderMap(handlersInternal);

        ContextProvider h3 = settings.contextProvider;
        this.handlerProvider = Providers.singleton(new HandlerProviderFactory(servicesApi, h3, 2));

        this.cookieProvider = new CookieFactory(this.handlerProvider, 0);

        ValueSupplier r0Supplier = settings.browserSettings;
        this.renderInBrowserProvider = new BrowserRenderFactory(r0Supplier, 0);

        Scheduler k0Supplier2 = settings.scheduler;
        this.optedOutProvider = Providers.singleton(new OptOutFactory(k0Supplier2, 0));

        Scheduler k0Supplier3 = settings.scheduler;
        this.verticalOptOutProvider = new BridgeFactory(k0Supplier3, 1);

        ContextProvider h4 = settings.contextProvider;
        this.consentProvider = new ConsentConfigFactory(h4, 0);

        ValueSupplier nSupplier3 = settings.inspectorData;
        this.gestureProvider = new GestureFactory(nSupplier3, 1);

        ValueSupplier nSupplier4 = settings.inspectorData;
        this.testModeProvider = new TestModeFactory(nSupplier4, 0);

        // The builder is sized for the seven put calls that follow. The keys are exact strings, so
        // renaming one changes which name a lookup must use.
        ProviderMapBuilder commandsBuilder = new ProviderMapBuilder(7);
        commandsBuilder.put("setCookie", this.cookieProvider);
        commandsBuilder.put("setRenderInBrowser", this.renderInBrowserProvider);
        commandsBuilder.put("contentUrlOptedOutSetting", this.optedOutProvider);
        commandsBuilder.put("contentVerticalOptedOutSetting", this.verticalOptOutProvider);
        commandsBuilder.put("setAppMeasurementConsentConfig", this.consentProvider);
        commandsBuilder.put("setInspectorGesture", this.gestureProvider);
        commandsBuilder.put("setTestMode", this.testModeProvider);
        this.commandProviders = commandsBuilder.build();

        // The merged provider combines the 2 event-handler keys with the 7 command keys, giving 9
        // string keys in total, all distinct as written here.
        this.mergedProviders = new MergedMapProvider(this.eventHandlers, this.commandProviders);

        ValueSupplier t0Supplier = settings.storeSettings;
        ValueSupplier tSupplier = settings.storeDefaults;
        ValueSupplier aSupplier = settings.appDirectory;
        ValueSupplier oSupplier = settings.preferences;
        this.settingsStore = new SettingsStore(t0Supplier, tSupplier, aSupplier, oSupplier);

        // keySupplier is keyProvider. It is reused for requestSigner below.
        ValueSupplier keySupplier = this.keyProvider;
        this.adContextProvider = Providers.singleton(new LoaderFactory(servicesApi, keySupplier, 2));

        ValueSupplier rSupplier2 = settings.requestQueue;
        ValueSupplier z0Supplier = settings.bundleSettings;
        this.bundleProvider = Providers.singleton(new BundleFactory(callback, rSupplier2, this.settingsStore, this.adContextProvider, z0Supplier));

        ContextProvider h5 = settings.contextProvider;
        TimeSource i2 = settings.timeSource;
        this.appConfigSupplier = Providers.singleton(new AppConfigFactory(h5, i2, 6));

        this.loaderProvider = new LoaderFactory(config, this.appConfigSupplier, 3);

        // The same source object is stored in signalsFactory and also passed to lateProvider
        // below. The cast fails with ClassCastException here if ofNullable returns something that
        // is not an InstanceProvider.
        InstanceProvider windowSource = InstanceProvider.ofNullable(windowManager);
        this.signalsFactory = (InstanceProvider) windowSource;

        this.lateProvider = Providers.singleton(new LateFactory(this.renderContextProvider, windowSource, 2));

        this.scheduledProvider = Providers.singleton(new CombinedFactory(this.lateProvider, workerPool, 5));

        // renderSupplierRef is renderSupplier. It is reused by viewabilityProvider.
        ValueSupplier renderSupplierRef = this.renderSupplier;
        ValueSupplier zSupplier3 = settings.appInfo;
        this.keyedProvider = Providers.singleton(new KeyedFactory(renderSupplierRef, zSupplier3, 1));

        ValueSupplier oSupplier2 = settings.preferences;
        TimeSource i02 = settings.timeSource;
        this.renderOptionsProvider = Providers.singleton(new RenderOptionsFactory(this.ownerProvider, oSupplier2, i02, 1));

        this.tokenHolderProvider = Providers.singleton(new TokenHolderFactory(this.keyedProvider, workerPool, this.renderOptionsProvider, 0));

        this.rendererSetup = new RendererSetupFactory(objectUtils, this.signalsConfig, workerPool, 1);

        this.signalHandshake = new HandshakeFactory(appEnv, 3);

        ValueSupplier r1Supplier = settings.inspectorData;
        // ctxFactory is contextFactory. The aliases ctxFactory2, ctxFactory4 and adContextFactory
        // further down all point to this same object.
        ServicesContextFactory ctxFactory = this.contextFactory;
        this.requestSigner = Providers.singleton(new RequestSignerFactory(r1Supplier, ctxFactory, keySupplier, 0));

        this.signalsCollector = new SignalsCollectorFactory(this.requestSigner, workerPool, 3);

        ValueSupplier handlerSupplier = this.handlerProvider;
        this.keyHolder = new KeyHolderFactory(handlerSupplier);

        this.signalKeys = Providers.singleton(new LateFactory(handlerSupplier, this.keyHolder, 3));

        this.trackerProvider = Providers.singleton(new TrackerFactory(this.tokenProvider, handlerSupplier, 2));

        this.pingProvider = new OwnerFactory(workerPool, 4);

        ValueSupplier nSupplier9 = settings.appState;
        this.closedCaptionProvider = new ClosedCaptionFactory(this.pingProvider, nSupplier9, 4);

        ValueSupplier r1Supplier2 = settings.requestQueue;
        TimeSource i3 = settings.timeSource;
        this.renderStateProvider = Providers.singleton(new ChannelFactory(r1Supplier2, i3, ctxFactory, 3));

        ValueSupplier r1Supplier3 = settings.requestQueue;
        this.assetProvider = Providers.singleton(new CombinedFactory(r1Supplier3, this.renderStateProvider, 2));

        this.assetLoader = new AssetLoaderFactory(this.assetProvider);

        ValueSupplier viewState = settings.viewState;
        this.viewabilityProvider = new ViewabilityFactory(this.assetLoader, viewState, this.assetProvider, this.appConfigSupplier, ctxFactory, renderSupplierRef, 0);

        ValueSupplier n7Supplier = settings.eventSource;
        ContextProvider h6 = settings.contextProvider;
        ValueSupplier h0Supplier = settings.handlerThread;
        this.eventProvider = new EventFactory(n7Supplier, ctxFactory, h6, h0Supplier);

        ValueSupplier bundleSupplier = settings.requestQueue;
        this.logProvider = new TrackerFactory(bundleSupplier, ctxFactory, 4);

        List dataBridgeInternal = new ArrayList(1);
        List emptyInternal3 = Collections.emptyList();
        dataBridgeInternal.add(this.dataBridge);
        this.dataBridgeList = new ProviderList(dataBridgeInternal, emptyInternal3);

        // settingsRef is this.component, which is the settings argument. Reading from it gives the
        // same object as reading from settings.
        Settings2 settingsRef = this.component;
        ContextProvider h7 = settingsRef.contextProvider;
        this.dataBridgeProvider = new TokenFactory(workerPool, h7, this.dataBridgeList, 1);

        ValueSupplier nSupplier10 = settingsRef.deviceState;
        ValueSupplier nSupplier11 = settingsRef.installInfo;
        ValueSupplier o0Supplier = settingsRef.orientation;
        this.viewProvider = new ViewFactory(workerPool, nSupplier10, nSupplier11, o0Supplier, 2);

        // nSupplier12 is handlerProvider, not a settings value. It is reused for mediaResolver and
        // metricsProvider further down.
        ValueSupplier nSupplier12 = this.handlerProvider;
        this.loadProvider = new LoadFactory(nSupplier12, workerPool, 4);

        this.bridgeProvider = new BridgeFactory(this.dataBridgeList, 7);

        this.clockProvider = new ClockFactory(servicesApi);

        this.pipelineProvider = new OwnerFactory(this.clockProvider, 6);

        ContextProvider h8 = settingsRef.contextProvider;
        this.bannerProvider = new SignalsCollectorFactory(h8, workerPool, 4);

        this.cacheProvider = new AppConfigFactory(this.keyHolder, this.signalKeys, 4);

        this.networkProvider = new ConsentConfigFactory(this.signalsFactory, 3);

        ServicesContextFactory ctxFactory2 = this.contextFactory;
        BackgroundExecutor i4 = settingsRef.executor;
        TimeSource i0 = settingsRef.timeSource;
        this.trackingProvider = new TrackingFactory(ctxFactory2, i4, i0);

        ContextProvider h10 = settingsRef.contextProvider;
        this.interstitialProvider = new MediaFactory(workerPool, h10, 2);

        ValueSupplier portalSupplier = settingsRef.portalState;
        ContextProvider h11 = settingsRef.contextProvider;
        this.nativeProvider = Providers.singleton(new TokenHolderFactory(portalSupplier, h11, workerPool, 1));

        this.fullscreenProvider = new LoadFactory(this.nativeProvider, workerPool, 3);

        ContextProvider h12 = settingsRef.contextProvider;
        BackgroundExecutor i6 = settingsRef.executor;
        VideoConfig qSupplier2 = settingsRef.videoConfig;
        this.videoProvider = new ViewFactory(workerPool, h12, i6, qSupplier2, 3);

        ContextProvider h13 = settingsRef.contextProvider;
        this.rewardProvider = new RewardFactory(workerPool, h13, 3);

        this.assetCache = new AssetCacheFactory(workerPool, 5);

        ValueSupplier jSupplier = settingsRef.bidData;
        ContextProvider h14 = settingsRef.contextProvider;
        this.bidProvider = new BidFactory(jSupplier, workerPool, h14, 4);

        this.timerProvider = new TestModeFactory(workerPool, 4);

        ValueSupplier r0Supplier4 = settingsRef.browserSettings;
        this.sessionProvider = new OwnerFactory(r0Supplier4, 5);

        ValueSupplier h0Supplier2 = settingsRef.handlerThread;
        this.geoProvider = new LateFactory(workerPool, h0Supplier2, 4);

        ValueSupplier uSupplier = settingsRef.deviceState;
        this.deviceProvider = Providers.singleton(new MeasurementFactory(uSupplier, 2));

        ValueSupplier nSupplier13 = settingsRef.appState;
        // dataBridgeSignal is dataBridge. It is shared by mediaResolver, attributionProvider and
        // metricsProvider.
        BridgeFactory dataBridgeSignal = this.dataBridge;
        ValueSupplier wSupplier = settingsRef.windowState;
        ValueSupplier uSupplier2 = settingsRef.deviceState;
        ValueSupplier displaySupplier = settingsRef.displayInfo;
        this.mediaResolver = new MediaResolverFactory(nSupplier13, dataBridgeSignal, wSupplier, nSupplier12, ctxFactory2, this.deviceProvider, uSupplier2, displaySupplier);

        ContextProvider h15 = settingsRef.contextProvider;
        this.clickProvider = new AppConfigFactory(workerPool, h15, 5);

        // The same source object is stored in signalsSupplier and also passed to
        // impressionProvider. The cast follows the same rule as for windowSource.
        InstanceProvider sdkSource = InstanceProvider.ofNullable(sdkConfig);
        this.signalsSupplier = (InstanceProvider) sdkSource;

        this.impressionProvider = new AssetCacheFactory(sdkSource, 4);

        this.sdkProvider = new KeyedFactory(this.baseProvider, this.keyProvider, 3);

        ValueSupplier kSupplier = settingsRef.attributionData;
        this.attributionProvider = new AttributionFactory(workerPool, kSupplier, ctxFactory2, dataBridgeSignal, 1);

        ValueSupplier inspectorSupplier = settingsRef.inspectorData;
        this.signalSource = new SignalSourceFactory(workerPool, inspectorSupplier, 4);

        ValueSupplier r3Supplier = settingsRef.appState;
        InstanceProvider versionInfo3 = settingsRef.versionInfo;
        this.metricsProvider = new MetricsFactory(r3Supplier, dataBridgeSignal, nSupplier12, ctxFactory2, versionInfo3);

        this.dispatchProvider = new AdRequestFactory(workerPool, ctxFactory2, 6);

        ContextProvider h17 = settingsRef.contextProvider;
        ValueSupplier h1Supplier = settingsRef.handlerThread;
        ValueSupplier n8Supplier = settingsRef.appState;
        this.dispatchHolder = new DispatchFactory(h17, h1Supplier, n8Supplier, workerPool, 0);

        ValueSupplier observerSupplier = settingsRef.observer;
        this.receiverProvider = new RequestSignerFactory(workerPool, ctxFactory2, observerSupplier, 1);

        ContextProvider h19 = settingsRef.contextProvider;
        this.lifecycleProvider = new OptOutFactory(h19, 4);

        ContextProvider h20 = settingsRef.contextProvider;
        BackgroundExecutor i20 = settingsRef.executor;
        this.storageProvider = new AttributionFactory(h20, workerPool, ctxFactory2, i20, 3);

        this.consentGate = new ConsentGateFactory(workerPool, 2);

        // The two sizes passed to DynamicHolder match the calls that follow: exactly 36 addAdd
        // calls and 1 addRemove call. Adding or dropping an entry below without changing these
        // numbers leaves the declared sizes out of step with what is actually added.
        DynamicHolder renderModules = new DynamicHolder(36, 1);
        renderModules.addRemove(this.closedCaptionProvider);
        renderModules.addAdd(this.viewabilityProvider);
        renderModules.addAdd(this.eventProvider);
        renderModules.addAdd(this.logProvider);
        renderModules.addAdd(this.dataBridgeProvider);
        renderModules.addAdd(this.viewProvider);
        renderModules.addAdd(this.loadProvider);
        renderModules.addAdd(this.bridgeProvider);
        renderModules.addAdd(this.pipelineProvider);
        renderModules.addAdd(this.bannerProvider);
        renderModules.addAdd(this.cacheProvider);
        renderModules.addAdd(this.networkProvider);
        renderModules.addAdd(this.trackingProvider);
        renderModules.addAdd(this.interstitialProvider);
        renderModules.addAdd(this.fullscreenProvider);
        renderModules.addAdd(this.videoProvider);
        renderModules.addAdd(this.component.eventSource);
        renderModules.addAdd(this.rewardProvider);
        renderModules.addAdd(this.component.queueModule);
        renderModules.addAdd(this.assetCache);
        renderModules.addAdd(this.bidProvider);
        renderModules.addAdd(this.timerProvider);
        renderModules.addAdd(this.sessionProvider);
        renderModules.addAdd(this.geoProvider);
        renderModules.addAdd(this.mediaResolver);
        renderModules.addAdd(this.clickProvider);
        renderModules.addAdd(this.impressionProvider);
        renderModules.addAdd(this.sdkProvider);
        renderModules.addAdd(this.attributionProvider);
        renderModules.addAdd(this.signalSource);
        renderModules.addAdd(this.metricsProvider);
        renderModules.addAdd(this.dispatchProvider);
        renderModules.addAdd(this.dispatchHolder);
        renderModules.addAdd(this.receiverProvider);
        renderModules.addAdd(this.lifecycleProvider);
        renderModules.addAdd(this.storageProvider);
        renderModules.addAdd(this.consentGate);
        this.renderComponentGraph = renderModules.build();

        Settings2 settingsRef2 = this.component;
        ContextProvider h22 = settingsRef2.contextProvider;
        ValueSupplier bSupplier = settingsRef2.appDirectory;
        // renderContext is built only after build() has produced renderComponentGraph. All 37
        // modules must therefore be registered above this line.
        this.renderContext = new RenderStateFactory(h22, this.renderComponentGraph, this.configProvider, bSupplier);

        BackgroundExecutor i16 = settingsRef2.executor;
        Scheduler k03 = settingsRef2.scheduler;
        this.adRequestProcessor = new AdRequestProcessorFactory(this.tokenProvider, i16, this.keyHolder, this.contextHolder, this.signalKeys, this.trackerProvider, k03, this.baseProvider, this.renderContext, this.contextFactory);

        ContextProvider h23 = settingsRef2.contextProvider;
        Scheduler k04 = settingsRef2.scheduler;
        this.adLoader = new AdLoaderServiceFactory(h23, this.adRequestProcessor, this.appSignalsProvider, this.requestHandler, k04);

        Scheduler k05 = settingsRef2.scheduler;
        this.adLoaderSupplier = Providers.singleton(new KeyedFactory(this.adLoader, k05, 2));

        this.pipelineSupplier = Providers.singleton(new SignalsConfigFactory(this.adLoaderSupplier, workerPool, 6));

        List stepsInternal = new ArrayList(5);
        List controllersInternal2 = new ArrayList(2);
        stepsInternal.add(this.loaderProvider);
        stepsInternal.add(this.scheduledProvider);
        stepsInternal.add(this.tokenHolderProvider);
        controllersInternal2.add(this.rendererSetup);
        controllersInternal2.add(this.signalHandshake);
        stepsInternal.add(this.signalsCollector);
        stepsInternal.add(this.pipelineSupplier);
        // The same split applies here. stepsInternal ends as [loaderProvider, scheduledProvider,
        // tokenHolderProvider, signalsCollector, pipelineSupplier], which is five entries and
        // matches its initial capacity of 5. controllersInternal2 ends as [rendererSetup,
        // signalHandshake].
        this.pipelineSteps = new ProviderList(stepsInternal, controllersInternal2);

        this.eventSupplier = Providers.singleton(new EventHandlerFactory(appEnv, this.pipelineSteps, 0));

        this.eventHelper = new EventHelperFactory(servicesApi);

        this.engineFactory = Providers.singleton(EngineDefaults.INSTANCE);

        Settings2 settingsRef3 = this.component;
        BackgroundExecutor d70Handle2 = settingsRef3.executor;
        ValueSupplier viewState2 = settingsRef3.viewState;
        ValueSupplier sSupplier4 = settingsRef3.requestQueue;
        ValueSupplier portalSupplier2 = settingsRef3.portalState;
        this.boostProvider = Providers.singleton(new BoostFactory(this.bundleProvider, d70Handle2, this.assetLoader, viewState2, this.handlerProvider, this.eventHelper, this.engineFactory, sSupplier4, portalSupplier2));

        // selfSource hands this container to the renderer factories before the constructor has
        // finished. Any field assigned after this line is still null until the constructor
        // returns, so nothing may resolve selfSource while construction is running.
        InstanceProvider selfSource = InstanceProvider.of(this.self);
        this.networkSource = (InstanceProvider) selfSource;

        // networkSrv is handlerProvider. All renderer factories built from here on share it.
        ValueSupplier networkSrv = this.handlerProvider;
        Settings2 settingsRef4 = this.component;
        ValueSupplier markerSettings = settingsRef4.markerSettings;
        this.markRendererProvider = new TokenHolderFactory(networkSrv, markerSettings, selfSource, 3);

        // channelSupplier is tokenProvider. Both cache renderers and rtbRenderer receive this same
        // provider.
        ValueSupplier channelSupplier = this.tokenProvider;
        ValueSupplier l0Boost = settingsRef4.loaderSettings;
        ValueSupplier vBoost = settingsRef4.viewSettings;
        this.cacheRenderer = new CacheRendererFactory(channelSupplier, l0Boost, vBoost, this.markRendererProvider);

        ValueSupplier pBoost = settingsRef4.markerSettings;
        this.heatFactory = new TokenHolderFactory(networkSrv, pBoost, selfSource, 2);

        ValueSupplier l3 = settingsRef4.loaderSettings;
        ValueSupplier v2 = settingsRef4.videoSettings;
        this.cacheRenderer2 = new CacheRendererFactory(channelSupplier, l3, v2, this.heatFactory);

        ServicesContextFactory ctxFactory4 = this.contextFactory;
        this.thirdPartyRenderer = new ComponentProvider(this.cacheRenderer, this.cacheRenderer2, ctxFactory4, 2);

        this.rtbConfig = new RtbConfigFactory(networkSrv, selfSource);

        this.optOutGate = new OptOutGateFactory(this.deviceProvider);

        ValueSupplier l02 = settingsRef4.loaderSettings;
        this.rtbRenderer = new RtbRendererFactory(channelSupplier, l02, this.rtbConfig, this.optOutGate, 1);

        ContextProvider h24 = settingsRef4.contextProvider;
        ValueSupplier n22 = settingsRef4.appState;
        RendererSettings u0 = settingsRef4.rendererSettings;
        this.rendererCache = Providers.singleton(new RendererCacheFactory(h24, n22, u0, this.configProvider, 0));

        RendererHooks hooks = settingsRef4.rendererHooks;
        this.rendererBridge = new BridgeFactory(hooks, 3);

        ValueSupplier n23 = settingsRef4.portalState;
        BackgroundExecutor i18 = settingsRef4.executor;
        SessionHelper r6 = settingsRef4.sessionHelper;
        ValueSupplier b0 = settingsRef4.bannerSettings;
        this.firstPartyLoader = Providers.singleton(new FirstPartyLoaderFactory(networkSrv, n23, this.rendererCache, i18, r6, this.renderContextProvider, this.rendererBridge, b0));

        BackgroundExecutor i19 = settingsRef4.executor;
        ValueSupplier p2 = settingsRef4.markerSettings;
        ValueSupplier b01 = settingsRef4.bannerSettings;
        this.firstPartyRenderer = new FirstPartyRendererFactory(networkSrv, i19, ctxFactory4, p2, selfSource, this.firstPartyLoader, b01);

        this.viewBooster = new ViewBoosterFactory(servicesApi);

        this.recursiveHelper = new RecursiveHelperFactory(appEnv);

        InstanceProvider h25 = settingsRef4.versionInfo;
        this.recursiveRenderer = new RecursiveRendererFactory(h25, this.viewBooster, this.recursiveHelper, this.eventHelper, this.bundleProvider, this.adContextProvider, 1);

        // Four renderer entries are kept in insertion order: ThirdPartyRenderer,
        // RtbRendererRewarded, FirstPartyRenderer, RecursiveRenderer. The table is sized through
        // capacityFor(4), and each value is null-checked before it is put.
        Map renderersInternal = new LinkedHashMap(ResultUtils.capacity(4));
        ComponentProvider thirdParty = this.thirdPartyRenderer;
        Objects.requireNonNull(thirdParty, "provider");
        renderersInternal.put("ThirdPartyRenderer", thirdParty);
        RtbRendererFactory rtb = this.rtbRenderer;
        Objects.requireNonNull(rtb, "provider");
        renderersInternal.put("RtbRendererRewarded", rtb);
        Objects.requireNonNull(this.firstPartyRenderer, "provider");
        renderersInternal.put("FirstPartyRenderer", this.firstPartyRenderer);
        Objects.requireNonNull(this.recursiveRenderer, "provider");
        renderersInternal.put("RecursiveRenderer", this.recursiveRenderer);
        this.rendererMap = new ProviderMap(renderersInternal);

        // rendererSupplier wraps the four-entry rendererMap and is what auctionCoordinator
        // receives.
        this.rendererSupplier = Providers.singleton(new HandlerFactory(this.rendererMap, 0));

        Settings2 settingsRef5 = this.component;
        ContextProvider h26 = settingsRef5.contextProvider;
        ValueSupplier n24 = settingsRef5.bundleSettings;
        ValueSupplier n25 = settingsRef5.appState;
        this.auctionCoordinator = new AuctionCoordinatorFactory(h26, this.tokenProvider, this.bundleProvider, this.eventSupplier, this.boostProvider, n24, this.rendererSupplier, n25, this.adContextProvider, this.configProvider);

        this.adLoadHelper = new AdLoadHelperFactory(wrapper, this.assetProvider, 1);

        this.auctionProvider = Providers.singleton(new RewardFactory(this.lateProvider, workerPool, 1));

        List handlePhases = new ArrayList(2);
        List emptyInternal4 = Collections.emptyList();
        handlePhases.add(this.adLoadHelper);
        handlePhases.add(this.auctionProvider);
        this.bidderList = new ProviderList(handlePhases, emptyInternal4);

        this.adLoaderSupplier2 = Providers.singleton(new BridgeFactory(this.bidderList, 4));

        this.contextSupplier = (InstanceProvider) InstanceProvider.ofNullable(null);

        Settings2 settingsRef6 = this.component;
        ContextProvider h27 = settingsRef6.contextProvider;
        this.mediationConfig = new MediationConfigFactory(h27);

        MediationRegistry mediationRegistry = settingsRef6.mediationRegistry;
        this.mediationAdapter = new MediationAdapterFactory(mediationRegistry);

        ContextProvider h28 = settingsRef6.contextProvider;
        // mediationSetting is one shared instance. It is passed both to mediationProvider and
        // later to eventDispatcher.
        MediationSetting mediationSetting = MediationDefaults.INSTANCE;
        MediationOptions mediationOptions = settingsRef6.mediationOptions;
        ValueSupplier mediationState = settingsRef6.mediationState;
        ConfigValue configDefault = ConfigDefaults.INSTANCE;
        ValueSupplier n26 = settingsRef6.contextSource;
        this.mediationProvider = new MediationProviderFactory(h28, workerPool, mediationSetting, mediationOptions, this.mediationAdapter, mediationState, configDefault, n26, 0);

        ValueSupplier n27 = settingsRef6.contextSource;
        ContextProvider h29 = settingsRef6.contextProvider;
        BackgroundExecutor i20b = settingsRef6.executor;
        this.mediationFactory = new MediationServiceFactory(this.mediationConfig, this.mediationProvider, n27, h29, i20b);

        this.loadScheduler = new LoadSchedulerFactory(this.handlerProvider);

        this.networkLoader = new NetworkLoaderFactory(this.loadScheduler, this.mediationProvider);

        ContextProvider h30 = settingsRef6.contextProvider;
        ValueSupplier n28 = settingsRef6.appState;
        this.networkFactory = new NetworkFactory(h30, this.contextFactory, this.networkLoader, workerPool, n28, this.appSignalsProvider, this.configProvider, 1);

        Map networksInternal = new LinkedHashMap(ResultUtils.capacity(1));
        // This map holds the single key "Network", so sessionRouter has exactly one network entry
        // to look up.
        networksInternal.put("Network", this.networkFactory);
        this.networkProviderMap = new KeyedProviders(networksInternal);

        this.bidderProvider = new BidderFactory(wrapper, this.assetProvider, 0);

        this.bidderSupplier = Providers.singleton(new BidderSupplierFactory(this.lateProvider, workerPool, 2));

        Settings2 settingsRef7 = this.component;
        ContextProvider h31 = settingsRef7.contextProvider;
        BackgroundExecutor i21 = settingsRef7.executor;
        Scheduler k06 = settingsRef7.scheduler;
        ValueSupplier n29 = settingsRef7.installInfo;
        ValueSupplier n30 = settingsRef7.contextSource;
        this.sessionSupplier = Providers.singleton(new SessionSupplierFactory(h31, this.contextFactory, i21, k06, n29, n30));

        this.sessionProvider2 = Providers.singleton(new BidderFactory(context, this.sessionSupplier, 1));

        this.sessionCache = Providers.singleton(new SessionCacheFactory(this.keyedProvider, this.renderOptionsProvider, 2));

        this.sessionFactory = new RequestSignerFactory(objectUtils, this.signalsConfig);

        this.sessionHelper = new SessionHelper(appEnv, 1);

        this.sessionSource = new SignalSourceFactory(this.requestSigner, workerPool, 2);

        ContextProvider h32 = settingsRef7.contextProvider;
        ValueSupplier n31 = settingsRef7.bidData;
        this.sessionStore = new SessionStoreFactory(h32, n31);

        this.sessionSignal = Providers.singleton(new SignalSourceFactory(this.sessionStore, workerPool, 3));

        List bidderRegistry2 = new ArrayList(6);
        List bidderRegistry3 = new ArrayList(2);
        bidderRegistry2.add(this.bidderProvider);
        bidderRegistry2.add(this.bidderSupplier);
        bidderRegistry2.add(this.sessionProvider2);
        bidderRegistry2.add(this.sessionCache);
        bidderRegistry3.add(this.sessionFactory);
        bidderRegistry3.add(this.sessionHelper);
        bidderRegistry2.add(this.sessionSource);
        bidderRegistry2.add(this.sessionSignal);
        // The first list ends as [bidderProvider, bidderSupplier, sessionProvider2, sessionCache,
        // sessionSource, sessionSignal], six entries matching capacity 6. The second list ends as
        // [sessionFactory, sessionHelper].
        this.sessionList = new ProviderList(bidderRegistry2, bidderRegistry3);

        this.sessionIndex = new SessionIndexFactory(this.sessionList);

        this.sessionRouter = new SessionRouterFactory(this.networkProviderMap, this.sessionIndex);

        Settings2 settingsRef8 = this.component;
        ContextProvider h33 = settingsRef8.contextProvider;
        ValueSupplier n32 = settingsRef8.appState;
        this.eventStore = new EventStoreFactory(h33, n32);

        this.eventReader = new EventReaderFactory(this.eventStore);

        // eventStore3 is tokenProvider under another name. The same provider feeds eventRecorder,
        // eventBus and adManagerProvider.
        ValueSupplier eventStore3 = this.tokenProvider;
        this.eventRecorder = new EventRecorderFactory(this.eventReader, eventStore3);

        ContextProvider h34 = settingsRef8.contextProvider;
        ValueSupplier n34 = settingsRef8.appState;
        this.eventRouter = new EventRouterFactory(h34, n34);

        ContextProvider h35 = settingsRef8.contextProvider;
        DispatchOptions dispatchOptions = settingsRef8.dispatchOptions;
        DispatchLimits dispatchLimits = settingsRef8.dispatchLimits;
        this.eventDispatcher = new EventDispatcherFactory(h35, dispatchOptions, dispatchLimits, this.mediationAdapter, mediationSetting);

        this.eventHub = new EventHubFactory(this.eventRouter, this.eventDispatcher);

        ServicesContextFactory adContextFactory = this.contextFactory;
        BackgroundExecutor loggerStore = settingsRef8.executor;
        ValueSupplier sxIdentityRegistry = settingsRef8.contextSource;
        ContextProvider h36 = settingsRef8.contextProvider;
        this.eventBus = new EventBusFactory(this.sessionIndex, this.eventHub, eventStore3, adContextFactory, loggerStore, sxIdentityRegistry, this.configProvider, h36);

        // This is the last singleton wired and it depends on almost every earlier group. Because
        // it is wrapped as a singleton, getAdManager returns the one instance it holds.
        this.adManagerProvider = Providers.singleton(new AdManagerFactory(this.adLoaderProvider, adContextFactory, eventStore3, this.mergedProviders, this.auctionCoordinator, this.adLoaderSupplier2, this.contextSupplier, this.mediationFactory, this.adRequestProcessor, this.sessionRouter, this.adContextProvider, this.eventRecorder, this.eventBus));

        // bannerContext is signalsConfig. Each factory below that takes objectUtils receives this
        // same provider together with it.
        ValueSupplier bannerContext = this.signalsConfig;
        this.adSink = new TokenFactory(objectUtils, bannerContext);

        this.bannerBridge = new BannerBridgeFactory(appEnv, 0);

        ValueSupplier s0Context = this.assetProvider;
        this.adSource = new AdSourceFactory(wrapper, s0Context, 1);

        this.adTarget = new TokenHolderFactory(objectUtils, bannerContext);

        this.adTracker = new AdTrackerFactory(appEnv, 0);

        this.idSupplier = Providers.singleton(IdDefaults.INSTANCE);

        this.idProvider = new OptOutFactory(this.idSupplier, 3);

        this.idFactory = new IdFactory(servicesApi);

        this.idSource = new LoaderFactory(wrapper, s0Context, 1);

        ValueSupplier lateSupplier = this.lateProvider;
        InstanceProvider pool = workerPool;
        this.idCache = Providers.singleton(new SignalsConfigFactory(lateSupplier, pool, 3));

        this.intentRouter = new ChannelFactory(objectUtils, bannerContext);

        this.intentProvider = new TestModeFactory(appEnv, 6);

        this.intentBridge = new ConfigFactory(appEnv, 4);

        this.intentSource = new IntentSourceFactory(wrapper, s0Context, 1);

        this.intentSupplier = Providers.singleton(new IntentSupplierFactory(lateSupplier, pool, 2));

        this.eventLogger = new EventLoggerFactory(objectUtils, bannerContext);

        this.loggerProvider = new LoggerFactory(appEnv, 1);

        this.loggerFlag = new FlagFactory(1);

        this.loggerSource = new LoggerSourceFactory(appEnv, 1);

        this.flushSupplier = Providers.singleton(new HandlerProviderFactory(wrapper, s0Context, 1));

        this.flushQueue = Providers.singleton(new AdRequestFactory(lateSupplier, pool, 2));

        this.flushTask = Providers.singleton(new FlushTaskFactory(this.keyedProvider, pool, this.renderOptionsProvider, 1));

        this.flushProvider = new FlushFactory(objectUtils, bannerContext, 2);

        this.flushHelper = new FlushHelperFactory(appEnv, 0);

        this.flushSource = new LoggerSourceFactory(appEnv, 0);

        this.flushHolder = Providers.singleton(new RewardFactory(this.adLoaderSupplier, pool, 2));

        this.consentStore = new ConsentStoreFactory(objectUtils, bannerContext, 1);

        this.consentBridge = new BannerBridgeFactory(appEnv, 1);

        // In this list the first list is empty, and both consent factories go into the second.
        List consentSingles = Collections.emptyList();
        List consentCollections = new ArrayList(2);
        consentCollections.add(this.consentStore);
        consentCollections.add(this.consentBridge);
        this.consentList = new ProviderList(consentSingles, consentCollections);

        this.consentSupplier = Providers.singleton(new AssetCacheFactory(this.consentList, 1));

        this.consentFactory = new ConsentFactory(appEnv, 0);

        this.consentHelper = new ConsentHelper();

        this.consentSource = new ConsentSourceFactory(appEnv, 1);

        this.consentSource2 = new ConsentOriginFactory(appEnv, 1);

        // As with consentList, the first list is empty and only consentSource2 is registered.
        List consentGroupSingles = Collections.emptyList();
        List consentGroupCollections = new ArrayList(1);
        consentGroupCollections.add(this.consentSource2);
        this.consentGroup = new ProviderList(consentGroupSingles, consentGroupCollections);

        this.consentGroupSupplier = Providers.singleton(new OptOutFactory(this.consentGroup, 1));

        this.consentFactory2 = new ConsentFactory(appEnv, 1);

        this.consentFactory3 = new FlagFactory(0);
    }

    @Override
    public final EnvironmentState getEnvironmentState() {
        // This reads environmentState on every call instead of caching it, so it reflects the
        // environment's current field value.
        return this.environment.environmentState;
    }

    @Override
    public final EventHandler getEventHandler() {
        // The cast assumes eventSupplier yields an EventHandler; any other type throws
        // ClassCastException here. The provider is a singleton, so every call returns the same
        // object.
        return (EventHandler) this.eventSupplier.get();
    }

    @Override
    public final AdManager getAdManager() {
        // The cast assumes an AdManager and throws ClassCastException if the provider yields
        // anything else.
        return (AdManager) this.adManagerProvider.get();
    }

    @Override
    public final RequestComponent createRequestComponent(AdRequest request, RequestOptions options) {
        // A new RequestComponentImpl is built on every call and never cached. It receives the
        // settings, this container, and the caller's request and options.
        return new RequestComponentImpl(this.component, this.self, request, options);
    }

    @Override
    public final AdConfig getConfig() {
        // configProvider is a singleton, so all callers share one config. The cast throws
        // ClassCastException if the value is not an AdConfig.
        return (AdConfig) this.configProvider.get();
    }

    @Override
    public final ServicesContext getServicesContext() {
        // This goes through the static createContext with appContext and does not use the
        // contextFactory field.
        return ServicesContextFactory.createContext(this.appContext);
    }
}
