/*
 * Builds and wires one ad rendering component's object graph in a single constructor, then exposes
 * a few entry points from it. The constructor turns the parent settings, context, ad settings and
 * optional session inputs into dozens of providers, many wrapped with Providers.memoize. Each
 * provider takes fields created before it as constructor arguments, so the order of assignments is
 * the dependency order: webCache depends on rendererService, networkService, webService and others
 * built above it. The overridden methods read the finished fields: loaderService and adDelegate
 * cast supplier results, appSignals returns the shared session value, and newRequestComponent
 * builds a per-request child around this component.
 */
package app.component;

import android.content.Context;
import analytics.AdsLoader;
import analytics.ConfigDefaults;
import analytics.CookieDefaults;
import analytics.PrivacyDefaults;
import analytics.RendererDefaults;
import app.analytics.SignalHolder;
import analytics.SignalsDefaults;
import app.component.SignalsFactoryD;
import bridge.BridgeDefaults;
import ads.client.DynamicHolder;
import config.SettingsDefaults;
import loader.LoaderDefaults;
import runtime.ObjectUtils;
import signal.MultiCallback;
import signal.NetworkModule;
import util.ResultUtils;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Every field is public and final, so each is assigned exactly once in the constructor and can be
 * read directly by code holding the component, in addition to the accessor methods at the end.
 */
public final class AdRendererComponent extends AdComponent {

    /**
     * A field initializer runs before the constructor body, so this reference is already set when
     * the constructor wraps it in an InstanceProvider and when newRequestComponent passes it on.
     */
    public final AdRendererComponent component = this;
    public final Settings2 parent;
    public final Context context;
    public final AdSettings settings;
    public final Clock clock;
    public final ValueSupplier sessionProvider;
    public final ValueSupplier configProvider;
    public final ValueSupplier signalsProvider;
    public final EventBus eventBus;
    public final TimerHub timerHub;
    public final ValueSupplier adLoader;
    public final ValueSupplier loaderProvider;
    public final ValueSupplier signalsSource;
    public final ValueSupplier rendererSource;
    public final ProviderMap providerMap;
    public final LoaderProviderFactory providerFactory;
    public final ValueSupplier rendererCache;
    public final ProviderList factoryList;
    public final ValueSupplier adSession;
    public final ProviderList listFactory;
    public final ValueSupplier tokenProvider;
    public final ValueSupplier tokenSource;
    public final ValueSupplier bannerProvider;
    public final ValueSupplier webViewProvider;
    public final ComponentProvider bridgeSource;
    public final ValueSupplier trackerProvider;
    public final Tracker tracker;
    public final PlacementDataProvider adMeta;
    public final AdStateFactory adState;
    public final AdConfigFactory adConfig;
    public final ValueSupplier adsProvider;
    public final ProviderList adsFactories;
    public final ProviderHolder adsList;
    public final ValueSupplier networkProvider;
    public final MeasurementModule appMeasurementSetter;
    public final InspectorFactory inspectorProvider;
    public final ProviderMap setterMap;
    public final ValueSupplier sharedProvider;
    public final CookieSetterFactory cookieSetter;
    public final BrowserSetterFactory renderInBrowserSetter;
    public final ValueSupplier optOutProvider;
    public final OptionModule verticalOptOut;
    public final ConsentModule consentSetter;
    public final SignalsFactoryF inspectorGestureSetter;
    public final TestModeModule testModeSetter;
    public final ProviderMap testMap;
    public final MergedMapProvider testMapper;
    public final DebugConfig debugConfig;
    public final ValueSupplier urlProvider;
    public final ValueSupplier assetProvider;
    public final ValueSupplier scriptProvider;
    public final UrlModule scriptSource;
    public final InstanceProvider handlerRef;
    public final ValueSupplier handlerProvider;
    public final ValueSupplier handlerSource;
    public final ValueSupplier viewProvider;
    public final ValueSupplier viewSource;
    public final ValueSupplier viewFactory;
    public final SdkConfigFactory sdkConfig;
    public final MultiCallback sdkSource;
    public final ValueSupplier sdkProvider;
    public final SdkFactoryModule sdkFactory;
    public final SdkStore sdkStore;
    public final ValueSupplier storeProvider;
    public final ValueSupplier storeSource;
    public final TokenModule loggerSource;
    public final LoggerFactory logger;
    public final ValueSupplier loaderFactory;
    public final ValueSupplier loaderProvider2;
    public final LoaderHolder loaderHolder;
    public final LoaderBuilder loaderBuilder;
    public final AdRequestFactory adRequest;
    public final StoreModule requestFactory;
    public final ProviderList listProvider;
    public final BannerModule timerProvider;
    public final EventModule eventProvider;
    public final EventFactoryModule eventFactory;
    public final OptionModule fullscreenProvider;
    public final FullscreenSource fullscreenSource;
    public final TokenModule fullscreenFactory;
    public final SdkFactoryModule fullscreenSetter;
    public final ScriptModule overlaySource;
    public final ConsentModule overlayProvider;
    public final OverlayFactory overlayFactory;
    public final CacheModule overlayBuilder;
    public final ValueSupplier rewardProvider;
    public final EventFactoryModule rewardFactory;
    public final EventModule rewardSource;
    public final RewardModule rewardBuilder;
    public final RewardSetterModule rewardSetter;
    public final MediationModule mediationSource;
    public final TestModeModule mediationFactory;
    public final TokenModule mediationProvider;
    public final HandlerModule mediationBuilder;
    public final ValueSupplier mediationCache;
    public final MediationSessionFactory mediationSession;
    public final ScriptModule mediationSetter;
    public final InstanceProvider trackingProvider;
    public final RewardSetterModule trackingFactory;
    public final ViewModule trackingSource;
    public final TrackingModule trackingSetter;
    public final TrackingBuilderModule trackingBuilder;
    public final TrackingHolder trackingHolder;
    public final AdsModule trackingMap;
    public final ConsentProviderFactory consentProvider;
    public final SdkModule consentFactory;
    public final OptOutModule consentSource;
    public final TrackingModule consentSetter2;
    public final ConsentBuilderFactory consentBuilder;
    public final ProviderList dynamicProviders;
    public final AdRendererProvider adRendererProvider;
    public final RendererHub rendererHub;
    public final SessionHub sessionHub;
    public final ValueSupplier sessionBridge;
    public final ValueSupplier sessionSetter;
    public final ProviderList adProviders;
    public final ValueSupplier adDelegate;
    public final PlacementFactory placementFactory;
    public final ValueSupplier signalProvider;
    public final ValueSupplier rendererRouter;
    public final InstanceProvider providerRef;
    public final ProviderLink providerLink;
    public final RendererCollector collector;
    public final RtbRendererFactory appOpenRtbRenderer;
    public final ValueSupplier appOpenRendererHolder;
    public final OptionModule appOpenSetter;
    public final ValueSupplier appOpenFilter;
    public final FirstPartyRenderer firstPartyRenderer;
    public final RecursiveRendererSetter recursiveRendererSetter;
    public final ConsentRepository consentRepository;
    public final RecursiveRenderer recursiveRenderer;
    public final MediationModule appOpenBridge;
    public final ThirdPartyRenderer thirdPartyRenderer;
    public final ProviderMap rendererMap;
    public final ValueSupplier rendererProvider;
    public final RendererService rendererService;
    public final RendererRequestFactory rendererFactory;
    public final ValueSupplier rendererSource2;
    public final ProviderList rendererList;
    public final ValueSupplier rendererProvider2;
    public final InstanceProvider rendererHolder;
    public final CookieStore cookieStore;
    public final CookieManager cookieManager;
    public final CookieBuilder cookieBuilder;
    public final CookieHolder cookieHolder;
    public final NetworkFactory networkFactory;
    public final NetworkSource networkSource;
    public final NetworkRenderer networkRenderer;
    public final ValueMap networkMap;
    public final NetworkSetterModule networkSetter;
    public final ValueSupplier networkProvider2;
    public final ValueSupplier networkSource2;
    public final ValueSupplier networkProvider3;
    public final ValueSupplier networkProvider4;
    public final SdkModule networkFactory2;
    public final NetworkBuilder networkBuilder;
    public final TrackingBuilderModule networkHolder;
    public final NetworkStore networkStore;
    public final ValueSupplier networkCache;
    public final ProviderList networkList;
    public final NetworkDispatcher networkDispatcher;
    public final NetworkService networkService;
    public final WebSource webSource;
    public final WebFactory webFactory;
    public final WebProvider webProvider;
    public final WebStore webStore;
    public final WebBuilder webBuilder;
    public final WebList webList;
    public final WebService webService;
    public final ValueSupplier webCache;
    public final BannerModule viewService;
    public final ViewHolderModule viewHolder;
    public final ViewBuilderFactory viewBuilder;
    public final ViewFactoryModule viewProvider2;
    public final ViewSetterFactory viewSetter;
    public final ViewFactory viewFactory2;
    public final UrlModule viewSource3;
    public final ValueSupplier viewCache;
    public final NetworkModule viewList;
    public final TestModeModule viewDispatcher;
    public final SessionModule viewTracker;
    public final ViewSessionFactory viewSession;
    public final ValueSupplier viewRequest;
    public final ViewController viewController;
    public final ViewHelper viewHelper;
    public final ViewListenerModule viewListener;
    public final ViewNotifierModule viewNotifier;
    public final ValueSupplier viewConfig;
    public final ValueSupplier viewPolicy;
    public final ValueSupplier viewFilter;
    public final ViewSink viewSink;
    public final ViewRouter viewRouter;
    public final ViewNotifierModule viewCallback;
    public final ValueSupplier viewLoader;
    public final ViewSetterSource viewSetter2;
    public final ViewHolderModule viewSetter3;
    public final ProviderList viewMap;
    public final ValueSupplier viewQueue;
    public final ViewDelegateModule viewDelegate;
    public final ViewFinisher viewFinisher;
    public final ViewEmitter viewEmitter;
    public final ViewWriter viewWriter;
    public final ProviderList viewChain;
    public final ValueSupplier viewCarrier;
    public final ViewDelegateModule viewReader;
    public final ViewListenerModule viewClosure;

