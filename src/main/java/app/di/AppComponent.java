/*
 * Builds the application-wide dependency graph. The constructor stores the modules passed in,
 * creates one provider for each binding id, and then publishes each provider under several field
 * names so that different readers can find it. Fragment, screen, service and backend code read
 * bindings through these public fields, or through the entry-point methods at the end, which call
 * get() on a provider and cast the result. Activities get a new ViewModelModule over a new
 * SingletonModule from activityComponent. Services get a new ServiceModule from the builder that
 * serviceComponentBuilder returns. Each of these child components keeps a reference back to this
 * instance.
 */
package app.di;

import app.adapters.InterfaceAdapter;
import app.analytics.AnalyticsProvider;
import app.features.FeatureEntryPoint;
import app.features.FeatureSingletonEntryPoint;
import app.flows.FlowEntryPoint;
import app.product.format.StringUtils2;
import dagger.hilt.internal.GeneratedComponent;
import app.inject.CachingProvider;
import app.inject.Provider;
import app.managers.ManagerEntryPoint;
import app.modules.ModuleFactory;
import app.compat.PlatformAdapter;
import app.scopes.ApplicationEntryPoint;
import app.scopes.SingletonEntryPoint;
import app.screens.ScreenEntryPoint;
import app.screens.ScreenSingletonEntryPoint;
import app.util3.AppServices;
import app.singleton.SingletonComponent;
import app.support.SupportModule;
import app.workers.WorkerEntryPoint;

