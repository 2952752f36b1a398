/*
 * Builds the graph of factories and suppliers the ad service needs in one constructor, then
 * exposes a few of them through the overridden accessors. Inputs come mostly from the Settings2
 * argument, whose shared values, such as the context provider, executor, scheduler, request queue
 * and app state, go to many factories. Other inputs are the remaining constructor arguments and
 * one worker-pool value. Each statement uses only providers assigned above it, so the statement
 * order follows the dependencies. ProviderMap, ProviderList, DynamicHolder and KeyedProviders
 * gather groups of factories that later joins consume, ending in adManagerProvider and
 * eventSupplier. The accessors call get() on singleton suppliers or build a new object on each
 * call.
 */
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
     * Kept as a field so the container can be wrapped by InstanceProvider.of for the renderer
     * factories and passed to each RequestComponentImpl that createRequestComponent builds.
     */
    public final AdServiceContainer self = this;
    /**
     * Holds the settings argument. Later groups read settings values through this field or through
     * local aliases of it (settingsRef up to settingsRef8), and all of these are the same object
     * as the settings parameter.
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
    /**
     * Keyed by ProviderKey and filled with only the SIGNALS and RENDERER entries; providerFactory
     * is its only reader.
     */
    public final ProviderMap renderersByType;
    public final RendererResolverFactory providerFactory;
    public final ValueSupplier mediaProvider;
    /**
     * Holds the two static collectors with an empty second list; signalsProvider is its only
     * consumer.
     */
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
    /**
     * Joins tokenSupplier and adRequestFactory in its first list with mediaProvider and
     * componentProvider in its second. It reaches the rest of the graph only through
     * providerHolder, which feeds tokenProvider.
     */
    public final ProviderList providerList;
    public final ProviderHolder providerHolder;
    public final ValueSupplier tokenProvider;
    public final MeasurementFactory measurementProvider;
    public final InspectorFactory inspectorProvider;
    /**
     * Maps the two setter names to measurementProvider and inspectorProvider, and is merged with
     * commandProviders into mergedProviders.
     */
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
    /**
     * Holds the InstanceProvider made from the windowManager argument, which may be null;
     * lateProvider and networkProvider are built from this same instance.
     */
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
    /**
     * Holds the InstanceProvider made from the sdkConfig argument, which may be null;
     * impressionProvider is built from the same instance.
     */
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
    /**
     * The render modules assembled through DynamicHolder, 36 added with addAdd and one with
     * addRemove; renderContext is its only reader.
     */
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
    /**
     * Holds the InstanceProvider that wraps this container; the marker, heat, RTB config and
     * first-party renderer factories receive the same wrapper.
     */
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
    /**
     * Maps four renderer names to their factories; rendererSupplier is built over it and is how
     * auctionCoordinator reaches them.
     */
    public final ProviderMap rendererMap;
    public final ValueSupplier rendererSupplier;
    public final AuctionCoordinatorFactory auctionCoordinator;
    public final AdLoadHelperFactory adLoadHelper;
    public final ValueSupplier auctionProvider;
    public final ProviderList bidderList;
    public final ValueSupplier adLoaderSupplier2;
    /**
     * Built from a null argument rather than from a constructor parameter; it is one of the
     * thirteen inputs of adManagerProvider.
     */
    public final InstanceProvider contextSupplier;
    public final MediationConfigFactory mediationConfig;
    public final MediationAdapterFactory mediationAdapter;
    public final MediationProviderFactory mediationProvider;
    public final MediationServiceFactory mediationFactory;
    public final LoadSchedulerFactory loadScheduler;
    public final NetworkLoaderFactory networkLoader;
    public final NetworkFactory networkFactory;
    /**
     * Holds a single entry, "Network", mapped to networkFactory; sessionRouter is its only reader.
     */
    public final KeyedProviders networkProviderMap;
    public final BidderFactory bidderProvider;
    public final ValueSupplier bidderSupplier;
    public final ValueSupplier sessionSupplier;
    public final ValueSupplier sessionProvider2;
    public final ValueSupplier sessionCache;
    public final RequestSignerFactory sessionFactory;
    /**
     * Built from appEnv in the constructor, so it is a different object from the
     * settings.sessionHelper value handed to firstPartyLoader.
     */
    public final SessionHelper sessionHelper;
    public final SignalSourceFactory sessionSource;
    public final SessionStoreFactory sessionStore;
    public final ValueSupplier sessionSignal;
    /**
     * Holds six bidder and session providers in its first list and sessionFactory with
     * sessionHelper in its second; sessionIndex wraps it.
     */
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
     * settings supplies the shared values. wrapper reaches adLoadHelper, bidderProvider, adSource,
     * idSource, intentSource and flushSupplier, each time paired with assetProvider. config
     * reaches only loaderProvider, context only sessionProvider2, and callback only
     * bundleProvider. windowManager and sdkConfig are wrapped with InstanceProvider.ofNullable, so
     * either may be passed as null. Every factory here that takes objectUtils also takes
     * signalsConfig.
     */
    public AdServiceContainer(Settings2 settings, AdWrapper wrapper, LoaderConfig config, SessionContext context, ObjectUtils objectUtils,
            AppEnvironment appEnv, ServicesApi servicesApi, MultiCallback callback, WindowInfo windowManager, SdkConfig sdkConfig) {
        super();
        // Assigned before any later step reads settings through this.component, so those reads and
        // the reads through the settings parameter see one object.
        this.component = settings;
        this.appContext = servicesApi;
        this.environment = appEnv;

        // The shared context factory. It is passed to more than a dozen factories, directly or
        // under the aliases ctxFactory, ctxFactory2, ctxFactory4 and adContextFactory.
        // getServicesContext does not use it and builds its context from appContext instead.
        this.contextFactory = new ServicesContextFactory(servicesApi);
        // The first consumer of contextFactory. It is also the only entry of dataBridgeList and is
        // handed to mediaResolver, attributionProvider and metricsProvider as dataBridgeSignal.
        // BridgeFactory is constructed five times in this constructor with different arguments,
        // for dataBridge, verticalOptOutProvider, bridgeProvider, rendererBridge and
        // adLoaderSupplier2, and each call yields a separate factory.
        this.dataBridge = new BridgeFactory(this.contextFactory, 6);

        ValueSupplier contextSource = settings.contextSource;
        // Read by getConfig and handed to adLoaderProvider, renderContext, rendererCache,
        // auctionCoordinator, networkFactory and eventBus, so all of them and the accessor share
        // one supplier.
        this.configProvider = Providers.singleton(new ConfigFactory(contextSource, 3));

        // Built over the static KeyDefaults.INSTANCE. It reaches renderSupplier, adContextProvider
        // and requestSigner (the last two through the keySupplier alias) and sdkProvider.
        this.keyProvider = Providers.singleton(KeyDefaults.INSTANCE);

        ValueSupplier appInfo = settings.appInfo;
        TimeSource timeSource = settings.timeSource;
        // Combines app info, the time source, contextFactory, keyProvider and dataBridge, so all
        // of these must exist first. It then feeds adLoaderProvider and signalsProvider, and feeds
        // keyedProvider and viewabilityProvider through renderSupplierRef.
        this.renderSupplier = Providers.singleton(new RenderSupplierFactory(appInfo, timeSource, this.contextFactory, this.keyProvider, this.dataBridge));

        InstanceProvider versionInfo = settings.versionInfo;
        ContextProvider contextProvider = settings.contextProvider;
        BackgroundExecutor executor = settings.executor;
        // This one InstanceProvider instance is passed to every factory in this constructor that takes a
        // InstanceProvider.
        InstanceProvider workerPool = com.onesignal.n1_2.z;
        // A plain factory, not wrapped as a singleton; its only consumer is adManagerProvider,
        // where it is the first argument of AdManagerFactory.
        this.adLoaderProvider = new AdLoaderFactory(versionInfo, contextProvider, executor, this.contextFactory, this.dataBridge, this.configProvider, this.renderSupplier);

        // Wraps only the context provider and is shared by renderContextProvider and
        // adRequestProcessor.
        this.contextHolder = new ContextHolderFactory(contextProvider);

        // Used only as an input of renderContextProvider; the HandlerFactory built later for
        // rendererSupplier is a separate instance over rendererMap.
        this.adHandlerFactory = new HandlerFactory(this.contextFactory, 2);

        // Built over the static BaseDefaults.INSTANCE and shared by renderContextProvider,
        // ownerProvider, sdkProvider and adRequestProcessor.
        this.baseProvider = Providers.singleton(BaseDefaults.INSTANCE);

        this.renderContextProvider = Providers.singleton(new RenderContextFactory(contextProvider, this.contextHolder, executor, this.adHandlerFactory, this.baseProvider, 0));

        this.signalsFactoryProvider = Providers.singleton(SignalsDefaults.INSTANCE);
        this.rendererProvider = Providers.singleton(RendererDefaults.INSTANCE);

        int mapMarker = ProviderMap.SIZE_HINT;
        // A LinkedHashMap iterates in insertion order, so the map handed to ProviderMap lists
        // SIGNALS before RENDERER. rendererMap and eventHandlers are built the same way.
        Map signalsMapInternal = new LinkedHashMap(ResultUtils.capacity(2));
        ProviderKey signalsKey = ProviderKey.SIGNALS;
        // Objects.requireNonNull throws a NullPointerException with the message "provider" before
        // a null value can enter the map. The same check guards each entry of eventHandlers and
        // rendererMap.
        Objects.requireNonNull(this.signalsFactoryProvider, "provider");
        signalsMapInternal.put(signalsKey, this.signalsFactoryProvider);
        ProviderKey rendererKey = ProviderKey.RENDERER;
        Objects.requireNonNull(this.rendererProvider, "provider");
        signalsMapInternal.put(rendererKey, this.rendererProvider);
        this.renderersByType = new ProviderMap(signalsMapInternal);

        // Pairs renderContextProvider with the two-entry renderersByType map; mediaProvider is its
        // only consumer.
        this.providerFactory = new RendererResolverFactory(this.renderContextProvider, this.renderersByType);

        this.mediaProvider = Providers.singleton(new MediaFactory(workerPool, this.providerFactory, 1));

        int listMarker = ProviderList.SIZE_HINT;
        // The sizes given to the ArrayLists here and in later groups equal the number of add calls
        // that follow, for example 5 steps and 2 controllers in pipelineSteps. An ArrayList size
        // is only an initial capacity, so an extra add still works and just grows the list.
        List collectorsInternal = new ArrayList(2);
        // ProviderList always takes two lists. In requestBuilders, signalProviders, dataBridgeList
        // and bidderList the second is empty, while consentList and consentGroup leave the first
        // one empty instead.
        List emptyInternal1 = Collections.emptyList();
        collectorsInternal.add(CollectorDefaults.INSTANCE);
        collectorsInternal.add(SignalHolder.collectorOne);
        this.requestBuilders = new ProviderList(collectorsInternal, emptyInternal1);

        // Reads through this.component, which already holds the settings argument, so it is the
        // same request queue that later groups read from settings or its aliases.
        ValueSupplier signalsRequestQueue = this.component.requestQueue;
        // Joins renderSupplier, requestBuilders and the request queue; tokenSupplier is its only
        // consumer.
        this.signalsProvider = Providers.singleton(new SignalsRequestFactory(this.renderSupplier, this.requestBuilders, signalsRequestQueue, 3));

        List collectorsInternal2 = new ArrayList(1);
        List emptyInternal2 = Collections.emptyList();
        collectorsInternal2.add(SignalHolder.collectorTwo);
        // Holds one static collector; signalsCombined reads it together with ownerProvider.
        this.signalProviders = new ProviderList(collectorsInternal2, emptyInternal2);

        // Built over baseProvider and shared by signalsCombined and renderOptionsProvider.
        this.ownerProvider = Providers.singleton(new OwnerFactory(this.baseProvider, 3));

        this.signalsCombined = Providers.singleton(new CombinedFactory(this.signalProviders, this.ownerProvider, 7));

        // Joins signalsProvider and signalsCombined with the shared worker pool, and becomes the
        // first entry of providerList's first list.
        this.tokenSupplier = Providers.singleton(new TokenFactory(this.signalsProvider, workerPool, this.signalsCombined, 0));

        ValueSupplier signalsConfigSource = settings.signalConfig;
        InstanceProvider signalsVersionInfo = settings.versionInfo;
        // Reads settings.signalConfig and settings.versionInfo. It is later passed, directly or as
        // signalsConfigRef, with objectUtils to each objectUtils-based factory, among them
        // componentProvider, rendererSetup and sessionFactory.
        this.signalsConfig = Providers.singleton(new SignalsConfigFactory(signalsConfigSource, signalsVersionInfo, 4));

        // Uses the two-argument constructor. thirdPartyRenderer further down is also a
        // ComponentProvider, built from two cache renderers, the context factory and an integer.
        this.componentProvider = new ComponentProvider(objectUtils, this.signalsConfig);

        // A singleton over a static value from another package. bidRequestFactory, adLoader and
        // networkFactory share it.
        this.appSignalsProvider = Providers.singleton(com.onesignal.b1_2.u);

        ContextProvider requestContext = settings.contextProvider;
        this.requestFactory = new RequestFactory(requestContext);

        ValueSupplier networkClient = settings.networkClient;
        // requestHandler wraps requestFactory with the network client, and responseHandler wraps
        // requestHandler with the scheduler. A request factory therefore passes from
        // requestFactory to requestHandler to responseHandler to bidRequestFactory. adLoader
        // receives requestHandler itself, not responseHandler.
        this.requestHandler = new RequestHandlerFactory(this.requestFactory, networkClient);

        Scheduler responseScheduler = settings.scheduler;
        this.responseHandler = new ResponseHandlerFactory(this.requestHandler, responseScheduler);

        this.bidRequestFactory = new BidRequestFactory(this.appSignalsProvider, this.responseHandler);

        // Wraps bidRequestFactory and the worker pool as a singleton, and becomes the second entry
        // of providerList's first list.
        this.adRequestFactory = Providers.singleton(new AdRequestFactory(this.bidRequestFactory, workerPool, 4));

        List phasesInternal = new ArrayList(2);
        List controllersInternal = new ArrayList(2);
        // The adds alternate between the two lists, and only the order within each list counts:
        // phasesInternal ends as tokenSupplier then adRequestFactory, controllersInternal as
        // mediaProvider then componentProvider.
        controllersInternal.add(this.mediaProvider);
        phasesInternal.add(this.tokenSupplier);
        controllersInternal.add(this.componentProvider);
        phasesInternal.add(this.adRequestFactory);
        this.providerList = new ProviderList(phasesInternal, controllersInternal);

        this.providerHolder = new ProviderHolder(this.providerList);

        ValueSupplier tokenAppState = settings.appState;
        // Joins the worker pool, app state and providerHolder. Its value is shared by
        // trackerProvider, adRequestProcessor and auctionCoordinator, by the cache and RTB
        // renderers through channelSupplier, and by eventRecorder, eventBus and adManagerProvider
        // through tokenRef. The ChannelFactory objects built for renderStateProvider and
        // intentRouter are separate instances with other arguments.
        this.tokenProvider = Providers.singleton(new ChannelFactory(workerPool, tokenAppState, this.providerHolder, 6));

        MeasurementSource measurementSource = settings.measurementSource;
        this.measurementProvider = new MeasurementFactory(measurementSource, 0);

        ValueSupplier inspectorServerData = settings.inspectorData;
        this.inspectorProvider = new InspectorFactory(inspectorServerData, 0);

        Map handlersInternal = new LinkedHashMap(ResultUtils.capacity(2));
        Objects.requireNonNull(this.measurementProvider, "provider");
        // The string keys are the names the map is looked up by. Together with the seven names in
        // commandProviders they give nine distinct keys, so no name appears in both maps that
        // mergedProviders joins.
        handlersInternal.put("setAppMeasurementNPA", this.measurementProvider);
        Objects.requireNonNull(this.inspectorProvider, "provider");
        handlersInternal.put("setInspectorServerData", this.inspectorProvider);
        this.eventHandlers = new ProviderMap(handlersInternal);

        ContextProvider handlerContext = settings.contextProvider;
        // Built from servicesApi and the context provider. cookieProvider, keyHolder, signalKeys,
        // trackerProvider, loadProvider, mediaResolver, metricsProvider, boostProvider and
        // loadScheduler take it, and so do the marker, heat, RTB config and first-party factories
        // through rendererHandler.
        this.handlerProvider = Providers.singleton(new HandlerProviderFactory(servicesApi, handlerContext, 2));

        this.cookieProvider = new CookieFactory(this.handlerProvider, 0);

        ValueSupplier browserSettings = settings.browserSettings;
        this.renderInBrowserProvider = new BrowserRenderFactory(browserSettings, 0);

        Scheduler optOutScheduler = settings.scheduler;
        // Wrapped as a singleton, while verticalOptOutProvider is a plain BridgeFactory over the
        // same scheduler. Both go into commandProviders, so a value in that map may be either kind
        // of provider.
        this.optedOutProvider = Providers.singleton(new OptOutFactory(optOutScheduler, 0));

        Scheduler verticalOptOutScheduler = settings.scheduler;
        this.verticalOptOutProvider = new BridgeFactory(verticalOptOutScheduler, 1);

        ContextProvider consentContext = settings.contextProvider;
        this.consentProvider = new ConsentConfigFactory(consentContext, 0);

        ValueSupplier gestureInspectorData = settings.inspectorData;
        this.gestureProvider = new GestureFactory(gestureInspectorData, 1);

        ValueSupplier testModeInspectorData = settings.inspectorData;
        this.testModeProvider = new TestModeFactory(testModeInspectorData, 0);

        // The 7 passed to the builder equals the number of put calls that follow; each put pairs a
        // command name with its factory.
        ProviderMapBuilder commandsBuilder = new ProviderMapBuilder(7);
        commandsBuilder.put("setCookie", this.cookieProvider);
        commandsBuilder.put("setRenderInBrowser", this.renderInBrowserProvider);
        commandsBuilder.put("contentUrlOptedOutSetting", this.optedOutProvider);
        commandsBuilder.put("contentVerticalOptedOutSetting", this.verticalOptOutProvider);
        commandsBuilder.put("setAppMeasurementConsentConfig", this.consentProvider);
        commandsBuilder.put("setInspectorGesture", this.gestureProvider);
        commandsBuilder.put("setTestMode", this.testModeProvider);
        this.commandProviders = commandsBuilder.build();

        // Joins the two-entry eventHandlers with the seven-entry commandProviders;
        // adManagerProvider is its only consumer.
        this.mergedProviders = new MergedMapProvider(this.eventHandlers, this.commandProviders);

        ValueSupplier storeSettings = settings.storeSettings;
        ValueSupplier storeDefaults = settings.storeDefaults;
        ValueSupplier appDirectory = settings.appDirectory;
        ValueSupplier preferences = settings.preferences;
        // Reads four settings values and has one consumer, bundleProvider.
        this.settingsStore = new SettingsStore(storeSettings, storeDefaults, appDirectory, preferences);

        ValueSupplier keySupplier = this.keyProvider;
        // A singleton LoaderFactory over servicesApi and keyProvider. loaderProvider and idSource
        // are separate LoaderFactory instances with other arguments. This one reaches
        // bundleProvider, recursiveRenderer, auctionCoordinator and adManagerProvider.
        this.adContextProvider = Providers.singleton(new LoaderFactory(servicesApi, keySupplier, 2));

        ValueSupplier bundleRequestQueue = settings.requestQueue;
        ValueSupplier bundleSettings = settings.bundleSettings;
        // The only consumer of the callback argument. It combines the request queue,
        // settingsStore, adContextProvider and bundle settings, and feeds boostProvider,
        // recursiveRenderer and auctionCoordinator.
        this.bundleProvider = Providers.singleton(new BundleFactory(callback, bundleRequestQueue, this.settingsStore, this.adContextProvider, bundleSettings));

        ContextProvider appConfigContext = settings.contextProvider;
        TimeSource appConfigTime = settings.timeSource;
        this.appConfigSupplier = Providers.singleton(new AppConfigFactory(appConfigContext, appConfigTime, 6));

        // Takes the config argument together with appConfigSupplier and becomes the first of the
        // five steps in pipelineSteps.
        this.loaderProvider = new LoaderFactory(config, this.appConfigSupplier, 3);

        // windowManager may be null and is wrapped with ofNullable. The wrapper is stored in
        // signalsFactory and also passed to lateProvider here and, through this.signalsFactory, to
        // networkProvider.
        InstanceProvider windowSource = InstanceProvider.ofNullable(windowManager);
        this.signalsFactory = (InstanceProvider) windowSource;

        // Joins renderContextProvider with windowSource. scheduledProvider, auctionProvider and
        // bidderSupplier build on it, and so do idCache, intentSupplier and flushQueue through
        // lateSupplier.
        this.lateProvider = Providers.singleton(new LateFactory(this.renderContextProvider, windowSource, 2));

        this.scheduledProvider = Providers.singleton(new CombinedFactory(this.lateProvider, workerPool, 5));

        ValueSupplier renderSupplierRef = this.renderSupplier;
        ValueSupplier keyedAppInfo = settings.appInfo;
        this.keyedProvider = Providers.singleton(new KeyedFactory(renderSupplierRef, keyedAppInfo, 1));

        ValueSupplier renderPreferences = settings.preferences;
        TimeSource renderTime = settings.timeSource;
        // renderOptionsProvider and keyedProvider are always used as a pair: in
        // tokenHolderProvider, sessionCache and flushTask.
        this.renderOptionsProvider = Providers.singleton(new RenderOptionsFactory(this.ownerProvider, renderPreferences, renderTime, 1));

        this.tokenHolderProvider = Providers.singleton(new TokenHolderFactory(this.keyedProvider, workerPool, this.renderOptionsProvider, 0));

        // rendererSetup and signalHandshake become the two controllers of pipelineSteps.
        this.rendererSetup = new RendererSetupFactory(objectUtils, this.signalsConfig, workerPool, 1);

        this.signalHandshake = new HandshakeFactory(appEnv, 3);

        ValueSupplier signerInspectorData = settings.inspectorData;
        ServicesContextFactory ctxFactory = this.contextFactory;
        // keySupplier here is the same keyProvider used for adContextProvider. requestSigner is
        // shared by signalsCollector and sessionSource.
        this.requestSigner = Providers.singleton(new RequestSignerFactory(signerInspectorData, ctxFactory, keySupplier, 0));

        this.signalsCollector = new SignalsCollectorFactory(this.requestSigner, workerPool, 3);

        ValueSupplier handlerSupplier = this.handlerProvider;
        // keyHolder and signalKeys both wrap handlerProvider, and they are always passed together,
        // to cacheProvider and to adRequestProcessor.
        this.keyHolder = new KeyHolderFactory(handlerSupplier);

        this.signalKeys = Providers.singleton(new LateFactory(handlerSupplier, this.keyHolder, 3));

        // Joins tokenProvider and handlerProvider; adRequestProcessor is its only consumer.
        this.trackerProvider = Providers.singleton(new TrackerFactory(this.tokenProvider, handlerSupplier, 2));

        this.pingProvider = new OwnerFactory(workerPool, 4);

        ValueSupplier captionAppState = settings.appState;
        // Built on pingProvider and app state; it is the one module added with addRemove rather
        // than addAdd when renderComponentGraph is assembled.
        this.closedCaptionProvider = new ClosedCaptionFactory(this.pingProvider, captionAppState, 4);

        ValueSupplier renderStateQueue = settings.requestQueue;
        TimeSource renderStateTime = settings.timeSource;
        // Built from the request queue, time source and context factory. assetProvider is its only
        // reader and pairs it with the same request queue.
        this.renderStateProvider = Providers.singleton(new ChannelFactory(renderStateQueue, renderStateTime, ctxFactory, 3));

        ValueSupplier assetRequestQueue = settings.requestQueue;
        this.assetProvider = Providers.singleton(new CombinedFactory(assetRequestQueue, this.renderStateProvider, 2));

        // Wraps assetProvider and is shared by viewabilityProvider and boostProvider.
        // assetProvider itself also reaches viewabilityProvider and, as assetSupplier, each
        // wrapper-based factory.
        this.assetLoader = new AssetLoaderFactory(this.assetProvider);

        ValueSupplier viewState = settings.viewState;
        // Takes both assetLoader and the assetProvider it wraps, plus view state,
        // appConfigSupplier, the context factory and renderSupplier.
        this.viewabilityProvider = new ViewabilityFactory(this.assetLoader, viewState, this.assetProvider, this.appConfigSupplier, ctxFactory, renderSupplierRef, 0);

        ValueSupplier eventSourceSettings = settings.eventSource;
        ContextProvider eventContext = settings.contextProvider;
        ValueSupplier eventHandlerThread = settings.handlerThread;
        // Reads settings.eventSource; that same settings value is also added as a separate module
        // when renderComponentGraph is assembled.
        this.eventProvider = new EventFactory(eventSourceSettings, ctxFactory, eventContext, eventHandlerThread);

        ValueSupplier logRequestQueue = settings.requestQueue;
        this.logProvider = new TrackerFactory(logRequestQueue, ctxFactory, 4);

        List dataBridgeInternal = new ArrayList(1);
        List emptyInternal3 = Collections.emptyList();
        dataBridgeInternal.add(this.dataBridge);
        // dataBridgeList holds only dataBridge. Both dataBridgeProvider and bridgeProvider read
        // it, so they see the same bridge.
        this.dataBridgeList = new ProviderList(dataBridgeInternal, emptyInternal3);

        // settingsRef is this.component, that is the settings argument; the render-module group
        // reads its inputs through this alias.
        Settings2 settingsRef = this.component;
        ContextProvider dataBridgeContext = settingsRef.contextProvider;
        this.dataBridgeProvider = new TokenFactory(workerPool, dataBridgeContext, this.dataBridgeList, 1);

        ValueSupplier viewDeviceState = settingsRef.deviceState;
        ValueSupplier viewInstallInfo = settingsRef.installInfo;
        ValueSupplier viewOrientation = settingsRef.orientation;
        this.viewProvider = new ViewFactory(workerPool, viewDeviceState, viewInstallInfo, viewOrientation, 2);

        // handlerRef is handlerProvider, not a settings value. It is reused for mediaResolver and
        // metricsProvider further down.
        ValueSupplier handlerRef = this.handlerProvider;
        this.loadProvider = new LoadFactory(handlerRef, workerPool, 4);

        this.bridgeProvider = new BridgeFactory(this.dataBridgeList, 7);

        this.clockProvider = new ClockFactory(servicesApi);

        // clockProvider, built from servicesApi, has pipelineProvider as its only consumer.
        this.pipelineProvider = new OwnerFactory(this.clockProvider, 6);

        ContextProvider bannerContextProvider = settingsRef.contextProvider;
        this.bannerProvider = new SignalsCollectorFactory(bannerContextProvider, workerPool, 4);

        // Combines keyHolder and signalKeys. appConfigSupplier and clickProvider are separate
        // AppConfigFactory instances with other arguments.
        this.cacheProvider = new AppConfigFactory(this.keyHolder, this.signalKeys, 4);

        // Reads this.signalsFactory, the same windowSource instance made from windowManager.
        this.networkProvider = new ConsentConfigFactory(this.signalsFactory, 3);

        ServicesContextFactory ctxFactory2 = this.contextFactory;
        BackgroundExecutor trackingExecutor = settingsRef.executor;
        TimeSource trackingTime = settingsRef.timeSource;
        this.trackingProvider = new TrackingFactory(ctxFactory2, trackingExecutor, trackingTime);

        ContextProvider interstitialContext = settingsRef.contextProvider;
        this.interstitialProvider = new MediaFactory(workerPool, interstitialContext, 2);

        ValueSupplier portalSupplier = settingsRef.portalState;
        ContextProvider nativeContext = settingsRef.contextProvider;
        // nativeProvider is not a render module itself; only fullscreenProvider, built on it, is
        // added to renderComponentGraph.
        this.nativeProvider = Providers.singleton(new TokenHolderFactory(portalSupplier, nativeContext, workerPool, 1));

        this.fullscreenProvider = new LoadFactory(this.nativeProvider, workerPool, 3);

        ContextProvider videoContext = settingsRef.contextProvider;
        BackgroundExecutor videoExecutor = settingsRef.executor;
        VideoConfig videoConfig = settingsRef.videoConfig;
        this.videoProvider = new ViewFactory(workerPool, videoContext, videoExecutor, videoConfig, 3);

        ContextProvider rewardContext = settingsRef.contextProvider;
        this.rewardProvider = new RewardFactory(workerPool, rewardContext, 3);

        this.assetCache = new AssetCacheFactory(workerPool, 5);

        ValueSupplier bidData = settingsRef.bidData;
        ContextProvider bidContext = settingsRef.contextProvider;
        this.bidProvider = new BidFactory(bidData, workerPool, bidContext, 4);

        this.timerProvider = new TestModeFactory(workerPool, 4);

        ValueSupplier sessionBrowserSettings = settingsRef.browserSettings;
        this.sessionProvider = new OwnerFactory(sessionBrowserSettings, 5);

        ValueSupplier geoHandlerThread = settingsRef.handlerThread;
        this.geoProvider = new LateFactory(workerPool, geoHandlerThread, 4);

        ValueSupplier deviceState = settingsRef.deviceState;
        // Also handed to optOutGate for rtbRenderer, so mediaResolver and the RTB renderer share
        // one device supplier.
        this.deviceProvider = Providers.singleton(new MeasurementFactory(deviceState, 2));

        ValueSupplier mediaAppState = settingsRef.appState;
        BridgeFactory dataBridgeSignal = this.dataBridge;
        ValueSupplier windowState = settingsRef.windowState;
        ValueSupplier mediaDeviceState = settingsRef.deviceState;
        ValueSupplier displaySupplier = settingsRef.displayInfo;
        // Takes eight inputs: three state values and display info from settings, dataBridgeSignal,
        // handlerRef, ctxFactory2 and deviceProvider.
        this.mediaResolver = new MediaResolverFactory(mediaAppState, dataBridgeSignal, windowState, handlerRef, ctxFactory2, this.deviceProvider, mediaDeviceState, displaySupplier);

        ContextProvider clickContext = settingsRef.contextProvider;
        this.clickProvider = new AppConfigFactory(workerPool, clickContext, 5);

        // sdkConfig may be null and is wrapped with ofNullable. The wrapper is stored in
        // signalsSupplier and passed to impressionProvider.
        InstanceProvider sdkSource = InstanceProvider.ofNullable(sdkConfig);
        this.signalsSupplier = (InstanceProvider) sdkSource;

        this.impressionProvider = new AssetCacheFactory(sdkSource, 4);

        this.sdkProvider = new KeyedFactory(this.baseProvider, this.keyProvider, 3);

        ValueSupplier attributionData = settingsRef.attributionData;
        this.attributionProvider = new AttributionFactory(workerPool, attributionData, ctxFactory2, dataBridgeSignal, 1);

        ValueSupplier inspectorSupplier = settingsRef.inspectorData;
        this.signalSource = new SignalSourceFactory(workerPool, inspectorSupplier, 4);

        ValueSupplier metricsAppState = settingsRef.appState;
        InstanceProvider metricsVersionInfo = settingsRef.versionInfo;
        // Shares dataBridgeSignal, handlerRef and ctxFactory2 with mediaResolver, and adds app
        // state and version info.
        this.metricsProvider = new MetricsFactory(metricsAppState, dataBridgeSignal, handlerRef, ctxFactory2, metricsVersionInfo);

        this.dispatchProvider = new AdRequestFactory(workerPool, ctxFactory2, 6);

        ContextProvider dispatchContext = settingsRef.contextProvider;
        ValueSupplier dispatchHandlerThread = settingsRef.handlerThread;
        ValueSupplier dispatchAppState = settingsRef.appState;
        this.dispatchHolder = new DispatchFactory(dispatchContext, dispatchHandlerThread, dispatchAppState, workerPool, 0);

        ValueSupplier observerSupplier = settingsRef.observer;
        this.receiverProvider = new RequestSignerFactory(workerPool, ctxFactory2, observerSupplier, 1);

        ContextProvider lifecycleContext = settingsRef.contextProvider;
        this.lifecycleProvider = new OptOutFactory(lifecycleContext, 4);

        ContextProvider storageContext = settingsRef.contextProvider;
        BackgroundExecutor storageExecutor = settingsRef.executor;
        this.storageProvider = new AttributionFactory(storageContext, workerPool, ctxFactory2, storageExecutor, 3);

        this.consentGate = new ConsentGateFactory(workerPool, 2);

        // The arguments 36 and 1 equal the number of addAdd and addRemove calls that follow.
        // eventSource and queueModule are taken straight from settings; every other module is
        // built above.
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
        ContextProvider renderStateContext = settingsRef2.contextProvider;
        ValueSupplier renderAppDirectory = settingsRef2.appDirectory;
        // The only reader of renderComponentGraph. It adds the context provider, configProvider
        // and app directory, and is passed on only to adRequestProcessor.
        this.renderContext = new RenderStateFactory(renderStateContext, this.renderComponentGraph, this.configProvider, renderAppDirectory);

        BackgroundExecutor processorExecutor = settingsRef2.executor;
        Scheduler processorScheduler = settingsRef2.scheduler;
        // Joins ten inputs and is shared by adLoader and adManagerProvider, so both use one
        // processor factory.
        this.adRequestProcessor = new AdRequestProcessorFactory(this.tokenProvider, processorExecutor, this.keyHolder, this.contextHolder, this.signalKeys, this.trackerProvider, processorScheduler, this.baseProvider, this.renderContext, this.contextFactory);

        ContextProvider loaderContext = settingsRef2.contextProvider;
        Scheduler loaderScheduler = settingsRef2.scheduler;
        // Wrapped by adLoaderSupplier, which in turn feeds pipelineSupplier and flushHolder.
        this.adLoader = new AdLoaderServiceFactory(loaderContext, this.adRequestProcessor, this.appSignalsProvider, this.requestHandler, loaderScheduler);

        Scheduler loaderSupplierScheduler = settingsRef2.scheduler;
        this.adLoaderSupplier = Providers.singleton(new KeyedFactory(this.adLoader, loaderSupplierScheduler, 2));

        this.pipelineSupplier = Providers.singleton(new SignalsConfigFactory(this.adLoaderSupplier, workerPool, 6));

        // The adds alternate again. stepsInternal ends as loaderProvider, scheduledProvider,
        // tokenHolderProvider, signalsCollector, pipelineSupplier, and controllersInternal2 as
        // rendererSetup, signalHandshake.
        List stepsInternal = new ArrayList(5);
        List controllersInternal2 = new ArrayList(2);
        stepsInternal.add(this.loaderProvider);
        stepsInternal.add(this.scheduledProvider);
        stepsInternal.add(this.tokenHolderProvider);
        controllersInternal2.add(this.rendererSetup);
        controllersInternal2.add(this.signalHandshake);
        stepsInternal.add(this.signalsCollector);
        stepsInternal.add(this.pipelineSupplier);
        this.pipelineSteps = new ProviderList(stepsInternal, controllersInternal2);

        // getEventHandler returns this supplier's value, and auctionCoordinator also receives it.
        this.eventSupplier = Providers.singleton(new EventHandlerFactory(appEnv, this.pipelineSteps, 0));

        this.eventHelper = new EventHelperFactory(servicesApi);

        // Built over the static EngineDefaults.INSTANCE; boostProvider is its only consumer.
        this.engineFactory = Providers.singleton(EngineDefaults.INSTANCE);

        Settings2 settingsRef3 = this.component;
        BackgroundExecutor boostExecutor = settingsRef3.executor;
        ValueSupplier boostViewState = settingsRef3.viewState;
        ValueSupplier boostRequestQueue = settingsRef3.requestQueue;
        ValueSupplier boostPortalState = settingsRef3.portalState;
        // Gathers nine inputs, among them bundleProvider, assetLoader, handlerProvider,
        // eventHelper and engineFactory; auctionCoordinator is its only consumer.
        this.boostProvider = Providers.singleton(new BoostFactory(this.bundleProvider, boostExecutor, this.assetLoader, boostViewState, this.handlerProvider, this.eventHelper, this.engineFactory, boostRequestQueue, boostPortalState));

        // The wrapper around this container is handed to markRendererProvider, heatFactory,
        // rtbConfig and firstPartyRenderer, and networkSource keeps it.
        InstanceProvider selfSource = InstanceProvider.of(this.self);
        this.networkSource = (InstanceProvider) selfSource;

        // rendererHandler is handlerProvider. All renderer factories built from here on share it.
        ValueSupplier rendererHandler = this.handlerProvider;
        Settings2 settingsRef4 = this.component;
        ValueSupplier markerSettings = settingsRef4.markerSettings;
        // Two parallel chains follow. markRendererProvider feeds cacheRenderer with loader and
        // view settings, and heatFactory feeds cacheRenderer2 with loader and video settings. The
        // marker factories differ only in their trailing integer.
        this.markRendererProvider = new TokenHolderFactory(rendererHandler, markerSettings, selfSource, 3);

        ValueSupplier channelSupplier = this.tokenProvider;
        ValueSupplier cacheLoaderSettings = settingsRef4.loaderSettings;
        ValueSupplier cacheViewSettings = settingsRef4.viewSettings;
        this.cacheRenderer = new CacheRendererFactory(channelSupplier, cacheLoaderSettings, cacheViewSettings, this.markRendererProvider);

        ValueSupplier heatMarkerSettings = settingsRef4.markerSettings;
        this.heatFactory = new TokenHolderFactory(rendererHandler, heatMarkerSettings, selfSource, 2);

        ValueSupplier secondCacheLoaderSettings = settingsRef4.loaderSettings;
        ValueSupplier secondCacheVideoSettings = settingsRef4.videoSettings;
        this.cacheRenderer2 = new CacheRendererFactory(channelSupplier, secondCacheLoaderSettings, secondCacheVideoSettings, this.heatFactory);

        ServicesContextFactory ctxFactory4 = this.contextFactory;
        // Joins the two cache renderers with the context factory and is registered under
        // "ThirdPartyRenderer" in rendererMap.
        this.thirdPartyRenderer = new ComponentProvider(this.cacheRenderer, this.cacheRenderer2, ctxFactory4, 2);

        this.rtbConfig = new RtbConfigFactory(rendererHandler, selfSource);

        this.optOutGate = new OptOutGateFactory(this.deviceProvider);

        ValueSupplier rtbLoaderSettings = settingsRef4.loaderSettings;
        // Uses rtbConfig (handler plus selfSource) and optOutGate over deviceProvider, and is
        // registered under "RtbRendererRewarded".
        this.rtbRenderer = new RtbRendererFactory(channelSupplier, rtbLoaderSettings, this.rtbConfig, this.optOutGate, 1);

        ContextProvider rendererCacheContext = settingsRef4.contextProvider;
        ValueSupplier rendererCacheAppState = settingsRef4.appState;
        RendererSettings rendererSettings = settingsRef4.rendererSettings;
        // Built from context, app state, renderer settings and configProvider; firstPartyLoader is
        // its only reader.
        this.rendererCache = Providers.singleton(new RendererCacheFactory(rendererCacheContext, rendererCacheAppState, rendererSettings, this.configProvider, 0));

        RendererHooks hooks = settingsRef4.rendererHooks;
        this.rendererBridge = new BridgeFactory(hooks, 3);

        ValueSupplier firstPartyLoaderPortalState = settingsRef4.portalState;
        BackgroundExecutor firstPartyLoaderExecutor = settingsRef4.executor;
        SessionHelper firstPartyLoaderSessionHelper = settingsRef4.sessionHelper;
        ValueSupplier firstPartyLoaderBannerSettings = settingsRef4.bannerSettings;
        // Gathers handlerProvider, portal state, rendererCache, executor, the settings session
        // helper, renderContextProvider, rendererBridge and banner settings; firstPartyRenderer is
        // its only consumer.
        this.firstPartyLoader = Providers.singleton(new FirstPartyLoaderFactory(rendererHandler, firstPartyLoaderPortalState, this.rendererCache, firstPartyLoaderExecutor, firstPartyLoaderSessionHelper, this.renderContextProvider, this.rendererBridge, firstPartyLoaderBannerSettings));

        BackgroundExecutor firstPartyExecutor = settingsRef4.executor;
        ValueSupplier firstPartyMarkerSettings = settingsRef4.markerSettings;
        ValueSupplier firstPartyBannerSettings = settingsRef4.bannerSettings;
        this.firstPartyRenderer = new FirstPartyRendererFactory(rendererHandler, firstPartyExecutor, ctxFactory4, firstPartyMarkerSettings, selfSource, this.firstPartyLoader, firstPartyBannerSettings);

        this.viewBooster = new ViewBoosterFactory(servicesApi);

        this.recursiveHelper = new RecursiveHelperFactory(appEnv);

        InstanceProvider recursiveVersionInfo = settingsRef4.versionInfo;
        // Joins version info, viewBooster, recursiveHelper, eventHelper, bundleProvider and
        // adContextProvider, and is registered under "RecursiveRenderer".
        this.recursiveRenderer = new RecursiveRendererFactory(recursiveVersionInfo, this.viewBooster, this.recursiveHelper, this.eventHelper, this.bundleProvider, this.adContextProvider, 1);

        // The LinkedHashMap keeps insertion order: ThirdPartyRenderer, RtbRendererRewarded,
        // FirstPartyRenderer, RecursiveRenderer.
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

        this.rendererSupplier = Providers.singleton(new HandlerFactory(this.rendererMap, 0));

        Settings2 settingsRef5 = this.component;
        ContextProvider auctionContext = settingsRef5.contextProvider;
        ValueSupplier auctionBundleSettings = settingsRef5.bundleSettings;
        ValueSupplier auctionAppState = settingsRef5.appState;
        // Takes ten inputs, among them tokenProvider, bundleProvider, eventSupplier, boostProvider
        // and rendererSupplier; adManagerProvider is its only consumer.
        this.auctionCoordinator = new AuctionCoordinatorFactory(auctionContext, this.tokenProvider, this.bundleProvider, this.eventSupplier, this.boostProvider, auctionBundleSettings, this.rendererSupplier, auctionAppState, this.adContextProvider, this.configProvider);

        this.adLoadHelper = new AdLoadHelperFactory(wrapper, this.assetProvider, 1);

        this.auctionProvider = Providers.singleton(new RewardFactory(this.lateProvider, workerPool, 1));

        // adLoadHelper and auctionProvider both go into the first list. adLoaderSupplier2 wraps
        // the result and is passed to adManagerProvider.
        List handlePhases = new ArrayList(2);
        List emptyInternal4 = Collections.emptyList();
        handlePhases.add(this.adLoadHelper);
        handlePhases.add(this.auctionProvider);
        this.bidderList = new ProviderList(handlePhases, emptyInternal4);

        this.adLoaderSupplier2 = Providers.singleton(new BridgeFactory(this.bidderList, 4));

        this.contextSupplier = (InstanceProvider) InstanceProvider.ofNullable(null);

        Settings2 settingsRef6 = this.component;
        ContextProvider mediationConfigContext = settingsRef6.contextProvider;
        this.mediationConfig = new MediationConfigFactory(mediationConfigContext);

        MediationRegistry mediationRegistry = settingsRef6.mediationRegistry;
        this.mediationAdapter = new MediationAdapterFactory(mediationRegistry);

        ContextProvider mediationContext = settingsRef6.contextProvider;
        // The same MediationDefaults.INSTANCE value is later passed to eventDispatcher, so
        // mediationProvider and eventDispatcher share it together with mediationAdapter.
        MediationSetting mediationSetting = MediationDefaults.INSTANCE;
        MediationOptions mediationOptions = settingsRef6.mediationOptions;
        ValueSupplier mediationState = settingsRef6.mediationState;
        ConfigValue configDefault = ConfigDefaults.INSTANCE;
        ValueSupplier mediationContextSource = settingsRef6.contextSource;
        // Shared by mediationFactory and networkLoader, so the mediation service and the network
        // path use one provider factory.
        this.mediationProvider = new MediationProviderFactory(mediationContext, workerPool, mediationSetting, mediationOptions, this.mediationAdapter, mediationState, configDefault, mediationContextSource, 0);

        ValueSupplier mediationServiceSource = settingsRef6.contextSource;
        ContextProvider mediationServiceContext = settingsRef6.contextProvider;
        BackgroundExecutor mediationServiceExecutor = settingsRef6.executor;
        this.mediationFactory = new MediationServiceFactory(this.mediationConfig, this.mediationProvider, mediationServiceSource, mediationServiceContext, mediationServiceExecutor);

        this.loadScheduler = new LoadSchedulerFactory(this.handlerProvider);

        // Joins loadScheduler, which wraps handlerProvider, with mediationProvider. networkFactory
        // wraps networkLoader before it is registered as "Network".
        this.networkLoader = new NetworkLoaderFactory(this.loadScheduler, this.mediationProvider);

        ContextProvider networkContext = settingsRef6.contextProvider;
        ValueSupplier networkAppState = settingsRef6.appState;
        this.networkFactory = new NetworkFactory(networkContext, this.contextFactory, this.networkLoader, workerPool, networkAppState, this.appSignalsProvider, this.configProvider, 1);

        Map networksInternal = new LinkedHashMap(ResultUtils.capacity(1));
        networksInternal.put("Network", this.networkFactory);
        this.networkProviderMap = new KeyedProviders(networksInternal);

        this.bidderProvider = new BidderFactory(wrapper, this.assetProvider, 0);

        this.bidderSupplier = Providers.singleton(new BidderSupplierFactory(this.lateProvider, workerPool, 2));

        Settings2 settingsRef7 = this.component;
        ContextProvider sessionSupplierContext = settingsRef7.contextProvider;
        BackgroundExecutor sessionSupplierExecutor = settingsRef7.executor;
        Scheduler sessionSupplierScheduler = settingsRef7.scheduler;
        ValueSupplier sessionInstallInfo = settingsRef7.installInfo;
        ValueSupplier sessionContextSource = settingsRef7.contextSource;
        this.sessionSupplier = Providers.singleton(new SessionSupplierFactory(sessionSupplierContext, this.contextFactory, sessionSupplierExecutor, sessionSupplierScheduler, sessionInstallInfo, sessionContextSource));

        // The only consumer of the SessionContext argument, paired with sessionSupplier.
        // bidderProvider is a separate BidderFactory built from wrapper and assetProvider.
        this.sessionProvider2 = Providers.singleton(new BidderFactory(context, this.sessionSupplier, 1));

        this.sessionCache = Providers.singleton(new SessionCacheFactory(this.keyedProvider, this.renderOptionsProvider, 2));

        // The two-argument RequestSignerFactory; requestSigner and receiverProvider are other
        // instances with different arguments.
        this.sessionFactory = new RequestSignerFactory(objectUtils, this.signalsConfig);

        this.sessionHelper = new SessionHelper(appEnv, 1);

        this.sessionSource = new SignalSourceFactory(this.requestSigner, workerPool, 2);

        ContextProvider sessionStoreContext = settingsRef7.contextProvider;
        ValueSupplier sessionBidData = settingsRef7.bidData;
        this.sessionStore = new SessionStoreFactory(sessionStoreContext, sessionBidData);

        // Wraps sessionStore, which reads context and bid data, as a singleton together with the
        // worker pool.
        this.sessionSignal = Providers.singleton(new SignalSourceFactory(this.sessionStore, workerPool, 3));

        // The adds alternate once more. bidderRegistry2 ends with six providers and
        // bidderRegistry3 with sessionFactory and sessionHelper.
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
        this.sessionList = new ProviderList(bidderRegistry2, bidderRegistry3);

        // Shared by sessionRouter and eventBus, so both read one index over sessionList.
        this.sessionIndex = new SessionIndexFactory(this.sessionList);

        // Joins networkProviderMap with sessionIndex; adManagerProvider consumes it.
        this.sessionRouter = new SessionRouterFactory(this.networkProviderMap, this.sessionIndex);

        Settings2 settingsRef8 = this.component;
        ContextProvider eventStoreContext = settingsRef8.contextProvider;
        ValueSupplier eventStoreAppState = settingsRef8.appState;
        this.eventStore = new EventStoreFactory(eventStoreContext, eventStoreAppState);

        // eventStore feeds eventReader, which eventRecorder then pairs with tokenRef.
        this.eventReader = new EventReaderFactory(this.eventStore);

        // tokenRef is tokenProvider under another name. The same provider feeds eventRecorder,
        // eventBus and adManagerProvider.
        ValueSupplier tokenRef = this.tokenProvider;
        this.eventRecorder = new EventRecorderFactory(this.eventReader, tokenRef);

        ContextProvider eventRouterContext = settingsRef8.contextProvider;
        ValueSupplier eventRouterAppState = settingsRef8.appState;
        this.eventRouter = new EventRouterFactory(eventRouterContext, eventRouterAppState);

        ContextProvider eventDispatcherContext = settingsRef8.contextProvider;
        DispatchOptions dispatchOptions = settingsRef8.dispatchOptions;
        DispatchLimits dispatchLimits = settingsRef8.dispatchLimits;
        // Reads dispatch options and limits from settings and adds mediationAdapter and
        // mediationSetting.
        this.eventDispatcher = new EventDispatcherFactory(eventDispatcherContext, dispatchOptions, dispatchLimits, this.mediationAdapter, mediationSetting);

        // Joins eventRouter and eventDispatcher; eventBus is its only consumer.
        this.eventHub = new EventHubFactory(this.eventRouter, this.eventDispatcher);

        ServicesContextFactory adContextFactory = this.contextFactory;
        BackgroundExecutor eventBusExecutor = settingsRef8.executor;
        ValueSupplier eventBusContextSource = settingsRef8.contextSource;
        ContextProvider eventBusContext = settingsRef8.contextProvider;
        // Takes eight inputs, including sessionIndex, eventHub, tokenRef and configProvider.
        this.eventBus = new EventBusFactory(this.sessionIndex, this.eventHub, tokenRef, adContextFactory, eventBusExecutor, eventBusContextSource, this.configProvider, eventBusContext);

        // The widest join in the graph, with thirteen inputs drawn from every earlier group, so it
        // can only be built after the event group. getAdManager returns its value.
        this.adManagerProvider = Providers.singleton(new AdManagerFactory(this.adLoaderProvider, adContextFactory, tokenRef, this.mergedProviders, this.auctionCoordinator, this.adLoaderSupplier2, this.contextSupplier, this.mediationFactory, this.adRequestProcessor, this.sessionRouter, this.adContextProvider, this.eventRecorder, this.eventBus));

        // signalsConfigRef is signalsConfig. Each factory below that takes objectUtils receives this
        // same provider together with it.
        ValueSupplier signalsConfigRef = this.signalsConfig;
        // The fields built from here to the end are not passed to adManagerProvider, eventSupplier
        // or any factory above; each is reached through its own public field. Within this group,
        // idProvider builds on idSupplier, consentSupplier on consentList and consentGroupSupplier
        // on consentGroup.
        this.adSink = new TokenFactory(objectUtils, signalsConfigRef);

        this.bannerBridge = new BannerBridgeFactory(appEnv, 0);

        ValueSupplier assetSupplier = this.assetProvider;
        this.adSource = new AdSourceFactory(wrapper, assetSupplier, 1);

        this.adTarget = new TokenHolderFactory(objectUtils, signalsConfigRef);

        this.adTracker = new AdTrackerFactory(appEnv, 0);

        this.idSupplier = Providers.singleton(IdDefaults.INSTANCE);

        this.idProvider = new OptOutFactory(this.idSupplier, 3);

        this.idFactory = new IdFactory(servicesApi);

        this.idSource = new LoaderFactory(wrapper, assetSupplier, 1);

        // lateSupplier and pool are aliases of lateProvider and workerPool. idCache,
        // intentSupplier and flushQueue each pair the two.
        ValueSupplier lateSupplier = this.lateProvider;
        InstanceProvider pool = workerPool;
        this.idCache = Providers.singleton(new SignalsConfigFactory(lateSupplier, pool, 3));

        this.intentRouter = new ChannelFactory(objectUtils, signalsConfigRef);

        this.intentProvider = new TestModeFactory(appEnv, 6);

        this.intentBridge = new ConfigFactory(appEnv, 4);

        this.intentSource = new IntentSourceFactory(wrapper, assetSupplier, 1);

        this.intentSupplier = Providers.singleton(new IntentSupplierFactory(lateSupplier, pool, 2));

        this.eventLogger = new EventLoggerFactory(objectUtils, signalsConfigRef);

        this.loggerProvider = new LoggerFactory(appEnv, 1);

        // loggerFlag and consentFactory3 are FlagFactory instances built from an integer alone.
        this.loggerFlag = new FlagFactory(1);

        this.loggerSource = new LoggerSourceFactory(appEnv, 1);

        this.flushSupplier = Providers.singleton(new HandlerProviderFactory(wrapper, assetSupplier, 1));

        this.flushQueue = Providers.singleton(new AdRequestFactory(lateSupplier, pool, 2));

        // Another pairing of keyedProvider and renderOptionsProvider, with the shared pool between
        // them.
        this.flushTask = Providers.singleton(new FlushTaskFactory(this.keyedProvider, pool, this.renderOptionsProvider, 1));

        this.flushProvider = new FlushFactory(objectUtils, signalsConfigRef, 2);

        this.flushHelper = new FlushHelperFactory(appEnv, 0);

        this.flushSource = new LoggerSourceFactory(appEnv, 0);

        // Builds on adLoaderSupplier, the same supplier pipelineSupplier uses.
        this.flushHolder = Providers.singleton(new RewardFactory(this.adLoaderSupplier, pool, 2));

        this.consentStore = new ConsentStoreFactory(objectUtils, signalsConfigRef, 1);

        this.consentBridge = new BannerBridgeFactory(appEnv, 1);

        // consentList leaves the first list empty and puts consentStore and consentBridge in the
        // second, the reverse of the shape used by requestBuilders.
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

        // consentGroup has the same shape as consentList, with consentSource2 alone in the second
        // list.
        List consentGroupSingles = Collections.emptyList();
        List consentGroupCollections = new ArrayList(1);
        consentGroupCollections.add(this.consentSource2);
        this.consentGroup = new ProviderList(consentGroupSingles, consentGroupCollections);

        this.consentGroupSupplier = Providers.singleton(new OptOutFactory(this.consentGroup, 1));

        this.consentFactory2 = new ConsentFactory(appEnv, 1);

        this.consentFactory3 = new FlagFactory(0);
    }

    /**
     * Reads environmentState from the AppEnvironment argument on every call, so the result is
     * whatever that field holds at the time of the call.
     */
    @Override
    public final EnvironmentState getEnvironmentState() {
        return this.environment.environmentState;
    }

    /**
     * Calls get() on eventSupplier. The cast throws ClassCastException if the supplied value is
     * not an EventHandler.
     */
    @Override
    public final EventHandler getEventHandler() {
        return (EventHandler) this.eventSupplier.get();
    }

    /**
     * Calls get() on adManagerProvider, the thirteen-input join. The cast throws
     * ClassCastException if the value is not an AdManager.
     */
    @Override
    public final AdManager getAdManager() {
        return (AdManager) this.adManagerProvider.get();
    }

    /**
     * Each call builds a new RequestComponentImpl from the settings object, this container, the
     * request and its options; nothing is kept between calls.
     */
    @Override
    public final RequestComponent createRequestComponent(AdRequest request, RequestOptions options) {
        return new RequestComponentImpl(this.component, this.self, request, options);
    }

    /**
     * Returns configProvider's value, which is the supplier also shared with renderContext,
     * rendererCache, networkFactory and eventBus.
     */
    @Override
    public final AdConfig getConfig() {
        return (AdConfig) this.configProvider.get();
    }

    /**
     * Builds a context on every call through the static ServicesContextFactory.createContext from
     * appContext; the contextFactory instance passed through the graph is not involved.
     */
    @Override
    public final ServicesContext getServicesContext() {
        return ServicesContextFactory.createContext(this.appContext);
    }
}