    /**
     * The constructor reads fields of parent from its first lines, so a null parent throws
     * NullPointerException before any provider exists. sessionData and mediationSessionProvider go
     * through InstanceProvider.ofNullable, so null is accepted for those two. The remaining
     * arguments are only handed to providers here, not dereferenced.
     */
    public AdRendererComponent(Settings2 parent, RequestSource requestSource, SignalCollector collectorRef, AdsLoader adsLoaderCollector, ObjectUtils utils, AdSettings settings, Context context, MultiCallback keys, AppModule sessionData, TokenHolder mediationSessionProvider) {
        this.parent = parent;
        this.context = context;
        this.settings = settings;
        this.clock = new Clock(context);
        // This one session supplier is shared by eventBus, adRendererProvider,
        // appOpenRendererHolder, rendererService, networkRenderer and webService, and appSignals()
        // returns its value, so all of them see the same supplier object.
        this.sessionProvider = Providers.memoize(new SessionModule(parent.sessionCache, 3));
        this.configProvider = Providers.memoize(ConfigDefaults.INSTANCE);
        SettingsSource defaultSettings = SettingsDefaults.INSTANCE;
        // signalsProvider needs clock and configProvider, which is why both are assigned just
        // above; it is later passed to eventBus, adSession, viewProvider and loaderBuilder.
        this.signalsProvider = Providers.memoize(new SignalsModule(parent.signalsConfig, parent.versionInfo, this.clock, this.configProvider, defaultSettings));
        // The same executor object is passed to most modules below; replacing it here changes it
        // for all of them.
        InstanceProvider executor = com.onesignal.n1_2.z;
        this.eventBus = new EventBus(parent.sdkHolder, parent.appContext, parent.timeSource, this.clock, defaultSettings, this.sessionProvider, this.signalsProvider);
        this.timerHub = new TimerHub(parent.appContext);
        this.adLoader = Providers.memoize(AdLoaderDefaults.INSTANCE);
        // loaderProvider depends on timerHub and adLoader, both assigned on the lines just before
        // it; it is reused by providerFactory, handlerProvider and appOpenFilter.
        this.loaderProvider = Providers.memoize(new LoaderModule(parent.appContext, this.timerHub, parent.timeSource, LoaderDefaults.INSTANCE, this.adLoader, 0));
        this.signalsSource = Providers.memoize(SignalsDefaults.INSTANCE);
        this.rendererSource = Providers.memoize(RendererDefaults.INSTANCE);
        int mapSize = ProviderMap.SIZE_HINT;
        // A LinkedHashMap keeps insertion order, so iteration yields the signals entry before the
        // renderer entry. requireNonNull fails with the message "provider" if either supplier is
        // null instead of storing a null value.
        AbstractMap providers = new LinkedHashMap<>(ResultUtils.capacity(2));
        ProviderKey signalsKey = ProviderKey.SIGNALS;
        Objects.requireNonNull(this.signalsSource, "provider");
        providers.put(signalsKey, this.signalsSource);
        ProviderKey rendererKey = ProviderKey.RENDERER;
        Objects.requireNonNull(this.rendererSource, "provider");
        providers.put(rendererKey, this.rendererSource);
        this.providerMap = new ProviderMap(providers);
        // providerFactory pairs the loader supplier with the two-entry key map, and rendererCache
        // wraps it together with the executor; rendererCache later lands in the second list of
        // adsFactories.
        this.providerFactory = new LoaderProviderFactory(this.loaderProvider, this.providerMap);
        this.rendererCache = Providers.memoize(new CacheModule(executor, this.providerFactory, 1));

        int listSize = ProviderList.SIZE_HINT;
        // ProviderList takes two lists. Here the first holds the two privacy entries in order and
        // the second is the immutable empty list, so nothing may be added to privacyCollections.
        List privacyProviders = new ArrayList<>(2);
        List privacyCollections = Collections.emptyList();
        privacyProviders.add(PrivacyDefaults.INSTANCE);
        privacyProviders.add(SignalHolder.collectorOne);
        this.factoryList = new ProviderList(privacyProviders, privacyCollections);
        // adSession combines signalsProvider, the privacy list above and the parent request cache;
        // bannerProvider consumes it below.
        this.adSession = Providers.memoize(new AdSessionModule(this.signalsProvider, this.factoryList, this.parent.requestCache, 3));
        List collectorEntries = new ArrayList<>(1);
        List collectorCollections = Collections.emptyList();
        collectorEntries.add(SignalHolder.collectorTwo);
        // listFactory holds the single collectorTwo entry with an empty second list, and it feeds
        // tokenSource.
        this.listFactory = new ProviderList(collectorEntries, collectorCollections);
        // The token chain runs adLoader, then tokenProvider, then tokenSource (which adds
        // listFactory), then bannerProvider (which adds adSession and the executor); each step
        // needs the one before it to exist.
        this.tokenProvider = Providers.memoize(new TokenModule(this.adLoader, 3));
        this.tokenSource = Providers.memoize(new SourceModule(this.listFactory, this.tokenProvider, 7));
        this.bannerProvider = Providers.memoize(new BannerModule(this.adSession, executor, this.tokenSource, 0));

        this.webViewProvider = Providers.memoize(new WebViewModule(parent.webViewCache, parent.sdkHolder, 4));
        // bridgeSource pairs utils with webViewProvider. The same two arguments recur in
        // sdkConfig, networkFactory2, viewService, viewProvider2, viewList, viewController,
        // viewSink and viewSetter2.
        this.bridgeSource = new ComponentProvider(utils, this.webViewProvider);
        this.trackerProvider = Providers.memoize(com.onesignal.b1_2.u);
        this.tracker = new Tracker(parent.appContext);
        // adMeta, adState and adConfig form a chain over tracker and the parent's placement and
        // ad-state sources; adMeta is also handed to sessionHub further down.
        this.adMeta = new PlacementDataProvider(this.tracker, parent.placementData);
        this.adState = new AdStateFactory(this.adMeta, parent.adStateSource);
        this.adConfig = new AdConfigFactory(this.trackerProvider, this.adState);

        this.adsProvider = Providers.memoize(new AdsModule(this.adConfig, executor, 4));
        // The adds alternate between the two lists, but order only matters within each list: the
        // first gets bannerProvider then adsProvider, the second rendererCache then bridgeSource.
        List adsEntries = new ArrayList<>(2);
        List adsCollections = new ArrayList<>(2);
        adsCollections.add(this.rendererCache);
        adsEntries.add(this.bannerProvider);
        adsCollections.add(this.bridgeSource);
        adsEntries.add(this.adsProvider);
        this.adsFactories = new ProviderList(adsEntries, adsCollections);
        this.adsList = new ProviderHolder(this.adsFactories);
        // networkProvider wraps adsList, so every ads provider above must exist first. It is
        // reused by storeSource, rendererHub, appOpenRtbRenderer, thirdPartyRenderer,
        // rendererService, webProvider, webService and webCache.
        this.networkProvider = Providers.memoize(new NetworkModule(executor, parent.connectionCache, this.adsList, 6));
        this.appMeasurementSetter = new MeasurementModule(parent.measurementSettings, 0);
        this.inspectorProvider = new InspectorFactory(parent.inspectorSettings, 0);

        // This map keys providers by setter names. Putting the same key twice into the map would
        // keep only the later provider, so each name must be unique.
        AbstractMap appMeasureSetter = new LinkedHashMap<>(ResultUtils.capacity(2));
        Objects.requireNonNull(this.appMeasurementSetter, "provider");
        appMeasureSetter.put("setAppMeasurementNPA", this.appMeasurementSetter);
        Objects.requireNonNull(this.inspectorProvider, "provider");
        appMeasureSetter.put("setInspectorServerData", this.inspectorProvider);

        this.setterMap = new ProviderMap(appMeasureSetter);
        this.sharedProvider = Providers.memoize(new SharedModule(context, parent.appContext, 2));
        this.cookieSetter = new CookieSetterFactory(this.sharedProvider, 0);
        this.renderInBrowserSetter = new BrowserSetterFactory(parent.browserSettings, 0);
        this.optOutProvider = Providers.memoize(new OptOutModule(parent.adStateSource, 0));
        this.verticalOptOut = new OptionModule(parent.adStateSource, 1);
        this.consentSetter = new ConsentModule(parent.appContext, 0);
        this.inspectorGestureSetter = new SignalsFactoryF(parent.inspectorSettings, 1);
        this.testModeSetter = new TestModeModule(parent.inspectorSettings, 0);
        // The builder is sized for 7 and receives exactly seven puts; adding a setter means adding
        // a put here.
        ProviderMapBuilder settersBuilder = new ProviderMapBuilder(7);
        settersBuilder.put("setCookie", this.cookieSetter);
        settersBuilder.put("setRenderInBrowser", this.renderInBrowserSetter);
        settersBuilder.put("contentUrlOptedOutSetting", this.optOutProvider);
        settersBuilder.put("contentVerticalOptedOutSetting", this.verticalOptOut);
        settersBuilder.put("setAppMeasurementConsentConfig", this.consentSetter);
        settersBuilder.put("setInspectorGesture", this.inspectorGestureSetter);
        settersBuilder.put("setTestMode", this.testModeSetter);

        this.testMap = settersBuilder.build();
        // testMapper joins the two setter maps, the two-entry one and the seven-entry one, into
        // one provider that is passed on to webCache.
        this.testMapper = new MergedMapProvider(this.setterMap, this.testMap);
        this.debugConfig = new DebugConfig(parent.debugSettings, parent.testSettings, parent.deviceInfo, parent.osInfo);
        this.urlProvider = Providers.memoize(new UrlModule(context, this.configProvider, 2));
        // assetProvider draws on keys, debugConfig, urlProvider and the parent request and asset
        // caches; rendererRouter, recursiveRenderer and rendererService all share it.
        this.assetProvider = Providers.memoize(new AssetFactory(keys, parent.requestCache, this.debugConfig, this.urlProvider, parent.assetCache));

        this.scriptProvider = Providers.memoize(new ScriptModule(parent.appContext, parent.versionInfo, 6));

        // scriptSource pairs the collector argument with scriptProvider and becomes the first
        // entry of adProviders.
        this.scriptSource = new UrlModule(collectorRef, this.scriptProvider, 3);

        // sessionData may be null, and ofNullable accepts that. The same supplier object is kept
        // as handlerRef and passed to HandlerModule, so both see one wrapped value. The cast
        // throws ClassCastException if ofNullable returns some other InstanceProvider type.
        InstanceProvider sessionInstance = InstanceProvider.ofNullable(sessionData);
        this.handlerRef = (InstanceProvider) sessionInstance;

        // handlerProvider receives the same sessionInstance object stored in handlerRef. It feeds
        // handlerSource, rendererSource2, networkProvider2, viewCache, viewRequest and viewPolicy.
        this.handlerProvider = Providers.memoize(new HandlerModule(this.loaderProvider, sessionInstance, 2));

        this.handlerSource = Providers.memoize(new SourceModule(this.handlerProvider, executor, 5));

        this.viewProvider = Providers.memoize(new ViewModule(this.signalsProvider, parent.signalsConfig, 1));
        this.viewSource = Providers.memoize(new ViewSourceFactory(this.tokenProvider, parent.osInfo, parent.versionInfo, 1));
        // viewFactory needs viewProvider and viewSource from the two lines above, and it joins
        // adProviders later.
        this.viewFactory = Providers.memoize(new ViewFactoryModule(this.viewProvider, executor, this.viewSource, 0));
        this.sdkConfig = new SdkConfigFactory(utils, this.webViewProvider, executor, 1);
        // sdkSource is built from the ad settings and goes into the second list of adProviders
        // next to sdkConfig.
        this.sdkSource = new MultiCallback(settings, 3);

        this.sdkProvider = Providers.memoize(new SdkModule(parent.inspectorSettings, this.clock, this.configProvider, 0));
        this.sdkFactory = new SdkFactoryModule(this.sdkProvider, executor, 3);
        // sdkStore and sharedProvider are paired in storeProvider, and all three are reused:
        // overlaySource takes sdkStore and storeProvider, and rendererHub takes sdkStore,
        // storeProvider and storeSource.
        this.sdkStore = new SdkStore(this.sharedProvider);
        this.storeProvider = Providers.memoize(new HandlerModule(this.sharedProvider, this.sdkStore, 3));
        // storeSource reads networkProvider, so it can only be built after networkProvider is
        // assigned higher up.
        this.storeSource = Providers.memoize(new StoreModule(this.networkProvider, this.sharedProvider, 2));
        this.loggerSource = new TokenModule(executor, 4);
        this.logger = new LoggerFactory(this.loggerSource, parent.connectionCache, 4);
        this.loaderFactory = Providers.memoize(new NetworkModule(parent.requestCache, parent.versionInfo, this.clock, 3));
        // loaderProvider2 wraps loaderFactory and is then reused widely: by loaderHolder,
        // loaderBuilder, and each pairing of requestSource with a loader at rendererFactory,
        // networkSetter, viewBuilder, viewSource3, viewSession and viewConfig.
        this.loaderProvider2 = Providers.memoize(new SourceModule(parent.requestCache, this.loaderFactory, 2));
        this.loaderHolder = new LoaderHolder(this.loaderProvider2);

        // loaderBuilder takes both loaderHolder and the loaderProvider2 it wraps, plus
        // scriptProvider, clock and signalsProvider, all of which are already assigned here.
        this.loaderBuilder = new LoaderBuilder(this.loaderHolder, parent.loaderCache, this.loaderProvider2, this.scriptProvider, this.clock, this.signalsProvider, 0);
        this.adRequest = new AdRequestFactory(parent.requestHandler, this.clock, parent.appContext, parent.handlerCache);
        this.requestFactory = new StoreModule(parent.requestCache, this.clock, 4);

        // listProvider holds only defaultSettings, with an empty second list; timerProvider and
        // fullscreenProvider both take this same list object.
        List aggFacs = new ArrayList<>(1);
        List aggProvs = Collections.emptyList();
        aggFacs.add(defaultSettings);

        this.listProvider = new ProviderList(aggFacs, aggProvs);
        this.timerProvider = new BannerModule(executor, parent.appContext, this.listProvider, 1);
        this.eventProvider = new EventModule(executor, parent.mediationConfig, parent.eventSink, parent.eventConfig, 2);
        this.eventFactory = new EventFactoryModule(this.sharedProvider, executor, 4);
        this.fullscreenProvider = new OptionModule(this.listProvider, 7);
        this.fullscreenSource = new FullscreenSource(context);
        this.fullscreenFactory = new TokenModule(this.fullscreenSource, 6);
        this.fullscreenSetter = new SdkFactoryModule(parent.appContext, executor, 4);
        this.overlaySource = new ScriptModule(this.sdkStore, this.storeProvider, 4);
        this.overlayProvider = new ConsentModule(this.handlerRef, 3);
        this.overlayFactory = new OverlayFactory(this.clock, parent.timeSource, parent.versionInfo);
        this.overlayBuilder = new CacheModule(executor, parent.appContext, 2);
        this.rewardProvider = Providers.memoize(new ViewFactoryModule(parent.rewardConfig, parent.appContext, executor, 1));
        this.rewardFactory = new EventFactoryModule(this.rewardProvider, executor, 3);
        this.rewardSource = new EventModule(executor, parent.appContext, parent.timeSource, parent.rewardSettings, 3);
        this.rewardBuilder = new RewardModule(executor, parent.appContext, 3);
        this.rewardSetter = new RewardSetterModule(executor, 5);
        this.mediationSource = new MediationModule(parent.overlayConfig, executor, parent.appContext, 4);
        this.mediationFactory = new TestModeModule(executor, 4);
        this.mediationProvider = new TokenModule(parent.browserSettings, 5);
        this.mediationBuilder = new HandlerModule(executor, parent.handlerCache, 4);
        this.mediationCache = Providers.memoize(new MeasurementModule(parent.mediationConfig, 2));
        // mediationSession takes eight arguments, among them mediationCache assigned just above;
        // mediationCache is also what collector is built from later.
        this.mediationSession = new MediationSessionFactory(parent.connectionCache, defaultSettings, parent.mediationStore, this.sharedProvider, this.clock, this.mediationCache, parent.mediationConfig, parent.mediationSettings);
        this.mediationSetter = new ScriptModule(executor, parent.appContext, 5);

        // Same pattern as the session input: a null mediationSessionProvider is allowed,
        // trackingProvider keeps the cast supplier, and trackingFactory receives that same object.
        InstanceProvider mediationInstance = InstanceProvider.ofNullable(mediationSessionProvider);
        this.trackingProvider = (InstanceProvider) mediationInstance;
        this.trackingFactory = new RewardSetterModule(mediationInstance, 4);
        this.trackingSource = new ViewModule(this.adLoader, this.configProvider, 3);
        this.trackingSetter = new TrackingModule(executor, parent.trackingConfig, this.clock, defaultSettings, 1);
        this.trackingBuilder = new TrackingBuilderModule(executor, parent.inspectorSettings, 4);
        this.trackingHolder = new TrackingHolder(parent.connectionCache, defaultSettings, this.sharedProvider, this.clock, parent.sdkHolder);
        this.trackingMap = new AdsModule(executor, this.clock, 6);
        this.consentProvider = new ConsentProviderFactory(parent.appContext, parent.handlerCache, parent.connectionCache, executor, 0);
        this.consentFactory = new SdkModule(executor, this.clock, parent.consentConfig, 1);
        this.consentSource = new OptOutModule(parent.appContext, 4);
        this.consentSetter2 = new TrackingModule(parent.appContext, executor, this.clock, parent.timeSource, 3);
        this.consentBuilder = new ConsentBuilderFactory(executor, 2);

        // 36 individual providers and one collection provider
        DynamicHolder held = new DynamicHolder(36, 1);
        // This is the only addRemove call; every other registration uses addAdd. The DynamicHolder
        // size hints match these calls, 36 addAdd and one addRemove, so they should change
        // together.
        held.addRemove(this.logger);
        held.addAdd(this.loaderBuilder);
        held.addAdd(this.adRequest);
        held.addAdd(this.requestFactory);
        held.addAdd(this.timerProvider);
        held.addAdd(this.eventProvider);
        held.addAdd(this.eventFactory);
        held.addAdd(this.fullscreenProvider);
        held.addAdd(this.fullscreenFactory);
        held.addAdd(this.fullscreenSetter);
        held.addAdd(this.overlaySource);
        held.addAdd(this.overlayProvider);
        held.addAdd(this.overlayFactory);
        held.addAdd(this.overlayBuilder);
        held.addAdd(this.rewardFactory);
        held.addAdd(this.rewardSource);
        // requestHandler and rewardHandler come from parent rather than from this component, so
        // they are shared with whatever else holds that parent.
        held.addAdd(this.parent.requestHandler);
        held.addAdd(this.rewardBuilder);
        held.addAdd(this.parent.rewardHandler);
        held.addAdd(this.rewardSetter);
        held.addAdd(this.mediationSource);
        held.addAdd(this.mediationFactory);
        held.addAdd(this.mediationProvider);
        held.addAdd(this.mediationBuilder);
        held.addAdd(this.mediationSession);
        held.addAdd(this.mediationSetter);
        held.addAdd(this.trackingFactory);
        held.addAdd(this.trackingSource);
        held.addAdd(this.trackingSetter);
        held.addAdd(this.trackingBuilder);
        held.addAdd(this.trackingHolder);
        held.addAdd(this.trackingMap);
        held.addAdd(this.consentProvider);
        held.addAdd(this.consentFactory);
        held.addAdd(this.consentSource);
        held.addAdd(this.consentSetter2);
        held.addAdd(this.consentBuilder);

        // build() turns the registrations into the ProviderList given to adRendererProvider, so
        // all registrations must happen before this line.
        this.dynamicProviders = held.build();

        // adRendererProvider combines the dynamic list with the shared session supplier and device
        // info; rendererHub is its only consumer here.
        this.adRendererProvider = new AdRendererProvider(parent.appContext, this.dynamicProviders, this.sessionProvider, parent.deviceInfo);

        // rendererHub gathers network, store, timer, ad state, loader and renderer providers with
        // the clock. sessionHub wraps it, sessionBridge wraps sessionHub, and sessionSetter wraps
        // sessionBridge, so the four must stay in this order.
        this.rendererHub = new RendererHub(this.networkProvider, parent.timeSource, this.sdkStore, this.timerHub, this.storeProvider, this.storeSource, parent.adStateSource, this.adLoader, this.adRendererProvider, this.clock);

        this.sessionHub = new SessionHub(parent.appContext, this.rendererHub, this.trackerProvider, this.adMeta, parent.adStateSource);

        this.sessionBridge = Providers.memoize(new ViewModule(this.sessionHub, parent.adStateSource, 2));

        this.sessionSetter = Providers.memoize(new WebViewModule(this.sessionBridge, executor, 6));

        // sessionfac ends up with five entries (scriptSource, handlerSource, viewFactory,
        // sdkFactory, sessionSetter) and sessionprov with two (sdkConfig, sdkSource). The adds are
        // interleaved, but each list keeps its own insertion order.
        List sessionfac = new ArrayList<>(5);
        List sessionprov = new ArrayList<>(2);

        sessionfac.add(this.scriptSource);
        sessionfac.add(this.handlerSource);
        sessionfac.add(this.viewFactory);

        sessionprov.add(this.sdkConfig);
        sessionprov.add(this.sdkSource);

        sessionfac.add(this.sdkFactory);
        sessionfac.add(this.sessionSetter);

        this.adProviders = new ProviderList(sessionfac, sessionprov);

        // adDelegate is built from the ad settings and the five-plus-two adProviders list; the
        // adDelegate() method returns its value.
        this.adDelegate = Providers.memoize(new AdDelegateFactory(settings, this.adProviders, 0));
        this.placementFactory = new PlacementFactory(context);
        this.signalProvider = Providers.memoize(SignalsFactoryD.INSTANCE);

        // rendererRouter takes nine arguments, among them assetProvider, loaderHolder,
        // placementFactory and signalProvider, and is later passed to rendererService.
        this.rendererRouter = Providers.memoize(new RendererRouter(this.assetProvider, parent.timeSource, this.loaderHolder, parent.loaderCache, this.sharedProvider, this.placementFactory, this.signalProvider, parent.requestCache, parent.rewardConfig));
        // This wraps the component itself while the constructor is still running. providerLink,
        // firstPartyRenderer and appOpenBridge receive it, and any of them that read this
        // component during construction would find fields assigned below this line still null.
        InstanceProvider componentInstance = InstanceProvider.of(this.component);
        this.providerRef = (InstanceProvider) componentInstance;
        this.providerLink = new ProviderLink(this.sharedProvider, componentInstance);
        this.collector = new RendererCollector(this.mediationCache);

        // Four app-open renderers are built here: RTB (via providerLink and collector), first
        // party (via appOpenFilter), recursive and third party (via appOpenBridge). Each one's
        // inputs are assigned on the lines before it.
        this.appOpenRtbRenderer = new RtbRendererFactory(this.networkProvider, parent.rtbConfig, this.providerLink, this.collector);
        this.appOpenRendererHolder = Providers.memoize(new AppOpenRendererHolder(parent.appContext, parent.connectionCache, parent.appOpenConfig, this.sessionProvider, 0));

        this.appOpenSetter = new OptionModule(parent.appOpenSettings, 3);
        // appOpenFilter takes appOpenRendererHolder and appOpenSetter, assigned on the lines just
        // before, along with loaderProvider, and is consumed only by firstPartyRenderer.
        this.appOpenFilter = Providers.memoize(new AppOpenFilter(this.sharedProvider, parent.rewardConfig, this.appOpenRendererHolder, parent.timeSource, parent.rendererSettings, this.loaderProvider, this.appOpenSetter, parent.rendererStore));

        this.firstPartyRenderer = new FirstPartyRenderer(componentInstance, this.sharedProvider, parent.firstPartyConfig, this.appOpenFilter, this.clock, parent.timeSource, parent.rendererStore);
        this.recursiveRendererSetter = new RecursiveRendererSetter(context);
        this.consentRepository = new ConsentRepository(settings);
        this.recursiveRenderer = new RecursiveRenderer(parent.sdkHolder, this.recursiveRendererSetter, this.consentRepository, this.assetProvider, this.urlProvider, 1);
        this.appOpenBridge = new MediationModule(this.sharedProvider, componentInstance, executor, 3);
        this.thirdPartyRenderer = new ThirdPartyRenderer(this.networkProvider, parent.rtbConfig, parent.thirdPartyConfig, this.appOpenBridge);
        // Insertion order in this map is RTB, first party, recursive, third party. Each renderer
        // passes a requireNonNull check, so a null renderer fails here with the message
        // "provider".
        AbstractMap map = new LinkedHashMap<>(ResultUtils.capacity(4));

        RtbRendererFactory rtbRenderer = this.appOpenRtbRenderer;
        Objects.requireNonNull(rtbRenderer, "provider");
        map.put("RtbRendererAppOpenInterstitial", rtbRenderer);
        Objects.requireNonNull(this.firstPartyRenderer, "provider");
        map.put("FirstPartyRendererAppOpenInterstitial", this.firstPartyRenderer);
        Objects.requireNonNull(this.recursiveRenderer, "provider");
        map.put("RecursiveRendererAppOpenInterstitial", this.recursiveRenderer);
        Objects.requireNonNull(this.thirdPartyRenderer, "provider");
        map.put("ThirdPartyRendererAppOpenInterstitial", this.thirdPartyRenderer);
        this.rendererMap = new ProviderMap(map);
        // rendererProvider wraps the four-entry map, and rendererService combines it with assets,
        // adDelegate, rendererRouter, caches, urlProvider and the session supplier.
        this.rendererProvider = Providers.memoize(new RendererProviderFactory(this.rendererMap, 0));
        this.rendererService = new RendererService(parent.appContext, this.networkProvider, this.assetProvider, this.adDelegate, this.rendererRouter, parent.assetCache, this.rendererProvider, parent.connectionCache, this.urlProvider, this.sessionProvider);
        this.rendererFactory = new RendererRequestFactory(requestSource, this.loaderProvider2, 1);
        this.rendererSource2 = Providers.memoize(new RewardModule(this.handlerProvider, executor, 1));
        List rendererEntries = new ArrayList<>(2);
        // rendererList keeps rendererFactory and rendererSource2 in its first list with an empty
        // second list; rendererProvider2 wraps it for webCache.
        List rendererCollections = Collections.emptyList();

        rendererEntries.add(this.rendererFactory);
        rendererEntries.add(this.rendererSource2);
        this.rendererList = new ProviderList(rendererEntries, rendererCollections);
        this.rendererProvider2 = Providers.memoize(new OptionModule(this.rendererList, 4));
        // rendererHolder is built from a null value through ofNullable, and that holder is what
        // webCache receives in this slot.
        this.rendererHolder = (InstanceProvider) InstanceProvider.ofNullable(null);
        this.cookieStore = new CookieStore(parent.appContext);
        this.cookieManager = new CookieManager(parent.cookieSettings);
        // cookieSource and cookieManager are each shared by cookieBuilder and webBuilder, so both
        // builders use the same cookie manager object.
        CookieSource cookieSource = CookieDefaults.INSTANCE;
        this.cookieBuilder = new CookieBuilder(parent.appContext, executor, cookieSource, parent.cookieConfig, this.cookieManager, parent.cookieCache, BridgeDefaults.INSTANCE, parent.sessionCache, 0);
        // cookieHolder combines cookieStore with cookieBuilder, and cookieBuilder is also used by
        // networkSource below; webCache receives cookieHolder.
        this.cookieHolder = new CookieHolder(this.cookieStore, this.cookieBuilder, parent.sessionCache, parent.appContext, parent.timeSource);
        this.networkFactory = new NetworkFactory(this.sharedProvider);
        this.networkSource = new NetworkSource(this.networkFactory, this.cookieBuilder);
        this.networkRenderer = new NetworkRenderer(parent.appContext, this.clock, this.networkSource, executor, parent.connectionCache, this.trackerProvider, this.sessionProvider, 1);
        // A one-entry map under the key "Network" holds networkRenderer; networkService pairs this
        // map with networkDispatcher.
        AbstractMap networkRenderers = new LinkedHashMap<>(ResultUtils.capacity(1));
        networkRenderers.put("Network", this.networkRenderer);

        this.networkMap = new ValueMap(networkRenderers);
        this.networkSetter = new NetworkSetterModule(requestSource, this.loaderProvider2, 0);
        this.networkProvider2 = Providers.memoize(new NetworkProviderFactory(this.handlerProvider, executor, 2));
        this.networkSource2 = Providers.memoize(new NetworkSourceFactory(parent.appContext, this.clock, parent.timeSource, parent.adStateSource, parent.eventSink, parent.sessionCache));
        // networkProvider3 pairs the ads loader argument with networkSource2, so it is the only
        // place adsLoaderCollector enters the graph.
        this.networkProvider3 = Providers.memoize(new NetworkSetterModule(adsLoaderCollector, this.networkSource2, 1));
        this.networkProvider4 = Providers.memoize(new NetworkProviderModule(this.viewProvider, this.viewSource, 2));

        this.networkFactory2 = new SdkModule(utils, this.webViewProvider);

        this.networkBuilder = new NetworkBuilder(settings, 1);
        this.networkHolder = new TrackingBuilderModule(this.sdkProvider, executor, 2);
        this.networkStore = new NetworkStore(parent.appContext, parent.overlayConfig);
        this.networkCache = Providers.memoize(new TrackingBuilderModule(this.networkStore, executor, 3));

        // The final counts are six entries in networkEntries (networkSetter, networkProvider2,
        // networkProvider3, networkProvider4, networkHolder, networkCache) and two in
        // networkCollections (networkFactory2, networkBuilder), matching the initial capacities.
        List networkEntries = new ArrayList<>(6);
        List networkCollections = new ArrayList<>(2);

        networkEntries.add(this.networkSetter);
        networkEntries.add(this.networkProvider2);
        networkEntries.add(this.networkProvider3);
        networkEntries.add(this.networkProvider4);

        networkCollections.add(this.networkFactory2);
        networkCollections.add(this.networkBuilder);
        networkEntries.add(this.networkHolder);
        networkEntries.add(this.networkCache);

        this.networkList = new ProviderList(networkEntries, networkCollections);
        // The same networkDispatcher is shared by networkService and webService.
        this.networkDispatcher = new NetworkDispatcher(this.networkList);
        this.networkService = new NetworkService(this.networkMap, this.networkDispatcher);
        this.webSource = new WebSource(parent.appContext, parent.connectionCache);
        this.webFactory = new WebFactory(this.webSource);
        // webProvider pairs webFactory with networkProvider; webSource and webFactory exist only
        // to build it.
        this.webProvider = new WebProvider(this.webFactory, this.networkProvider);
        this.webStore = new WebStore(parent.appContext, parent.connectionCache);

        this.webBuilder = new WebBuilder(parent.appContext, parent.webSettings, parent.webConfig, this.cookieManager, cookieSource);
        this.webList = new WebList(this.webStore, this.webBuilder);
        // webService needs webList, networkDispatcher and networkProvider, plus the clock, time
        // source, session cache, session supplier and app context.
        this.webService = new WebService(this.networkDispatcher, this.webList, this.networkProvider, this.clock, parent.timeSource, parent.sessionCache, this.sessionProvider, parent.appContext);

        // webCache takes thirteen earlier objects, from eventBus and testMapper through
        // rendererService, cookieHolder, rendererHub, networkService, webProvider and webService,
        // so it is built after all of them. loaderService() returns its value.
        this.webCache = Providers.memoize(new WebCacheFactory(this.eventBus, this.clock, this.networkProvider, this.testMapper, this.rendererService, this.rendererProvider2, this.rendererHolder, this.cookieHolder, this.rendererHub, this.networkService, this.urlProvider, this.webProvider, this.webService));

        // From here the fields are mostly view members, each built from the ad settings, from
        // utils with webViewProvider, from requestSource with loaderProvider2, or from
        // handlerProvider with the executor. None of them is passed to webCache or adDelegate.
        this.viewService = new BannerModule(utils, this.webViewProvider);

        this.viewHolder = new ViewHolderModule(settings, 0);
        this.viewBuilder = new ViewBuilderFactory(requestSource, this.loaderProvider2, 1);

        this.viewProvider2 = new ViewFactoryModule(utils, this.webViewProvider);
        this.viewSetter = new ViewSetterFactory(settings, 0);
        this.viewFactory2 = new ViewFactory(context);
        this.viewSource3 = new UrlModule(requestSource, this.loaderProvider2, 1);
        this.viewCache = Providers.memoize(new WebViewModule(this.handlerProvider, executor, 3));
        this.viewList = new NetworkModule(utils, this.webViewProvider);
        this.viewDispatcher = new TestModeModule(settings, 6);

        this.viewTracker = new SessionModule(settings, 4);
        this.viewSession = new ViewSessionFactory(requestSource, this.loaderProvider2, 1);
        this.viewRequest = Providers.memoize(new ViewRequestFactory(this.handlerProvider, executor, 2));
        this.viewController = new ViewController(utils, this.webViewProvider);
        this.viewHelper = new ViewHelper(settings, 1);
        this.viewListener = new ViewListenerModule(1);
        this.viewNotifier = new ViewNotifierModule(settings, 1);
        this.viewConfig = Providers.memoize(new SharedModule(requestSource, this.loaderProvider2, 1));
        this.viewPolicy = Providers.memoize(new AdsModule(this.handlerProvider, executor, 2));
        this.viewFilter = Providers.memoize(new ViewFilterFactory(this.viewProvider, executor, this.viewSource, 1));
        this.viewSink = new ViewSink(utils, this.webViewProvider, 2);
        this.viewRouter = new ViewRouter(settings, 0);
        this.viewCallback = new ViewNotifierModule(settings, 0);
        // viewLoader reuses sessionBridge, so it shares the same sessionHub-based chain that
        // sessionSetter wraps.
        this.viewLoader = Providers.memoize(new RewardModule(this.sessionBridge, executor, 2));
        this.viewSetter2 = new ViewSetterSource(utils, this.webViewProvider, 1);
        this.viewSetter3 = new ViewHolderModule(settings, 1);
        // viewMap has an empty first list and two entries, viewSetter2 and viewSetter3, in its
        // second list; viewQueue wraps it.
        List viewSetterEntries = Collections.emptyList();
        List viewSetterCollections = new ArrayList<>(2);

        viewSetterCollections.add(this.viewSetter2);
        viewSetterCollections.add(this.viewSetter3);
        this.viewMap = new ProviderList(viewSetterEntries, viewSetterCollections);
        this.viewQueue = Providers.memoize(new RewardSetterModule(this.viewMap, 1));
        this.viewDelegate = new ViewDelegateModule(settings, 0);
        this.viewFinisher = new ViewFinisher();
        this.viewEmitter = new ViewEmitter(settings, 1);
        this.viewWriter = new ViewWriter(settings, 1);

        // viewChain holds only viewWriter in its second list, and viewCarrier wraps that chain.
        List viewWriterEntries = Collections.emptyList();
        List viewWriterCollections = new ArrayList<>(1);

        viewWriterCollections.add(this.viewWriter);
        this.viewChain = new ProviderList(viewWriterEntries, viewWriterCollections);
        this.viewCarrier = Providers.memoize(new OptOutModule(this.viewChain, 1));

        this.viewReader = new ViewDelegateModule(settings, 1);
        this.viewClosure = new ViewListenerModule(0);
    }