public final class AppComponent implements ApplicationInjector, ScreenEntryPoint, ScreenSingletonEntryPoint,
        FeatureEntryPoint, FeatureSingletonEntryPoint, FlowEntryPoint, ManagerEntryPoint, WorkerEntryPoint,
        SingletonComponent, ApplicationEntryPoint, SingletonEntryPoint, GeneratedComponent, ActivityComponentFactory,
        app.calendar.callback.CalendarEntryPoint, app.shop.listing.ListingEntryPoint, app.api2.ApiServiceProvider,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * Module instances are kept exactly as the constructor receives them. The constructor's
     * parameter names differ from these field names, so the assignments in the constructor, not
     * the names, decide which argument lands where.
     */
    public final AppServices appServices;
    public final AppServices appServicesJ;
    public final PlatformAdapter platformAdapterC;
    public final com.google.firebase.perf.util.a_2 platformD;
    public final PlatformAdapter platformE;
    public final PlatformAdapter platformG;
    public final SupportModule analyticsModule;
    public final SupportModule appUtils;
    public final InterfaceAdapter appInterfaceAdapter;
    public final ModuleFactory moduleFactory;
    /**
     * Field initializers run before the constructor body, so this already refers to this instance
     * when the providers below are created.
     */
    public final AppComponent self = this;
    /**
     * Holds one provider per binding id. The letter does not give the id: providerO is id 0,
     * providerM is id 1 and providerL is id 2.
     */
    public final Provider providerL;
    public final Provider providerM;
    public final Provider providerN;
    public final Provider providerO;
    public final Provider providerP;
    public final Provider providerQ;
    public final Provider providerR;
    public final Provider providerS;
    public final Provider providerT;
    public final Provider providerU;
    public final Provider providerV;
    public final Provider providerW;
    public final Provider providerX;
    public final Provider providerY;
    public final Provider providerZ;
    public final Provider providerCapA;
    public final Provider providerCapB;
    public final Provider providerCapC;
    public final Provider providerCapD;
    public final Provider providerCapE;
    public final Provider providerF;
    public final Provider providerG;
    public final Provider providerH;
    public final Provider providerI;
    public final Provider providerJ;
    public final Provider providerK;
    public final Provider providerCapL;

    // The bindings by name, as the readers ask for them: each is the same provider object as the
    // lettered field beside it.
    public final Provider<app.analytics.AnalyticsProvider> analyticsProviderProvider;
    /**
     * Each type argument comes from an unchecked cast in the constructor, so nothing checks it
     * when the field is set. A mismatch only shows up as a ClassCastException where a caller
     * assigns the result of get().
     */
    public final Provider<app.prefs.sync.SettingsRepository> settingsRepositoryProvider;
    public final Provider userDataStoreProvider;
    public final Provider featureFlagsRepositoryProvider;
    public final Provider<app.featureflags.OptimizelyManager> optimizelyManagerProvider;
    public final Provider storeRepositoryProvider;
    public final Provider<chat.ChatManager> aChatManagerProvider;
    public final Provider<app.braze.BrazeEventSubscriber> brazeConfigHelperProvider;
    public final Provider<app.mmp.MmpIntegration> mmpIntegrationProvider;
    public final Provider<kotlinx.coroutines.CoroutineScope> appScopeProvider;
    public final Provider deepLinkRepositoryProvider;
    public final Provider brazeManagerProvider;
    public final Provider brazeInAppMessageHelperProvider;
    public final Provider contentRepositoryProvider;
    public final Provider apiConfigProvider;
    public final Provider debugSettingsRepositoryProvider;
    public final Provider networkConnectivityProvider;
    public final Provider accessTokenRepositoryProvider;
    public final Provider authDataStoreProvider;
    public final Provider encryptedBiometricStoreProvider;
    public final Provider deepLinkHandlerProvider;
    public final Provider appLinkHandlerProvider;
    // The names the generated-style fragment injectors read (their lazy providers are the same providers).
    public final Provider analyticsProviderLazyProvider;
    public final Provider mmpIntegrationLazyProvider;
    public final Provider dataProviderLazyProvider;
    public final Provider encryptedBiometricStoreLazyProvider;
    public final Provider chatManagerProvider;
    public final Provider brazeInboxHelperProvider;
    public final Provider userModeProvider;
    public final Provider authRepositoryProvider;
    public final Provider dataProvider;
    public final Provider wishlistRepositoryProvider;
    public final Provider shopDataProvider;
    public final Provider learnDependenciesProvider;
    public final Provider configProvider;
    // The same bindings under the shorter names SwitchingProvider and the fragment injectors read.
    public final Provider analyticsProvider;
    public final Provider settingsRepository;
    public final Provider featureFlagsRepository;
    public final Provider chatManager;
    public final Provider mmpIntegration;
    public final Provider contentRepository;
    public final Provider networkConnectivity;
    public final Provider encryptedBiometricStore;
    public final Provider brazeInboxHelper;
    public final Provider authRepository;
    public final Provider dataSourceHolder;
    public final Provider wishlistRepository;
    public final Provider shopStore;
    public final Provider learnDependencies;
    public final Provider configDataSource;

    /**
     * Examples of the mapping: the parameter analyticsProvider fills analyticsModule,
     * imagesGridAdapter fills platformD, servicesObj fills appServices and uiFragmentT fills
     * appServicesJ.
     */
    public AppComponent(
        AppServices servicesObj, ModuleFactory moduleFactory, PlatformAdapter platformG,
        SupportModule analyticsProvider,
        InterfaceAdapter accountAdapter,
        AppServices uiFragmentT, PlatformAdapter platformE, com.google.firebase.perf.util.a_2 imagesGridAdapter,
        SupportModule appUtils, PlatformAdapter platformAdapterC,
        InterfaceAdapter appInterfaceAdapter
    )
    {
        // Every module field is assigned before any provider is created, so all of them are
        // already set when this is handed to createProvider.
        this.moduleFactory = moduleFactory;
        this.analyticsModule = analyticsProvider;
        this.platformAdapterC = platformAdapterC;
        platformD = imagesGridAdapter;
        this.platformE = platformE;
        appServices = servicesObj;
        this.platformG = platformG;
        this.appInterfaceAdapter = appInterfaceAdapter;
        this.appUtils = appUtils;
        appServicesJ = uiFragmentT;

        // Ids are passed out of order. Worked mapping: providerO gets 0, providerM gets 1,
        // providerL gets 2 and providerN gets 3, and the same pattern continues through providerJ,
        // which gets 24.
        providerL = StringUtils2.createProvider(this, 2);
        providerM = StringUtils2.createProvider(this, 1);
        providerN = StringUtils2.createProvider(this, 3);
        providerO = StringUtils2.createProvider(this, 0);
        providerP = StringUtils2.createProvider(this, 4);
        providerQ = StringUtils2.createProvider(this, 5);
        providerR = StringUtils2.createProvider(this, 7);
        providerS = StringUtils2.createProvider(this, 8);
        providerT = StringUtils2.createProvider(this, 6);
        providerU = StringUtils2.createProvider(this, 10);
        providerV = StringUtils2.createProvider(this, 9);
        providerW = StringUtils2.createProvider(this, 12);
        providerX = StringUtils2.createProvider(this, 13);
        providerY = StringUtils2.createProvider(this, 14);
        providerZ = StringUtils2.createProvider(this, 11);
        providerCapA = StringUtils2.createProvider(this, 16);
        providerCapB = StringUtils2.createProvider(this, 15);
        providerCapC = StringUtils2.createProvider(this, 17);
        providerCapD = StringUtils2.createProvider(this, 18);
        providerCapE = StringUtils2.createProvider(this, 19);
        providerF = StringUtils2.createProvider(this, 20);
        providerG = StringUtils2.createProvider(this, 21);
        providerH = StringUtils2.createProvider(this, 22);
        providerI = StringUtils2.createProvider(this, 23);
        providerJ = StringUtils2.createProvider(this, 24);

        // Ids 25 and 26 are built directly as TAppServicesProvider and passed through
        // CachingProvider.of, unlike the createProvider ids. The local providerK shadows the field
        // of the same name, so the next line writes the field through this.providerK.
        TAppServicesProvider providerK = new TAppServicesProvider(this, 25);
        this.providerK = CachingProvider.of(providerK);

        // The local providerL shadows the field providerL (id 2). The alias block below still
        // reads the field, because it writes this.providerL.
        TAppServicesProvider providerL = new TAppServicesProvider(this, 26);
        this.providerCapL = CachingProvider.of(providerL);

        // The alias block reads the lettered fields, so it has to stay after them; reading a blank
        // final field before it is assigned does not compile. Each alias is the same object as its
        // source. For example, analyticsProviderProvider, analyticsProviderLazyProvider and
        // analyticsProvider are all providerO (id 0).
        analyticsProviderProvider = (Provider) this.providerO;
        settingsRepositoryProvider = (Provider) this.providerM;
        userDataStoreProvider = this.providerL;
        featureFlagsRepositoryProvider = this.providerN;
        optimizelyManagerProvider = (Provider) this.providerP;
        storeRepositoryProvider = this.providerP;
        aChatManagerProvider = (Provider) this.providerQ;
        brazeConfigHelperProvider = (Provider) this.providerV;
        mmpIntegrationProvider = (Provider) this.providerT;
        appScopeProvider = (Provider) this.providerR;
        deepLinkRepositoryProvider = this.providerS;
        brazeManagerProvider = this.providerV;
        brazeInAppMessageHelperProvider = this.providerU;
        contentRepositoryProvider = this.providerZ;
        apiConfigProvider = this.providerW;
        debugSettingsRepositoryProvider = this.providerX;
        networkConnectivityProvider = this.providerY;
        accessTokenRepositoryProvider = this.providerCapB;
        authDataStoreProvider = this.providerCapA;
        encryptedBiometricStoreProvider = this.providerCapC;
        // deepLinkHandlerProvider and deepLinkRepositoryProvider are both providerS (id 8), so
        // either name resolves through the same provider.
        deepLinkHandlerProvider = this.providerS;
        appLinkHandlerProvider = this.providerCapD;
        analyticsProviderLazyProvider = this.providerO;
        mmpIntegrationLazyProvider = this.providerT;
        dataProviderLazyProvider = this.providerY;
        encryptedBiometricStoreLazyProvider = this.providerCapC;
        chatManagerProvider = this.providerQ;
        brazeInboxHelperProvider = this.providerCapE;
        userModeProvider = this.providerF;
        authRepositoryProvider = this.providerG;
        dataProvider = this.providerY;
        wishlistRepositoryProvider = this.providerI;
        shopDataProvider = this.providerJ;
        learnDependenciesProvider = this.providerK;
        configProvider = this.providerCapL;
        // this. is required here because the constructor parameter analyticsProvider, a
        // SupportModule, shadows this field.
        this.analyticsProvider = this.providerO;
        settingsRepository = this.providerM;
        featureFlagsRepository = this.providerN;
        chatManager = this.providerQ;
        mmpIntegration = this.providerT;
        contentRepository = this.providerZ;
        networkConnectivity = this.providerY;
        encryptedBiometricStore = this.providerCapC;
        brazeInboxHelper = this.providerCapE;
        authRepository = this.providerG;
        // dataSourceHolder is providerH (id 22), which no other name in this class refers to.
        dataSourceHolder = this.providerH;
        wishlistRepository = this.providerI;
        shopStore = this.providerJ;
        learnDependencies = this.providerK;
        configDataSource = this.providerCapL;
    }

    /**
     * Each activity's component: the activity component over a retained component of its own (the
     * host keeps an activity across configuration changes, so nothing outlives it here).
     */
    @Override
    public final Object activityComponent(BaseActivity activity) {
        // Each call creates a new SingletonModule and a new ViewModelModule. Nothing is stored on
        // this component, so two calls return distinct components.
        return new ViewModelModule(this, new SingletonModule(this), activity);
    }

    /** The services' component (MagicPushMessagingService's injector): the services read this component's bindings. */
    @Override
    public final dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilder serviceComponentBuilder() {
        // The component is copied into a local because, inside the anonymous builder, this refers
        // to the builder rather than to this component.
        AppComponent component = this;
        return new dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilder service(android.app.Service service) {
                // The service argument is not recorded; the call only returns the same builder for
                // chaining.
                return this;
            }

            @Override
            public Object build() {
                // Each build() call returns a new ServiceModule over this component.
                return new ServiceModule(component);
            }
        };
    }

    /**
     * Returns the id 0 binding (providerO), the same one analyticsProviderProvider serves, cast to
     * AnalyticsProvider. A different type at that id throws ClassCastException.
     */
    public final AnalyticsProvider getSettings() {
        return (AnalyticsProvider) providerO.get();
    }

    /** The backend client's entry point: the saved-token repository (id 15). */
    @Override
    public final app.auth3.AccessTokenRepository accessTokenRepository() {
        return (app.auth3.AccessTokenRepository) accessTokenRepositoryProvider.get();
    }

    /** The backend client's entry point: the context holder of the app's settings (id 20). */
    @Override
    public final app.usermode.ContextHolder contextHolder() {
        // Reads providerF directly; userModeProvider is the same object.
        return (app.usermode.ContextHolder) providerF.get();
    }
}
