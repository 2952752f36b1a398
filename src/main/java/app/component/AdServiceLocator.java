/*
 * Assembles an ad component's whole dependency graph in one constructor and exposes each piece as
 * a public final field: 211 named fields plus self. Inputs come from the constructor arguments and
 * from shared sources on base, such as context, task runner, time keeper, network and request
 * channel. Each step reads only arguments, base and fields assigned before it, so the source order
 * is the dependency order. Intermediate ProviderList groups, string-keyed maps and a DynamicHolder
 * build feed registries that converge on adRendererProvider. Two overrides unwrap stored
 * suppliers, and createSession hands base and the locator itself to a new SessionComponent.
 */
package app.component;

import app.analytics.DescriptorDefaults;
import app.analytics.ListDefaults;
import app.analytics.PolicyModule;
import app.analytics.RendererDefaults;
import app.analytics.RequestDefaults;
import app.analytics.SignalDefaults;
import app.analytics.SignalHolder;
import app.analytics.TrackerDefaults;
import app.analytics.VersionDefaults;
import app.analytics.ZoneDefaults;
import ads.client.DynamicHolder;
import util.ResultUtils;
import runtime.ObjectUtils;
import shared.SourceDefaults;
import signal.ConfigBinding;
import signal.MultiCallback;
import signal.SignalBinding;
import support.UnitDefaults;
import tools.SessionDefaults;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Declared final, so no subclass can add fields or reorder the wiring. getRenderer,
 * getSignalProvider and createSession at the bottom override AdComponent's versions using only
 * fields assigned in the constructor.
 */
public final class AdServiceLocator extends AdComponent {

    /**
     * Shared source bundle read throughout the constructor, often through local aliases such as
     * factoryBase, rendererBase or stageBase that name this same object; createSession also passes
     * it to every SessionComponent.
     */
    public final Settings2 base;
    /**
     * Same object as the configuration argument. The constructor passes the argument itself, not
     * this field, to ConfigBinding, ReportingFactory, SignalProviderFactory and the metadata,
     * notice, option, window and banner factories.
     */
    public final AdConfiguration config;
    public final ValueSupplier dataProvider;
    public final WrapperFactory wrapper;
    public final ContextHolder holder;
    public final ValueSupplier fallbackProvider;
    public final ValueSupplier contextStateProvider;
    /**
     * Holds the supplier made from the lifecycleManager argument, the same instance AdapterFactory
     * receives; PropertyFactory is built over this field.
     */
    public final InstanceProvider rendererProvider;
    public final ValueSupplier adapterProvider;
    public final ValueSupplier bridgeProvider;
    public final RequestHelper requestHelper;
    public final ValueSupplier defaultsProvider;
    public final ValueSupplier loaderProvider;
    public final ValueSupplier bindingProvider;
    public final ValueSupplier valueProvider;
    public final ValueSupplier fetchProvider;
    public final ValueSupplier routeProvider;
    public final ValueSupplier stageProvider;
    public final DeliveryFactory deliveryFactory;
    public final ConfigBinding configBinding;
    public final ValueSupplier formatProvider;
    public final ExecutionFactory executionFactory;
    public final ValueSupplier signalProvider;
    public final ValueSupplier rendererSource;
    public final ProviderMap providerMap;
    public final KeyedFactory keyedFactory;
    public final ValueSupplier initProvider;
    public final ProviderList providerList;
    public final ValueSupplier pipelineProvider;
    public final ProviderList providerList2;
    public final ValueSupplier secondaryBridgeProvider;
    public final ValueSupplier sequenceProvider;
    public final ComponentProvider componentProvider;
    public final ValueSupplier gatewayProvider;
    public final TrackingContext trackingContext;
    public final TrackingSession trackingSession;
    public final TrackingClient trackingClient;
    public final TrackingFactory trackingFactory;
    public final ValueSupplier trackingDispatchProvider;
    public final ProviderList providerList3;
    public final ProviderHolder providerHolder;
    public final ValueSupplier signalBindingProvider;
    public final ValueSupplier contextBindingProvider;
    public final ContentReader contentReader;
    public final ValueSupplier readerAdapterProvider;
    public final ValueSupplier linkProvider;
    public final ValueFactory queueValueFactory;
    public final EventFactory eventFactory;
    public final ValueSupplier requestBindingProvider;
    public final ValueSupplier requestBridgeProvider;
    public final RequestSource requestSource;
    public final UnitFactory unitFactory;
    public final AttributionFactory attributionFactory;
    public final LinkFactory requestLinkFactory;
    public final ProviderList providerList4;
    public final SequenceFactory sourceSequenceFactory;
    public final MediationFactory mediationFactory;
    public final GestureFactory gestureFactory;
    public final ExtraFactory extraFactory;
    public final WebModule webModule;
    public final ValueFactory webValueFactory;
    public final ExecutionFactory contextExecutionFactory;
    public final DataFactory readerDataFactory;
    public final PropertyFactory propertyFactory;
    public final IdentityFactory identityFactory;
    public final InitFactory contextInitFactory;
    public final ValueSupplier contextRouteProvider;
    public final GestureFactory routeGestureFactory;
    public final MediationFactory timedMediationFactory;
    public final ExchangeFactory exchangeFactory;
    public final WorkFactory workFactory;
    public final RetryFactory retryFactory;
    public final ExtensionFactory extensionFactory;
    public final ValueFactory renderValueFactory;
    public final AdapterFactory historyAdapterFactory;
    public final ValueSupplier taskProvider;
    public final AssemblyFactory assemblyFactory;
    public final DataFactory contextDataFactory;
    /**
     * Holds the supplier made from the token argument; tokenWorkFactory is built over this same
     * instance.
     */
    public final InstanceProvider tokenProvider;
    public final WorkFactory tokenWorkFactory;
    public final BindingFactory defaultsBindingFactory;
    public final ParameterFactory keyParameterFactory;
    public final EncodingFactory encodingFactory;
    public final EnvelopeFactory envelopeFactory;
    public final DispatchFactory requestDispatchFactory;
    public final ReportFactory reportFactory;
    public final FormatFactory gestureFormatFactory;
    public final JobFactory jobFactory;
    public final ParameterFactory contextParameterFactory;
    public final QueueFactory queueFactory;
    /**
     * Result of the DynamicHolder build; RegistryFactory is its only reader in the constructor.
     */
    public final ProviderList dynamicList;
    public final ValueSupplier historyProvider;
    public final RegistryFactory registryFactory;
    public final RenderFactory renderFactory;
    public final GatewayFactory gatewayFactory;
    public final ValueSupplier gatewayBindingProvider;
    public final ValueSupplier gatewayStageProvider;
    public final ProviderList providerList5;
    /**
     * Supplier over SignalProviderFactory, built from configuration and providerList5;
     * getSignalProvider calls get on it and casts the result to EventHandler.
     */
    public final ValueSupplier listenerProvider;
    public final SessionFactory sessionFactory;
    public final TaskFactory npaFactory;
    public final ServerDataFactory serverDataFactory;
    public final ProviderMap providerMap2;
    public final CookieFactory cookieFactory;
    public final BrowserFactory browserFactory;
    public final ValueSupplier urlOptOutProvider;
    public final ExtraFactory verticalOptOutFactory;
    public final PropertyFactory consentConfigFactory;
    public final InspectorGestureFactory inspectorGestureFactory;
    public final ExtensionFactory testModeFactory;
    public final ProviderMap providerMap3;
    /**
     * Joins the two-entry providerMap2 and the seven-entry providerMap3. The nine string keys are
     * all different, so no key in one table can hide a key in the other, however MergedMapProvider
     * treats duplicates.
     */
    public final MergedMapProvider actionRegistry;
    public final TrafficFactory trafficFactory;
    public final ValueSupplier moduleWrapperProvider;
    public final ValueSupplier contentLoaderProvider;
    public final ViewBinding viewBinding;
    public final ValueSupplier zoneProvider;
    public final ValueSupplier preloadProvider;
    /**
     * Supplier over the locator itself, shared by the interstitial, third-party adapter,
     * first-party renderer, component binding and custom tabs renderer factories.
     */
    public final InstanceProvider selfProvider;
    public final InterstitialFactory interstitialFactory;
    public final TaskBinding taskBinding;
    public final RtbRendererFactory rtbRendererFactory;
    public final ThirdPartyAdapterFactory thirdPartyAdapterFactory;
    public final ThirdPartyRendererFactory thirdPartyRendererFactory;
    public final ValueSupplier hookProvider;
    public final ExtraFactory eventHubFactory;
    public final ValueSupplier outputProvider;
    public final RendererFactory firstPartyRendererFactory;
    public final ActivatorBinding activatorBinding;
    public final ComponentBinding componentBinding;
    public final MediationFactory customRendererFactory;
    public final CustomTabsRendererFactory customTabsRendererFactory;
    public final ModuleBinding moduleBinding;
    public final ActivatorSource activatorSource;
    public final ConfigSource configSource;
    public final RecursiveRendererFactory recursiveRendererFactory;
    /**
     * Renderer name table with six keys; AdapterDirectory wraps it, and RendererRegistry receives
     * that directory.
     */
    public final ProviderMap providerMap4;
    public final ValueSupplier adapterDirectoryProvider;
    public final RendererRegistry rendererRegistry;
    public final ContextRequestFactory contextRequestFactory;
    public final ValueSupplier adapterExchangeProvider;
    public final ProviderList providerList6;
    public final ValueSupplier extraProvider;
    /**
     * Supplier made from a literal null rather than from an argument; it is passed to
     * AdRendererFactory in its own argument position.
     */
    public final InstanceProvider nullProvider;
    public final EnvironmentTracker environmentTracker;
    public final LogBinding logBinding;
    public final RendererFactory trackedRendererFactory;
    public final RuntimeFactory runtimeFactory;
    public final ListenerSource listenerSource;
    public final HandlerSource handlerSource;
    public final NetworkFactory networkFactory;
    public final NamedProviderMap providerMap5;
    public final VerificationFactory verificationFactory;
    public final ValueSupplier zoneDispatchProvider;
    public final ValueSupplier keyExchangeProvider;
    public final ValueSupplier policyVerificationProvider;
    public final ValueSupplier targetProvider;
    public final FormatFactory utilsFormatFactory;
    public final ReportingFactory reportingFactory;
    public final EncodingFactory formatEncodingFactory;
    public final GatewayTracker gatewayTracker;
    public final ValueSupplier trackerEncodingProvider;
    public final ProviderList providerList7;
    public final QueryGroup queryGroup;
    public final JobTracker jobTracker;
    public final NotificationSource notificationSource;
    public final UpdateSource updateSource;
    public final GuardFactory guardFactory;
    public final LookupSource lookupSource;
    public final EventValidator eventValidator;
    public final ValidationTask validationTask;
    public final PipelineStage pipelineStage;
    /**
     * Supplier over AdRendererFactory, the end point that most of the graph feeds; getRenderer
     * calls get on it.
     */
    public final ValueSupplier adRendererProvider;
    public final SequenceFactory utilsSequenceFactory;
    public final MetadataFactory metadataFactory;
    public final VisibilityFactory visibilityFactory;
    public final RouteFactory utilsRouteFactory;
    public final QueryFactory queryFactory;
    public final ValueSupplier versionProvider;
    public final JobFactory versionJobFactory;
    public final ExternalModule externalModule;
    public final WrapperFactory requestWrapperFactory;
    public final ValueSupplier adapterStageProvider;
    public final SignalBinding utilsSignalBinding;
    public final ExtensionFactory configExtensionFactory;
    public final HistoryFactory configHistoryFactory;
    public final UpdateBinding updateBinding;
    public final ValueSupplier handlerProvider;
    public final RequestBuffer requestBuffer;
    public final RecordFactory recordFactory;
    public final PhaseFactory phaseFactory;
    public final NoticeFactory noticeFactory;
    public final ValueSupplier requestContextBindingProvider;
    public final ValueSupplier adapterDispatchProvider;
    public final ValueSupplier outputCombinerProvider;
    public final BackgroundJob backgroundJob;
    public final ResponseHandler responseHandler;
    public final NoticeFactory defaultNoticeFactory;
    public final ValueSupplier gatewayExchangeProvider;
    public final StatusFactory statusFactory;
    public final MetadataFactory secondaryMetadataFactory;
    public final ProviderList providerList8;
    public final ValueSupplier workProvider;
    public final OptionFactory optionFactory;
    public final UsageHandler usageHandler;
    public final WindowFactory windowFactory;
    public final BannerFactory bannerFactory;
    public final ProviderList providerList9;
    public final ValueSupplier jobProvider;
    public final OptionFactory secondaryOptionFactory;
    public final PhaseFactory defaultPhaseFactory;
    /**
     * Field initializers run before the constructor body, so self already refers to this object
     * when the body reads it. It is the value wrapped by InstanceProvider.of below and passed on
     * by createSession.
     */
    public final AdServiceLocator self = this;