    @Override
    public final SettingsData settingsData() {
        // Reads straight from the ad settings passed to the constructor, so a null settings
        // argument surfaces here as a NullPointerException.
        return settings.settingsData;
    }

    @Override
    public final RequestComponent newRequestComponent(AdData adData, CallbackListener callbackListener, FullViewListener fullViewListener) {
        // Each call builds a new request component from the parent, this component and the three
        // arguments; nothing is cached between calls.
        return new RequestComponentImpl(parent, component, adData, callbackListener, fullViewListener);
    }

    @Override
    public final LoaderService loaderService() {
        // Casts whatever webCache supplies; a value that is not a LoaderService throws
        // ClassCastException here.
        return (LoaderService) webCache.get();
    }

    @Override
    public final AdDelegate adDelegate() {
        // The field of the same name is read here; its value is cast to AdDelegate and would throw
        // ClassCastException if it were another type.
        return (AdDelegate) adDelegate.get();
    }

    @Override
    public final AppSignals appSignals() {
        // Returns the value of the same session supplier handed to eventBus, rendererService,
        // webService and the other consumers, cast to AppSignals.
        return (AppSignals) sessionProvider.get();
    }

    @Override
    public final ClockState clockState() {
        // Calls the static Clock.currentState with the stored context rather than using the clock
        // field, so each call reads the state again from the context.
        return Clock.currentState(context);
    }
}