    /**
     * Builds the whole graph eagerly, once per locator. lifecycleManager and token go through
     * InstanceProvider.ofNullable. Every other argument is handed as given to the objects built
     * here.
     */
    public AdServiceLocator(Settings2 base, RequestModule context, ExecutorSource executor, PolicyModule policy, ObjectUtils utils, AdConfiguration configuration, ContentModule contentModule, MultiCallback multicallback, ContentActivator contentActivator, LifecycleManager lifecycleManager, TokenHolder token) {
        // Assigned first because later steps read base directly and through local aliases. The
        // compiler rejects reading a blank final field through this before its assignment, so no
        // step can move above the fields it reads.
        this.base = base;
        this.config = configuration;

        ContextProvider dataContext = base.context;
        EnvironmentProvider dataEnvironment = base.environment;
        // First supplier in the graph, built from base's context and environment. wrapper reads it
        // next and unitFactory reads it later, so it has to stay ahead of both.
        this.dataProvider = Providers.cached(new DataFactory(dataContext, dataEnvironment, 6));

        // The only step that consumes the executor argument; the resulting wrapper later becomes
        // the first entry of providerList5.
        this.wrapper = new WrapperFactory(executor, this.dataProvider, 3);

        ContextProvider holderContext = base.context;
        // One ContextHolder over base.context. contextStateProvider and renderFactory receive this
        // same instance, so whatever it holds is shared between them.
        this.holder = new ContextHolder(holderContext);
        // fallbackProvider is read by four later steps: contextStateProvider, valueProvider,
        // defaultsBindingFactory and renderFactory.
        this.fallbackProvider = Providers.cached(DefaultFactories.fallback);

        ContextProvider stateContext = base.context;
        TaskRunner stateRunner = base.taskRunner;
        Descriptor descriptor = DescriptorDefaults.descriptor;
        // Combines base's context and task runner with holder, the descriptor default and
        // fallbackProvider. The resulting supplier is read by adapterProvider, keyedFactory and
        // outputProvider.
        this.contextStateProvider = Providers.cached(new ContextStateFactory(stateContext, this.holder, stateRunner, descriptor, this.fallbackProvider, 0));

        // One supplier object is stored as rendererProvider and also passed to AdapterFactory, so
        // both hold the same instance. The cast assumes ofNullable returns an InstanceProvider;
        // any other type throws ClassCastException.
        InstanceProvider lifecycleSupplier = InstanceProvider.ofNullable(lifecycleManager);
        this.rendererProvider = (InstanceProvider) lifecycleSupplier;
        // adapterProvider feeds bridgeProvider, adapterExchangeProvider and zoneDispatchProvider.
        // Near the end, its local alias adapter passes it to the stage, handler and dispatch
        // suppliers.
        this.adapterProvider = Providers.cached(new AdapterFactory(this.contextStateProvider, lifecycleSupplier, 2));

        // This single queue instance is passed to every factory below that takes a InstanceProvider,
        // including through the stageQueue alias near the end.
        InstanceProvider queue = com.onesignal.n1_2.z;
        // Joins adapterProvider with the shared queue; the result becomes the second entry of
        // providerList5.
        this.bridgeProvider = Providers.cached(new BridgeFactory(this.adapterProvider, queue, 5));

        // requestHelper wraps contentModule. The loader, format, unit, identity, session, network,
        // key exchange and pipeline stage wiring all share it.
        this.requestHelper = new RequestHelper(contentModule);
        // Default request settings supplier, read by the loader, format, defaults binding and
        // module wrapper factories.
        this.defaultsProvider = Providers.cached(RequestDefaults.instance);
        ValueSupplier loaderBinding = base.bindingSource;
        EnvironmentProvider loaderEnvironment = base.environment;

        // One SourceItem instance serves the whole graph: the loader, providerList4, assembly, key
        // parameter, envelope and session factories all receive this same object.
        SourceItem sourceItem = SourceDefaults.instance;
        // Joins base's binding source and environment with requestHelper, the defaults supplier
        // and sourceItem. The resulting loaderProvider is read by bindingProvider,
        // pipelineProvider, unitFactory and sessionFactory.
        this.loaderProvider = Providers.cached(new LoaderFactory(loaderBinding, loaderEnvironment, this.requestHelper, this.defaultsProvider, sourceItem));

        ValueSupplier bindingSource = base.bindingSource;
        // bindingProvider and the fetchProvider below are always read as a pair: by routeProvider,
        // targetProvider and outputCombinerProvider.
        this.bindingProvider = Providers.cached(new BindingFactory(this.loaderProvider, bindingSource, 1));

        // valueProvider wraps fallbackProvider and is read by fetchProvider and
        // secondaryBridgeProvider.
        this.valueProvider = Providers.cached(new ValueFactory(this.fallbackProvider, 3));
        ValueSupplier fetchSource = base.fetchSource;
        EnvironmentProvider fetchEnvironment = base.environment;
        this.fetchProvider = Providers.cached(new FetchFactory(this.valueProvider, fetchSource, fetchEnvironment, 1));

        // routeProvider becomes the third entry of providerList5.
        this.routeProvider = Providers.cached(new RouteFactory(this.bindingProvider, queue, this.fetchProvider, 0));

        ValueSupplier stageSource = base.stageSource;
        InstanceProvider stageInstance = base.sharedInstance;
        // stageProvider comes from base's stage source and shared instance. deliveryFactory and
        // componentProvider take it, and so does utilsFormatFactory. Through the utilsStage alias,
        // the utils-based objects near the end take it too.
        this.stageProvider = Providers.cached(new StageFactory(stageSource, stageInstance, 4));
        // deliveryFactory, together with configBinding below, makes up the collections half of
        // providerList5.
        this.deliveryFactory = new DeliveryFactory(utils, this.stageProvider, queue, 1);

        this.configBinding = new ConfigBinding(configuration, 3);
        ValueSupplier formatSource = base.formatSource;
        // formatProvider is read by executionFactory next and by formatEncodingFactory later.
        this.formatProvider = Providers.cached(new FormatFactory(formatSource, this.requestHelper, this.defaultsProvider, 0));
        // executionFactory becomes the fourth entry of providerList5.
        this.executionFactory = new ExecutionFactory(this.formatProvider, queue, 3);

        this.signalProvider = Providers.cached(SignalDefaults.instance);
        this.rendererSource = Providers.cached(RendererDefaults.INSTANCE);
        int mapCapacity = ProviderMap.SIZE_HINT;
        // LinkedHashMap keeps insertion order, so this map iterates SIGNALS first and RENDERER
        // second; its initial capacity comes from ResultUtils.capacity for two entries.
        AbstractMap map = new LinkedHashMap<>(ResultUtils.capacity(2));
        ProviderKey signalsKey = ProviderKey.SIGNALS;
        // Each requireNonNull throws NullPointerException with the message provider when the
        // supplier is null, before put runs, so neither key is ever mapped to null.
        Objects.requireNonNull(this.signalProvider, "provider");
        map.put(signalsKey, this.signalProvider);
        ProviderKey rendererKey = ProviderKey.RENDERER;
        Objects.requireNonNull(this.rendererSource, "provider");
        map.put(rendererKey, this.rendererSource);
        this.providerMap = new ProviderMap(map);

        // keyedFactory pairs the context state supplier with the two-key map above; initProvider
        // is its only reader.
        this.keyedFactory = new KeyedFactory(this.contextStateProvider, this.providerMap);

        // initProvider later lands in the collections half of providerList3.
        this.initProvider = Providers.cached(new InitFactory(queue, this.keyedFactory, 1));

        int listCapacity = ProviderList.SIZE_HINT;
        // Two default signal entries go in the first list. The second list is
        // Collections.emptyList, which is immutable.
        List signalEntries = new ArrayList<>(2);
        List signalCollections = Collections.emptyList();
        signalEntries.add(ListDefaults.instance);
        signalEntries.add(SignalHolder.collectorOne);
        this.providerList = new ProviderList(signalEntries, signalCollections);

        ValueSupplier pipelineChannel = this.base.requestChannel;
        // Reads the request channel through this.base, the same object as the base parameter, and
        // combines it with loaderProvider and the two-entry providerList.
        this.pipelineProvider = Providers.cached(new PipelineFactory(this.loaderProvider, this.providerList, pipelineChannel, 3));

        List collectorEntries = new ArrayList<>(1);
        List collectorCollections = Collections.emptyList();
        collectorEntries.add(SignalHolder.collectorTwo);
        // providerList2 holds one collector and no collections. secondaryBridgeProvider wraps it
        // with valueProvider, and sequenceProvider then joins that bridge with pipelineProvider
        // and the queue.
        this.providerList2 = new ProviderList(collectorEntries, collectorCollections);

        this.secondaryBridgeProvider = Providers.cached(new BridgeFactory(this.providerList2, this.valueProvider, 7));
        this.sequenceProvider = Providers.cached(new SequenceFactory(this.pipelineProvider, queue, this.secondaryBridgeProvider, 0));

        // componentProvider is stored without Providers.cached and is later placed in the
        // collections half of providerList3.
        this.componentProvider = new ComponentProvider(utils, this.stageProvider);

        // gatewayProvider comes from a static value in another package rather than from an
        // argument; trackingFactory, gatewayFactory and networkFactory all read it.
        this.gatewayProvider = Providers.cached(com.onesignal.b1_2.u);

        // Tracking chain: context feeds TrackingContext; that plus base's tracking source feeds
        // TrackingSession; that plus the time keeper feeds TrackingClient; that plus
        // gatewayProvider feeds TrackingFactory. Each link needs the one before it, so the order
        // is fixed.
        Settings2 trackingBase = this.base;
        ContextProvider trackingContextSource = trackingBase.context;
        this.trackingContext = new TrackingContext(trackingContextSource);
        ValueSupplier trackingSource = trackingBase.trackingSource;
        // trackingSession is read again by gatewayFactory, so that factory and the tracking chain
        // share one session object.
        this.trackingSession = new TrackingSession(this.trackingContext, trackingSource);
        TimeKeeper trackingTime = trackingBase.timeKeeper;
        this.trackingClient = new TrackingClient(this.trackingSession, trackingTime);
        this.trackingFactory = new TrackingFactory(this.gatewayProvider, this.trackingClient);

        // Dispatch supplier over the tracking factory and the queue; it becomes the second entry
        // of providerList3.
        this.trackingDispatchProvider = Providers.cached(new DispatchFactory(this.trackingFactory, queue, 4));

        // The two lists fill independently even though the adds interleave. Entries become
        // [sequenceProvider, trackingDispatchProvider] and collections become [initProvider,
        // componentProvider], each matching its initial capacity of 2. Swapping two adds into the
        // same list changes only that list's order.
        List signalSetEntries = new ArrayList<>(2);
        List signalSetCollections = new ArrayList<>(2);
        signalSetCollections.add(this.initProvider);
        signalSetEntries.add(this.sequenceProvider);
        signalSetCollections.add(this.componentProvider);
        signalSetEntries.add(this.trackingDispatchProvider);
        this.providerList3 = new ProviderList(signalSetEntries, signalSetCollections);
        // providerHolder wraps providerList3 and is passed into signalBindingProvider below, so
        // the four suppliers above reach the signal binding through it.
        this.providerHolder = new ProviderHolder(this.providerList3);

        Settings2 bindingBase = this.base;
        ValueSupplier bindingNetwork = bindingBase.networkSource;
        // signalBindingProvider is widely shared. linkProvider, renderFactory and rendererRegistry
        // read it, and so do the rtb, third-party and custom renderers. Through stageSignals,
        // guardFactory, pipelineStage and AdRendererFactory read it as well.
        this.signalBindingProvider = Providers.cached(new SignalBinding(queue, bindingNetwork, this.providerHolder, 6));

        ContextProvider bindingContext = bindingBase.context;
        // contextBindingProvider pairs contentModule with base.context and fans out widely.
        // contentReader, readerAdapterProvider, linkProvider, gestureFactory, assemblyFactory,
        // envelopeFactory, cookieFactory, preloadProvider and listenerSource all take it, and so
        // do the renderer-side factories through the rendererContext alias.
        this.contextBindingProvider = Providers.cached(new ContextBinding(contentModule, bindingContext, 2));
        this.contentReader = new ContentReader(this.contextBindingProvider);
        // The reader and the binding it was built from both go into readerAdapterProvider.
        // readerDataFactory and renderFactory later take both the reader and this adapter.
        this.readerAdapterProvider = Providers.cached(new AdapterFactory(this.contextBindingProvider, this.contentReader, 3));
        this.linkProvider = Providers.cached(new LinkFactory(this.signalBindingProvider, this.contextBindingProvider, 2));

        // queueValueFactory only feeds eventFactory, which is the one object passed to addRemove
        // on the DynamicHolder below.
        this.queueValueFactory = new ValueFactory(queue, 4);
        ValueSupplier eventNetwork = bindingBase.networkSource;
        this.eventFactory = new EventFactory(this.queueValueFactory, eventNetwork, 4);

        ValueSupplier requestChannel = bindingBase.requestChannel;
        EnvironmentProvider requestEnvironment = bindingBase.environment;
        RequestHelper helper = this.requestHelper;
        // A second SignalBinding, separate from signalBindingProvider. This one is built from the
        // request channel, environment and helper, and only requestBridgeProvider reads it.
        this.requestBindingProvider = Providers.cached(new SignalBinding(requestChannel, requestEnvironment, helper, 3));

        ValueSupplier bridgeChannel = bindingBase.requestChannel;
        // requestBridgeProvider backs requestSource, unitFactory, contextRequestFactory and
        // verificationFactory. Through the requestBridge alias it also backs the visibility,
        // request wrapper, update binding and request context binding objects near the end.
        this.requestBridgeProvider = Providers.cached(new BridgeFactory(bridgeChannel, this.requestBindingProvider, 2));
        this.requestSource = new RequestSource(this.requestBridgeProvider);

        ValueSupplier unitSource = bindingBase.unitSource;
        // unitFactory reads five earlier fields and one base source, so it has to follow
        // requestSource, requestBridgeProvider, dataProvider, requestHelper and loaderProvider.
        this.unitFactory = new UnitFactory(this.requestSource, unitSource, this.requestBridgeProvider, this.dataProvider, helper, this.loaderProvider, 0);
        ValueSupplier attributionSource = bindingBase.attributionSource;
        ContextProvider attributionContext = bindingBase.context;
        ValueSupplier attributionHistory = bindingBase.historySource;
        // attributionFactory reads base.attributionSource. That same source is also added directly
        // to the DynamicHolder below, apart from this factory.
        this.attributionFactory = new AttributionFactory(attributionSource, helper, attributionContext, attributionHistory);

        ValueSupplier linkChannel = bindingBase.requestChannel;
        // requestLinkFactory is separate from linkProvider above: this one joins the request
        // channel with the helper.
        this.requestLinkFactory = new LinkFactory(linkChannel, helper, 4);

        // providerList4 wraps the shared sourceItem alone; sourceSequenceFactory and extraFactory
        // both read it.
        List sourceEntries = new ArrayList<>(1);
        List sourceCollections = Collections.emptyList();
        sourceEntries.add(sourceItem);
        this.providerList4 = new ProviderList(sourceEntries, sourceCollections);

        Settings2 factoryBase = this.base;
        ContextProvider sequenceContext = factoryBase.context;
        this.sourceSequenceFactory = new SequenceFactory(queue, sequenceContext, this.providerList4, 1);

        ValueSupplier mediationSource = factoryBase.mediationSource;
        ValueSupplier identitySource = factoryBase.identitySource;
        ValueSupplier optionSource = factoryBase.optionSource;
        MediationFactory mediation;
        mediation = new MediationFactory(queue, mediationSource, identitySource, optionSource, 2);
        this.mediationFactory = mediation;

        // contextBinding is a local alias of contextBindingProvider, reused by assemblyFactory and
        // envelopeFactory.
        ValueSupplier contextBinding = this.contextBindingProvider;
        this.gestureFactory = new GestureFactory(contextBinding, queue, 4);

        this.extraFactory = new ExtraFactory(this.providerList4, 7);

        // webModule wraps contentModule, and only webValueFactory reads it.
        this.webModule = new WebModule(contentModule);
        this.webValueFactory = new ValueFactory(this.webModule, 6);

        ContextProvider executionContext = factoryBase.context;
        this.contextExecutionFactory = new ExecutionFactory(executionContext, queue, 4);

        this.readerDataFactory = new DataFactory(this.contentReader, this.readerAdapterProvider, 4);

        // Built over rendererProvider, which is the supplier made from the lifecycleManager
        // argument.
        this.propertyFactory = new PropertyFactory(this.rendererProvider, 3);

        RequestHelper sharedHelper = this.requestHelper;
        TaskRunner identityRunner = factoryBase.taskRunner;
        EnvironmentProvider identityEnvironment = factoryBase.environment;
        this.identityFactory = new IdentityFactory(sharedHelper, identityRunner, identityEnvironment);

        ContextProvider initContext = factoryBase.context;
        this.contextInitFactory = new InitFactory(queue, initContext, 2);

        ValueSupplier routeSource = factoryBase.routeSource;
        ContextProvider routeContext = factoryBase.context;
        // contextRouteProvider is the source that routeGestureFactory reads next, so the two have
        // to stay in this order.
        this.contextRouteProvider = Providers.cached(new RouteFactory(routeSource, routeContext, queue, 1));

        this.routeGestureFactory = new GestureFactory(this.contextRouteProvider, queue, 3);

        ContextProvider timedContext = factoryBase.context;
        TaskRunner timedRunner = factoryBase.taskRunner;
        TickTimer timer = factoryBase.timer;
        MediationFactory timedMediation;
        // Reuses the MediationFactory type with base's context, task runner and timer, instead of
        // the three sources the earlier mediation factory takes.
        this.timedMediationFactory = timedMediation = new MediationFactory(queue, timedContext, timedRunner, timer, 3);

        ContextProvider exchangeContext = factoryBase.context;
        this.exchangeFactory = new ExchangeFactory(queue, exchangeContext, 3);

        this.workFactory = new WorkFactory(queue, 5);

        ValueSupplier jobSource = factoryBase.jobSource;
        ContextProvider retryContext = factoryBase.context;
        this.retryFactory = new RetryFactory(jobSource, queue, retryContext, 4);

        this.extensionFactory = new ExtensionFactory(queue, 4);

        ValueSupplier renderSource = factoryBase.renderSource;
        this.renderValueFactory = new ValueFactory(renderSource, 5);

        ValueSupplier adapterHistory = factoryBase.historySource;
        this.historyAdapterFactory = new AdapterFactory(queue, adapterHistory, 4);

        ValueSupplier taskMediation = factoryBase.mediationSource;
        // taskProvider is read by assemblyFactory and later by taskBinding, which the rtb renderer
        // takes.
        this.taskProvider = Providers.cached(new TaskFactory(taskMediation, 2));

        ValueSupplier assemblyNetwork = factoryBase.networkSource;
        ValueSupplier assemblyWeb = factoryBase.webSource;
        ValueSupplier assemblyMediation = factoryBase.mediationSource;
        ValueSupplier assemblyDevice = factoryBase.deviceSource;
        // assemblyFactory takes eight inputs, four of them base sources, so it has to follow
        // taskProvider, contextBindingProvider and requestHelper.
        this.assemblyFactory = new AssemblyFactory(assemblyNetwork, sourceItem, assemblyWeb, contextBinding, sharedHelper, this.taskProvider, assemblyMediation, assemblyDevice);

        ContextProvider queueDataContext = factoryBase.context;
        this.contextDataFactory = new DataFactory(queue, queueDataContext, 5);

        InstanceProvider tokenSupplier;
        // tokenSource and tokenSupplier name one object, so tokenProvider and tokenWorkFactory
        // share the same supplier.
        InstanceProvider tokenSource = tokenSupplier = InstanceProvider.ofNullable(token);
        this.tokenProvider = (InstanceProvider) tokenSupplier;

        this.tokenWorkFactory = new WorkFactory(tokenSource, 4);

        this.defaultsBindingFactory = new BindingFactory(this.fallbackProvider, this.defaultsProvider, 3);

        ValueSupplier keySource = factoryBase.keySource;
        // keyParameterFactory and envelopeFactory below both take the shared sourceItem and
        // requestHelper.
        this.keyParameterFactory = new ParameterFactory(queue, keySource, sharedHelper, sourceItem, 1);

        ValueSupplier encodingFormat = factoryBase.formatSource;
        this.encodingFactory = new EncodingFactory(queue, encodingFormat, 4);

        ValueSupplier envelopeNetwork = factoryBase.networkSource;
        InstanceProvider envelopeInstance = factoryBase.sharedInstance;
        this.envelopeFactory = new EnvelopeFactory(envelopeNetwork, sourceItem, contextBinding, sharedHelper, envelopeInstance);

        this.requestDispatchFactory = new DispatchFactory(queue, sharedHelper, 6);

        ContextProvider reportContext = factoryBase.context;
        ValueSupplier reportHistory = factoryBase.historySource;
        ValueSupplier reportNetwork = factoryBase.networkSource;
        this.reportFactory = new ReportFactory(reportContext, reportHistory, reportNetwork, queue, 0);

        ValueSupplier gestureSource = factoryBase.gestureSource;
        this.gestureFormatFactory = new FormatFactory(queue, sharedHelper, gestureSource, 1);

        ContextProvider jobContext = factoryBase.context;
        this.jobFactory = new JobFactory(jobContext, 4);

        // job and gestureFormat only alias fields that are already assigned. They are read later
        // as DynamicHolder inputs, not by contextParameterFactory.
        ContextProvider parameterContext = factoryBase.context;
        TaskRunner parameterRunner = factoryBase.taskRunner;
        JobFactory job = this.jobFactory;
        FormatFactory gestureFormat = this.gestureFormatFactory;
        this.contextParameterFactory = new ParameterFactory(parameterContext, queue, sharedHelper, parameterRunner, 3);

        this.queueFactory = new QueueFactory(queue, 2);

        // Set of 36 entries: one added through addRemove, the rest through addAdd
        DynamicHolder dyn = new DynamicHolder(36, 1);
        // Inputs go in the order written: eventFactory through addRemove, then, through addAdd,
        // the factories built since unitFactory, with base's attributionSource and querySource
        // mixed in among them.
        dyn.addRemove(this.eventFactory);
        dyn.addAdd(this.unitFactory);
        dyn.addAdd(this.attributionFactory);
        dyn.addAdd(this.requestLinkFactory);
        dyn.addAdd(this.sourceSequenceFactory);
        dyn.addAdd(this.mediationFactory);
        dyn.addAdd(this.gestureFactory);
        dyn.addAdd(this.extraFactory);
        dyn.addAdd(this.webValueFactory);
        dyn.addAdd(this.contextExecutionFactory);
        dyn.addAdd(this.readerDataFactory);
        dyn.addAdd(this.propertyFactory);
        dyn.addAdd(this.identityFactory);
        dyn.addAdd(this.contextInitFactory);
        dyn.addAdd(this.routeGestureFactory);
        dyn.addAdd(this.timedMediationFactory);
        // A base source rather than a factory, added alongside the factories.
        dyn.addAdd(this.base.attributionSource);
        dyn.addAdd(this.exchangeFactory);
        dyn.addAdd(this.base.querySource);
        dyn.addAdd(this.workFactory);
        dyn.addAdd(this.retryFactory);
        dyn.addAdd(this.extensionFactory);
        dyn.addAdd(this.renderValueFactory);
        dyn.addAdd(this.historyAdapterFactory);
        dyn.addAdd(this.assemblyFactory);
        dyn.addAdd(this.contextDataFactory);
        dyn.addAdd(this.tokenWorkFactory);
        dyn.addAdd(this.defaultsBindingFactory);
        dyn.addAdd(this.keyParameterFactory);
        dyn.addAdd(this.encodingFactory);
        dyn.addAdd(this.envelopeFactory);
        dyn.addAdd(this.requestDispatchFactory);
        dyn.addAdd(this.reportFactory);
        // gestureFormat and job are the aliases taken above for gestureFormatFactory and
        // jobFactory.
        dyn.addAdd(gestureFormat);
        dyn.addAdd(job);
        dyn.addAdd(this.contextParameterFactory);
        dyn.addAdd(this.queueFactory);
        // RegistryFactory is the only reader of this built list, and renderFactory takes that
        // registry.
        this.dynamicList = dyn.build();

        Settings2 registryBase = this.base;
        ValueSupplier historyHost = registryBase.hostSource;
        // historyProvider is read by registryFactory, sessionFactory, hookProvider,
        // rendererRegistry, networkFactory and pipelineStage.
        this.historyProvider = Providers.cached(new HistoryFactory(historyHost, 3));

        ContextProvider registryContext = registryBase.context;
        ValueSupplier registryApp = registryBase.appSource;
        this.registryFactory = new RegistryFactory(registryContext, this.dynamicList, this.historyProvider, registryApp);

        TaskRunner renderRunner = registryBase.taskRunner;
        TimeKeeper renderTime = registryBase.timeKeeper;
        // renderFactory takes ten earlier pieces, among them the signal binding, the reader and
        // its adapter, holder, the fallback supplier and the registry. gatewayFactory and
        // AdRendererFactory read it.
        this.renderFactory = new RenderFactory(this.signalBindingProvider, renderRunner, this.contentReader, this.holder, this.readerAdapterProvider, this.linkProvider, renderTime, this.fallbackProvider, this.registryFactory, this.requestHelper);

        ContextProvider gatewayContext = registryBase.context;
        TimeKeeper gatewayTime = registryBase.timeKeeper;
        // Gateway chain: gatewayFactory joins renderFactory, gatewayProvider and trackingSession.
        // gatewayBindingProvider adds the time keeper, and gatewayStageProvider adds the queue and
        // becomes the fifth entry of providerList5.
        this.gatewayFactory = new GatewayFactory(gatewayContext, this.renderFactory, this.gatewayProvider, this.trackingSession, gatewayTime);

        TimeKeeper bindingTime = registryBase.timeKeeper;
        this.gatewayBindingProvider = Providers.cached(new BindingFactory(this.gatewayFactory, bindingTime, 2));

        this.gatewayStageProvider = Providers.cached(new StageFactory(this.gatewayBindingProvider, queue, 6));

        // Worked contents: entries are [wrapper, bridgeProvider, routeProvider, executionFactory,
        // gatewayStageProvider] and collections are [deliveryFactory, configBinding], matching the
        // initial capacities 5 and 2.
        List listenerEntries = new ArrayList<>(5);
        List listenerCollections = new ArrayList<>(2);
        listenerEntries.add(this.wrapper);
        listenerEntries.add(this.bridgeProvider);
        listenerEntries.add(this.routeProvider);
        listenerCollections.add(this.deliveryFactory);
        listenerCollections.add(this.configBinding);
        listenerEntries.add(this.executionFactory);
        listenerEntries.add(this.gatewayStageProvider);
        this.providerList5 = new ProviderList(listenerEntries, listenerCollections);

        // This is the supplier getSignalProvider reads. It depends on providerList5, so the
        // gateway chain above has to come first.
        this.listenerProvider = Providers.cached(new SignalProviderFactory(configuration, this.providerList5, 0));

        Settings2 sessionBase = this.base;
        InstanceProvider sessionInstance = sessionBase.sharedInstance;
        ContextProvider sessionContext = sessionBase.context;
        TaskRunner sessionRunner = sessionBase.taskRunner;
        // sessionFactory is one of AdRendererFactory's inputs.
        this.sessionFactory = new SessionFactory(sessionInstance, sessionContext, sessionRunner, this.requestHelper, sourceItem, this.historyProvider, this.loaderProvider);

        MeasurementSettings measurementSettings = sessionBase.measurementSettings;
        // npaFactory and serverDataFactory fill a two-entry action map keyed by
        // setAppMeasurementNPA and setInspectorServerData, kept in that order by LinkedHashMap.
        this.npaFactory = new TaskFactory(measurementSettings, 0);

        ValueSupplier serverDataSource = sessionBase.formatSource;
        this.serverDataFactory = new ServerDataFactory(serverDataSource, 0);

        AbstractMap actionMap = new LinkedHashMap<>(ResultUtils.capacity(2));
        // Same null check as for the signal map: NullPointerException with the message provider,
        // before put runs.
        Objects.requireNonNull(this.npaFactory, "provider");
        actionMap.put("setAppMeasurementNPA", this.npaFactory);
        Objects.requireNonNull(this.serverDataFactory, "provider");
        actionMap.put("setInspectorServerData", this.serverDataFactory);
        this.providerMap2 = new ProviderMap(actionMap);

        // Seven action handlers follow, each built from contextBindingProvider or a single base
        // source, and each is put into the builder below.
        this.cookieFactory = new CookieFactory(this.contextBindingProvider, 0);
        Settings2 actionBase = this.base;
        ValueSupplier browserSource = actionBase.renderSource;
        this.browserFactory = new BrowserFactory(browserSource, 0);

        TimeKeeper urlTime = actionBase.timeKeeper;
        this.urlOptOutProvider = Providers.cached(new JobFactory(urlTime, 0));

        TimeKeeper verticalTime = actionBase.timeKeeper;
        this.verticalOptOutFactory = new ExtraFactory(verticalTime, 1);

        ContextProvider consentContext = actionBase.context;
        this.consentConfigFactory = new PropertyFactory(consentContext, 0);

        ValueSupplier inspectorFormat = actionBase.formatSource;
        this.inspectorGestureFactory = new InspectorGestureFactory(inspectorFormat, 1);

        ValueSupplier testModeFormat = actionBase.formatSource;
        this.testModeFactory = new ExtensionFactory(testModeFormat, 0);

        // Keys pair string action names with the handlers above, and the put calls run in the
        // order written.
        ProviderMapBuilder actions = new ProviderMapBuilder(7);
        actions.put("setCookie", this.cookieFactory);
        actions.put("setRenderInBrowser", this.browserFactory);
        actions.put("contentUrlOptedOutSetting", this.urlOptOutProvider);
        actions.put("contentVerticalOptedOutSetting", this.verticalOptOutFactory);
        actions.put("setAppMeasurementConsentConfig", this.consentConfigFactory);
        actions.put("setInspectorGesture", this.inspectorGestureFactory);
        actions.put("setTestMode", this.testModeFactory);
        this.providerMap3 = actions.build();

        this.actionRegistry = new MergedMapProvider(this.providerMap2, this.providerMap3);

        Settings2 loaderBase = this.base;
        ValueSupplier trafficSource = loaderBase.trafficSource;
        ValueSupplier tagSource = loaderBase.tagSource;
        ValueSupplier trafficApp = loaderBase.appSource;
        ValueSupplier trafficFetch = loaderBase.fetchSource;
        // trafficFactory takes four base sources, and only contentLoaderProvider reads it.
        this.trafficFactory = new TrafficFactory(trafficSource, tagSource, trafficApp, trafficFetch);

        // moduleWrapperProvider joins contentModule with the defaults supplier.
        // contentLoaderProvider, recursiveRendererFactory, rendererRegistry and AdRendererFactory
        // read it.
        this.moduleWrapperProvider = Providers.cached(new WrapperFactory(contentModule, this.defaultsProvider, 2));
        ValueSupplier loaderChannel = loaderBase.requestChannel;
        ValueSupplier loaderZone = loaderBase.zoneSource;
        // The only step that consumes the multicallback argument. contentLoaderProvider then feeds
        // preloadProvider, recursiveRendererFactory and rendererRegistry.
        this.contentLoaderProvider = Providers.cached(new ContentLoaderFactory(multicallback, loaderChannel, this.trafficFactory, this.moduleWrapperProvider, loaderZone));

        this.viewBinding = new ViewBinding(contentModule);
        this.zoneProvider = Providers.cached(ZoneDefaults.instance);

        TaskRunner preloadRunner = loaderBase.taskRunner;
        ValueSupplier preloadUnit = loaderBase.unitSource;
        ValueSupplier preloadChannel = loaderBase.requestChannel;
        ValueSupplier preloadRoute = loaderBase.routeSource;
        // preloadProvider needs nine inputs, so it has to follow contentLoaderProvider,
        // requestSource, contextBindingProvider, viewBinding and zoneProvider.
        this.preloadProvider = Providers.cached(new PreloadFactory(this.contentLoaderProvider, preloadRunner, this.requestSource, preloadUnit, this.contextBindingProvider, this.viewBinding, this.zoneProvider, preloadChannel, preloadRoute));

        // Hands out a reference to this locator while the constructor is still running. Any read
        // through selfSupplier before the constructor returns finds the fields assigned after this
        // point, such as providerMap4 or adRendererProvider, still null.
        InstanceProvider selfSupplier = InstanceProvider.of(this.self);
        this.selfProvider = (InstanceProvider) selfSupplier;

        ValueSupplier rendererContext = this.contextBindingProvider;
        // interstitialFactory and taskBinding are the two helpers that rtbRendererFactory takes.
        this.interstitialFactory = new InterstitialFactory(rendererContext, selfSupplier);
        this.taskBinding = new TaskBinding(this.taskProvider);

        ValueSupplier rendererSignals = this.signalBindingProvider;
        Settings2 rendererBase = this.base;
        ValueSupplier rtbLayout = rendererBase.layoutSource;
        // rendererSignals is signalBindingProvider; the rtb, third-party and custom renderers all
        // receive it.
        this.rtbRendererFactory = new RtbRendererFactory(rendererSignals, rtbLayout, this.interstitialFactory, this.taskBinding, 0);

        TaskRunner adapterRunner = rendererBase.taskRunner;
        // The third-party adapter, built from the context binding, the task runner and
        // selfSupplier, is passed into the third-party renderer next.
        this.thirdPartyAdapterFactory = new ThirdPartyAdapterFactory(rendererContext, adapterRunner, selfSupplier);

        ValueSupplier thirdPartyLayout = rendererBase.layoutSource;
        ValueSupplier thirdPartyView = rendererBase.viewSource;
        this.thirdPartyRendererFactory = new ThirdPartyRendererFactory(rendererSignals, thirdPartyLayout, thirdPartyView, this.thirdPartyAdapterFactory);

        ContextProvider hookContext = rendererBase.context;
        ValueSupplier hookNetwork = rendererBase.networkSource;
        SessionState sessionState = rendererBase.session;
        // hookProvider joins base's context, network source and session state with
        // historyProvider; outputProvider is its reader.
        this.hookProvider = Providers.cached(new HookFactory(hookContext, hookNetwork, sessionState, this.historyProvider, 0));

        EventHub eventHub = rendererBase.eventHub;
        // eventHubFactory wraps base.eventHub and is one of outputProvider's eight inputs.
        this.eventHubFactory = new ExtraFactory(eventHub, 3);

        ValueSupplier outputRoute = rendererBase.routeSource;
        TaskRunner outputRunner = rendererBase.taskRunner;
        ReportingFactory reporting = rendererBase.reporting;
        ValueSupplier outputBackend = rendererBase.backendSource;
        // outputProvider has to precede firstPartyRendererFactory, which takes it together with
        // selfSupplier.
        this.outputProvider = Providers.cached(new OutputFactory(rendererContext, outputRoute, this.hookProvider, outputRunner, reporting, this.contextStateProvider, this.eventHubFactory, outputBackend));

        TaskRunner firstPartyRunner = rendererBase.taskRunner;
        ValueSupplier firstPartyPolicy = rendererBase.policySource;
        UnitCatalog unitCatalog = UnitDefaults.instance;
        ValueSupplier firstPartyBackend = rendererBase.backendSource;
        RendererFactory firstParty;
        this.firstPartyRendererFactory = firstParty = new RendererFactory(rendererContext, firstPartyRunner, this.requestHelper, firstPartyPolicy, selfSupplier, this.outputProvider, unitCatalog, firstPartyBackend, 1);

        // activatorBinding and componentBinding are what customRendererFactory takes alongside the
        // signal binding and the layout source; componentBinding wraps selfSupplier.
        this.activatorBinding = new ActivatorBinding(contentActivator);
        this.componentBinding = new ComponentBinding(selfSupplier);

        ValueSupplier customLayout = rendererBase.layoutSource;
        // customRendererFactory is typed MediationFactory, but it is registered under the
        // CustomRenderer name below.
        this.customRendererFactory = new MediationFactory(rendererSignals, customLayout, this.activatorBinding, this.componentBinding, 1);

        ValueSupplier customTabsPolicy = rendererBase.policySource;
        ValueSupplier customTabsRender = rendererBase.renderSource;
        this.customTabsRendererFactory = new CustomTabsRendererFactory(rendererContext, customTabsPolicy, selfSupplier, customTabsRender, 1);

        // moduleBinding, activatorSource and configSource wrap contentModule, contentActivator and
        // configuration for the recursive renderer.
        this.moduleBinding = new ModuleBinding(contentModule);
        this.activatorSource = new ActivatorSource(contentActivator);
        this.configSource = new ConfigSource(configuration);

        InstanceProvider recursiveInstance = rendererBase.sharedInstance;
        this.recursiveRendererFactory = new RecursiveRendererFactory(recursiveInstance, this.moduleBinding, this.activatorSource, this.configSource, this.contentLoaderProvider, this.moduleWrapperProvider);

        // Six renderer names map to the six renderer factories built above, so each factory has to
        // exist before its put.
        ProviderMapBuilder renderers = new ProviderMapBuilder(6);
        renderers.put("RtbRendererInterstitial", this.rtbRendererFactory);
        renderers.put("ThirdPartyRenderer", this.thirdPartyRendererFactory);
        renderers.put("FirstPartyRenderer", this.firstPartyRendererFactory);
        renderers.put("CustomRenderer", this.customRendererFactory);
        renderers.put("CustomTabsRenderer", this.customTabsRendererFactory);
        renderers.put("RecursiveRenderer", this.recursiveRendererFactory);
        this.providerMap4 = renderers.build();

        // adapterDirectoryProvider wraps the renderer name table and is one of rendererRegistry's
        // ten inputs.
        this.adapterDirectoryProvider = Providers.cached(new AdapterDirectory(this.providerMap4, 0));

        Settings2 rendererRegistryBase = this.base;
        ContextProvider rendererRegistryContext = rendererRegistryBase.context;
        ValueSupplier registryZone = rendererRegistryBase.zoneSource;
        ValueSupplier registryNetwork = rendererRegistryBase.networkSource;
        // rendererRegistry collects the signal binding, content loader, listenerProvider,
        // preloadProvider, adapter directory, module wrapper and historyProvider with base's zone
        // and network sources, so it has to follow all of them. AdRendererFactory reads it.
        this.rendererRegistry = new RendererRegistry(rendererRegistryContext, this.signalBindingProvider, this.contentLoaderProvider, this.listenerProvider, this.preloadProvider, registryZone, this.adapterDirectoryProvider, registryNetwork, this.moduleWrapperProvider, this.historyProvider);

        // context here is the RequestModule argument, not base.context. contextRequestFactory and
        // adapterExchangeProvider become the two entries of providerList6, which extraProvider
        // reads.
        this.contextRequestFactory = new ContextRequestFactory(context, this.requestBridgeProvider, 1);
        this.adapterExchangeProvider = Providers.cached(new ExchangeFactory(this.adapterProvider, queue, 1));

        List requestEntries = new ArrayList<>(2);
        List requestCollections = Collections.emptyList();
        requestEntries.add(this.contextRequestFactory);
        requestEntries.add(this.adapterExchangeProvider);
        this.providerList6 = new ProviderList(requestEntries, requestCollections);

        this.extraProvider = Providers.cached(new ExtraFactory(this.providerList6, 4));

        this.nullProvider = (InstanceProvider) InstanceProvider.ofNullable(null);

        Settings2 trackerBase = this.base;
        ContextProvider trackerContext = trackerBase.context;
        // environmentTracker and trackedRendererFactory both go into runtimeFactory.
        this.environmentTracker = new EnvironmentTracker(trackerContext);

        LogSink logSink = trackerBase.logger;
        // logBinding wraps base.logger and is shared by trackedRendererFactory and eventValidator.
        this.logBinding = new LogBinding(logSink);

        ContextProvider trackedContext = trackerBase.context;
        UnitCatalog trackerCatalog = TrackerDefaults.instance;
        AnalyticsSink analytics = trackerBase.analytics;
        ValueSupplier trackedYield = trackerBase.yieldSource;
        InputSource inputSource = SessionDefaults.instance;
        ValueSupplier trackedHost = trackerBase.hostSource;
        // Shares the RendererFactory type with firstPartyRendererFactory but takes a different set
        // of arguments. The trackerCatalog passed here is reused by eventValidator.
        this.trackedRendererFactory = new RendererFactory(trackedContext, queue, trackerCatalog, analytics, this.logBinding, trackedYield, inputSource, trackedHost, 0);

        ValueSupplier runtimeHost = trackerBase.hostSource;
        ContextProvider runtimeContext = trackerBase.context;
        TaskRunner runtimeRunner = trackerBase.taskRunner;
        // runtimeFactory is one of AdRendererFactory's inputs.
        this.runtimeFactory = new RuntimeFactory(this.environmentTracker, this.trackedRendererFactory, runtimeHost, runtimeContext, runtimeRunner);

        this.listenerSource = new ListenerSource(this.contextBindingProvider);
        // handlerSource joins listenerSource with trackedRendererFactory and feeds networkFactory.
        this.handlerSource = new HandlerSource(this.listenerSource, this.trackedRendererFactory);
        ContextProvider networkContext = trackerBase.context;
        ValueSupplier networkFactorySource = trackerBase.networkSource;
        this.networkFactory = new NetworkFactory(networkContext, this.requestHelper, this.handlerSource, queue, networkFactorySource, this.gatewayProvider, this.historyProvider, 1);

        // A one-key map that names networkFactory Network. NamedProviderMap wraps it, and
        // jobTracker reads the result.
        AbstractMap networkMap = new LinkedHashMap<>(ResultUtils.capacity(1));
        networkMap.put("Network", this.networkFactory);
        this.providerMap5 = new NamedProviderMap(networkMap);

        // verificationFactory uses the RequestModule argument and the request bridge;
        // policyVerificationProvider below uses the policy argument and keyExchangeProvider. Both
        // end up in providerList7.
        this.verificationFactory = new VerificationFactory(context, this.requestBridgeProvider, 0);
        this.zoneDispatchProvider = Providers.cached(new ZoneDispatchFactory(this.adapterProvider, queue, 2));

        Settings2 exchangeBase = this.base;
        ContextProvider keyExchangeContext = exchangeBase.context;
        TaskRunner keyExchangeRunner = exchangeBase.taskRunner;
        TimeKeeper keyExchangeTime = exchangeBase.timeKeeper;
        ValueSupplier keyExchangeIdentity = exchangeBase.identitySource;
        ValueSupplier keyExchangeHost = exchangeBase.hostSource;
        // keyExchangeProvider takes six inputs and has to precede policyVerificationProvider, its
        // only reader, which is also the only step that consumes the policy argument.
        this.keyExchangeProvider = Providers.cached(new KeyExchangeFactory(keyExchangeContext, this.requestHelper, keyExchangeRunner, keyExchangeTime, keyExchangeIdentity, keyExchangeHost));

        this.policyVerificationProvider = Providers.cached(new VerificationFactory(policy, this.keyExchangeProvider, 1));
        this.targetProvider = Providers.cached(new TargetFactory(this.bindingProvider, this.fetchProvider, 2));

        // utilsFormatFactory and reportingFactory make up the collections half of providerList7.
        this.utilsFormatFactory = new FormatFactory(utils, this.stageProvider);
        this.reportingFactory = new ReportingFactory(configuration, 1);
        this.formatEncodingFactory = new EncodingFactory(this.formatProvider, queue, 2);

        ContextProvider gatewayTrackerContext = exchangeBase.context;
        ValueSupplier gatewayTrackerJobs = exchangeBase.jobSource;
        this.gatewayTracker = new GatewayTracker(gatewayTrackerContext, gatewayTrackerJobs);
        // gatewayTracker, built from base's context and job source, feeds trackerEncodingProvider.
        this.trackerEncodingProvider = Providers.cached(new EncodingFactory(this.gatewayTracker, queue, 3));

        // Worked contents: entries are [verificationFactory, zoneDispatchProvider,
        // policyVerificationProvider, targetProvider, formatEncodingFactory,
        // trackerEncodingProvider] and collections are [utilsFormatFactory, reportingFactory],
        // matching capacities 6 and 2.
        List queryEntries = new ArrayList<>(6);
        List queryCollections = new ArrayList<>(2);
        queryEntries.add(this.verificationFactory);
        queryEntries.add(this.zoneDispatchProvider);
        queryEntries.add(this.policyVerificationProvider);
        queryEntries.add(this.targetProvider);
        queryCollections.add(this.utilsFormatFactory);
        queryCollections.add(this.reportingFactory);
        queryEntries.add(this.formatEncodingFactory);
        queryEntries.add(this.trackerEncodingProvider);
        this.providerList7 = new ProviderList(queryEntries, queryCollections);

        // queryGroup is read twice: by jobTracker together with the Network map, and by
        // pipelineStage.
        this.queryGroup = new QueryGroup(this.providerList7);
        this.jobTracker = new JobTracker(this.providerMap5, this.queryGroup);

        Settings2 stageBase = this.base;
        ContextProvider notificationContext = stageBase.context;
        ValueSupplier notificationNetwork = stageBase.networkSource;
        // Guard chain: notificationSource feeds updateSource, and guardFactory joins that with the
        // signal binding.
        this.notificationSource = new NotificationSource(notificationContext, notificationNetwork);
        this.updateSource = new UpdateSource(this.notificationSource);
        ValueSupplier stageSignals = this.signalBindingProvider;
        this.guardFactory = new GuardFactory(this.updateSource, stageSignals);

        ContextProvider lookupContext = stageBase.context;
        ValueSupplier lookupNetwork = stageBase.networkSource;
        this.lookupSource = new LookupSource(lookupContext, lookupNetwork);

        // eventValidator takes base's preferences and quota stores along with logBinding and the
        // tracker catalog; validationTask pairs it with lookupSource.
        ContextProvider validatorContext = stageBase.context;
        PreferenceStore preferences = stageBase.preferences;
        QuotaStore quota = stageBase.quota;
        this.eventValidator = new EventValidator(validatorContext, preferences, quota, this.logBinding, trackerCatalog);
        this.validationTask = new ValidationTask(this.lookupSource, this.eventValidator);

        RequestHelper stageHelper = this.requestHelper;
        TaskRunner stageRunner = stageBase.taskRunner;
        ValueSupplier stageHost = stageBase.hostSource;
        ContextProvider stageContext = stageBase.context;
        // pipelineStage has to follow queryGroup, validationTask and historyProvider, all of which
        // it takes.
        this.pipelineStage = new PipelineStage(this.queryGroup, this.validationTask, stageSignals, stageHelper, stageRunner, stageHost, this.historyProvider, stageContext);

        // Last step of the main chain, with thirteen inputs. sessionFactory, actionRegistry,
        // rendererRegistry, extraProvider, nullProvider, runtimeFactory, renderFactory,
        // jobTracker, moduleWrapperProvider, guardFactory and pipelineStage must all be assigned
        // before it.
        this.adRendererProvider = Providers.cached(new AdRendererFactory(this.sessionFactory, stageHelper, stageSignals, this.actionRegistry, this.rendererRegistry, this.extraProvider, this.nullProvider, this.runtimeFactory, this.renderFactory, this.jobTracker, this.moduleWrapperProvider, this.guardFactory, this.pipelineStage));

        // Everything built from here on comes after adRendererProvider, so none of it feeds that
        // supplier. utilsStage, requestBridge and adapter alias stageProvider,
        // requestBridgeProvider and adapterProvider.
        ValueSupplier utilsStage = this.stageProvider;
        this.utilsSequenceFactory = new SequenceFactory(utils, utilsStage);
        this.metadataFactory = new MetadataFactory(configuration, 0);
        ValueSupplier requestBridge = this.requestBridgeProvider;
        this.visibilityFactory = new VisibilityFactory(context, requestBridge, 1);
        this.utilsRouteFactory = new RouteFactory(utils, utilsStage);
        this.queryFactory = new QueryFactory(configuration, 0);
        this.versionProvider = Providers.cached(VersionDefaults.instance);
        // versionJobFactory wraps the version defaults supplier built just above.
        this.versionJobFactory = new JobFactory(this.versionProvider, 2);
        this.externalModule = new ExternalModule(contentModule);
        this.requestWrapperFactory = new WrapperFactory(context, requestBridge, 1);
        ValueSupplier adapter = this.adapterProvider;
        InstanceProvider stageQueue;
        // stageQueue is assigned inside this argument list, so it is definitely assigned before
        // the handler, dispatch, output combiner and gateway exchange lines read it.
        this.adapterStageProvider = Providers.cached(new StageFactory(adapter, stageQueue = queue, 3));
        this.utilsSignalBinding = new SignalBinding(utils, utilsStage);
        this.configExtensionFactory = new ExtensionFactory(configuration, 6);
        this.configHistoryFactory = new HistoryFactory(configuration, 4);
        this.updateBinding = new UpdateBinding(context, requestBridge, 1);
        this.handlerProvider = Providers.cached(new HandlerFactory(adapter, stageQueue, 2));
        this.requestBuffer = new RequestBuffer(utils, utilsStage);
        this.recordFactory = new RecordFactory(configuration, 1);
        this.phaseFactory = new PhaseFactory(1);
        this.noticeFactory = new NoticeFactory(configuration, 1);
        this.requestContextBindingProvider = Providers.cached(new ContextBinding(context, requestBridge, 1));
        this.adapterDispatchProvider = Providers.cached(new DispatchFactory(adapter, stageQueue, 2));
        this.outputCombinerProvider = Providers.cached(new OutputCombiner(this.bindingProvider, stageQueue, this.fetchProvider, 1));
        this.backgroundJob = new BackgroundJob(utils, utilsStage, 2);
        this.responseHandler = new ResponseHandler(configuration, 0);
        this.defaultNoticeFactory = new NoticeFactory(configuration, 0);
        // gatewayExchangeProvider reuses gatewayBindingProvider from the gateway chain.
        this.gatewayExchangeProvider = Providers.cached(new ExchangeFactory(this.gatewayBindingProvider, stageQueue, 2));
        this.statusFactory = new StatusFactory(utils, utilsStage, 1);
        this.secondaryMetadataFactory = new MetadataFactory(configuration, 1);

        // providerList8 has an empty, immutable entries list and the collections [statusFactory,
        // secondaryMetadataFactory]; workProvider wraps it.
        List statusEntries = Collections.emptyList();
        List statusCollections = new ArrayList<>(2);
        statusCollections.add(this.statusFactory);
        statusCollections.add(this.secondaryMetadataFactory);
        this.providerList8 = new ProviderList(statusEntries, statusCollections);
        this.workProvider = Providers.cached(new WorkFactory(this.providerList8, 1));

        this.optionFactory = new OptionFactory(configuration, 0);
        this.usageHandler = new UsageHandler();
        this.windowFactory = new WindowFactory(configuration, 1);
        this.bannerFactory = new BannerFactory(configuration, 1);

        // Same shape with one collection, bannerFactory; jobProvider wraps it.
        List bannerEntries = Collections.emptyList();
        List bannerCollections = new ArrayList<>(1);
        bannerCollections.add(this.bannerFactory);
        this.providerList9 = new ProviderList(bannerEntries, bannerCollections);
        this.jobProvider = Providers.cached(new JobFactory(this.providerList9, 1));
        this.secondaryOptionFactory = new OptionFactory(configuration, 1);
        this.defaultPhaseFactory = new PhaseFactory(0);
    }

    /**
     * Calls get on adRendererProvider on every call and casts the result to AdRenderer, so a
     * result of any other type throws ClassCastException. This method keeps nothing between calls.
     */
    @Override
    public final AdRenderer getRenderer() {
        return (AdRenderer) adRendererProvider.get();
    }

    /**
     * Same pattern over listenerProvider, with the result cast to EventHandler.
     */
    @Override
    public final EventHandler getSignalProvider() {
        return (EventHandler) listenerProvider.get();
    }

    /**
     * Builds a new SessionComponent on every call from base, the locator itself and the caller's
     * response and settings. Nothing is stored, so two calls give two separate sessions.
     */
    @Override
    public final AdSession createSession(AdResponse response, SessionSettings settings) {
        SessionComponent session = new SessionComponent(base, self, response, settings);
        return session;
    }
}
