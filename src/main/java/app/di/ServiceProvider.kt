/*
 * Builds one application service per call, choosing what to build from an integer id fixed when
 * the provider is created. get() switches on that id, and each branch pulls the collaborators it
 * needs from the matching provider fields on the component. Those lookups can cause other bindings
 * to be built first, so the order of construction follows the calls to get() and is not set here.
 * Every branch that reads the module context first passes it (or the application derived from it)
 * to requireNonNullProvision before any constructor receives it. Ids 0 through 26 are handled; any
 * other id fails.
 */
package app.di

import app.analytics.AnalyticsProvider
import app.api.ApiRepository
import app.api.ApiServiceFactory
import app.auth.AuthSelector
import app.auth.remote.AuthRepository
import app.auth3.AccessTokenRepository
import app.auth3.AuthPreferencesSerializer
import app.auth3.PreferenceMigrationImpl
import app.auth3.PreferenceStore
import app.braze.BrazeEventSubscriber as BrazeManager
import app.inappmessage.handler.InAppMessageHandler as BrazeInAppMessageHelper
import app.calendar.CalendarRepository
import app.compat.BoundFunction
import app.functions.ContextResolver
import app.content.ContentDataSource
import app.context.ContextFunction
import app.coroutine.AppScope
import app.coroutine.CoroutineDispatchers
import app.coroutine.ScopeFactory
import app.coroutine.dispatch.DispatcherProvider
import app.coroutine.scheduling.IoScheduler
import app.datasource.DataSourceHolder
import app.datastore.DataStoreBuilder
import app.datastore.DataStoreHandle
import app.datastore.StoreMigration
import app.datastore.preferences.PreferenceStoreFactory
import app.deeplink.persistence.DeepLinkRepository
import app.deeplink3.AppHelpers
import app.featureflags.FeatureFlagsRepository
import app.featureflags.OptimizelyManager
import app.functional.Memoizer
import app.functions.Callable2
import app.inbox.InboxManager
import app.inject.InstanceProvider
import app.mapper.VideoMapper
import app.learn.ui.LearnDependencies
import app.mapping.IndexedConverter
import app.mapping.IndexedMapper
import app.mapping.account.AccountTransform
import app.mapping.content.ContentMapper
import app.mapping.core.DefaultMapper
import app.mapping.parsing.SelectorParser
import app.mothership.CalendarDataSource
import app.binding.MothershipApi
import app.network.NetworkConnectivity
import app.plugins.PluginBlocks
import app.preferences.AnchorUtils
import app.prefs.sync.DebugSettingsRepository
import app.prefs.sync.LongSettingReader
import app.prefs.sync.SettingsRepository
import app.productsearch.ProductSearchFunction
import app.remote.RemoteDataSource
import app.search.ApiConfig
import app.search.SearchSettings
import app.secure.EncryptedBiometricStore
import app.shop.ShopStore
import Y8.ProductRepository
import app.attribution.AppsFlyerTracker
import app.tutorial.TutorialFunction
import app.usermode.ContextHolder
import app.util.InAppActionParser
import app.util.lazy.LazyValues
import app.coroutine.WishlistRepository
import chat.zendesk.ZendeskChatManager
import com.elvalin.utils.search.AlgoliaSearch
import deeplink.DeepLinkRouter

/**
 * Creates the binding selected by [providerId] from the dependencies held by [component].
 */
class ServiceProvider(val component: AppComponent, val providerId: Int) : InstanceProvider {

    /**
     * Returns a newly constructed object for every handled id except where a branch only returns
     * what a factory call yields, such as 2, 7, 13 and 16. Each `as` cast throws
     * ClassCastException if a component provider yields an object of another class, so a wrong
     * provider wiring fails here rather than later.
     */
    override fun get(): Any {
        // providerId is a val and never changes, so a given ServiceProvider always takes the same
        // branch; one instance is needed per binding.
        return when (providerId) {
            0 -> {
                // AnalyticsProvider needs settings and feature flags, so asking for it may first
                // trigger construction of both through their providers.
                val settingsRepository = component.settingsRepositoryProvider.get() as SettingsRepository
                val featureFlagsRepository = component.featureFlagsRepositoryProvider.get() as FeatureFlagsRepository
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                AnalyticsProvider(settingsRepository, featureFlagsRepository, context)
            }
            1 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                // The user data store comes from its own provider, so SettingsRepository shares
                // whatever handle that provider returns instead of opening one itself.
                val dataStore = component.userDataStoreProvider.get() as DataStoreHandle
                SettingsRepository(context, dataStore)
            }
            2 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                // The same PreferenceStoreFactory.create call shape appears in ids 8 and 13, with
                // different block and resolver arguments and the same final argument 6; keep each
                // triple as written, since the numbers select behaviour inside those types.
                val blocks = PluginBlocks(8)
                PreferenceStoreFactory.create(Callable2(blocks), ContextResolver(context, 4), 6)
            }
            3 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                FeatureFlagsRepository(context)
            }
            4 -> {
                val featureFlagsRepository = component.featureFlagsRepositoryProvider.get() as FeatureFlagsRepository
                val settingsRepository = component.settingsRepositoryProvider.get() as SettingsRepository
                // The dispatcher is fetched from DispatcherProvider on each call rather than from
                // the component.
                val dispatcher = DispatcherProvider.dispatcher()
                OptimizelyManager(featureFlagsRepository, settingsRepository, dispatcher)
            }
            5 -> {
                // Unlike most branches, this one needs the application rather than a plain
                // context, so the module context is converted through requireApplication before
                // the null check.
                val application = InAppActionParser.requireApplication(component.moduleFactory.context)
                AppHelpers.requireNonNullProvision(application)
                ZendeskChatManager(application)
            }
            6 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                // AppsFlyerTracker takes five component-provided dependencies plus the context;
                // building it can in turn build analytics, settings, deep-link and feature-flag
                // bindings, and analytics itself depends on settings and flags.
                val appScope = component.appScopeProvider.get() as AppScope
                val settingsRepository = component.settingsRepositoryProvider.get() as SettingsRepository
                val analyticsProvider = component.analyticsProviderProvider.get() as AnalyticsProvider
                val deepLinkRepository = component.deepLinkRepositoryProvider.get() as DeepLinkRepository
                val featureFlagsRepository = component.featureFlagsRepositoryProvider.get() as FeatureFlagsRepository
                AppsFlyerTracker(
                    context,
                    appScope,
                    settingsRepository,
                    analyticsProvider,
                    deepLinkRepository,
                    featureFlagsRepository
                )
            }
            // A new job is created on every call and handed to ScopeFactory.create, so two calls
            // to get() for this id never receive the same job.
            7 -> ScopeFactory.create(ScopeFactory.newJob())
            8 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                val dispatcher = DispatcherProvider.dispatcher()
                val blocks = PluginBlocks(7)
                // Unlike id 2, the preference store built here is not returned but handed straight
                // to DeepLinkRepository together with the dispatcher, so the repository owns a
                // store no other binding in this file receives.
                val dataStore = PreferenceStoreFactory.create(Callable2(blocks), ContextResolver(context, 3), 6)
                DeepLinkRepository(dataStore, dispatcher)
            }
            9 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                val featureFlagsRepository = component.featureFlagsRepositoryProvider.get() as FeatureFlagsRepository
                val settingsRepository = component.settingsRepositoryProvider.get() as SettingsRepository
                // The in-app message helper is obtained through its provider, so BrazeManager
                // receives whatever that provider yields, which may or may not be the object that
                // id 10 creates.
                val inAppMessageHelper =
                    component.brazeInAppMessageHelperProvider.get() as BrazeInAppMessageHelper
                BrazeManager(context, featureFlagsRepository, settingsRepository, inAppMessageHelper)
            }
            10 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                // Only the checked context is needed here.
                BrazeInAppMessageHelper(context)
            }
            11 -> {
                val module = component.moduleFactory
                val context = module.context
                AppHelpers.requireNonNullProvision(context)
                // The first half of this branch configures a CalendarDataSource by assigning its
                // fields one by one after construction; all of them are set before the object is
                // passed to CalendarRepository.
                val apiConfig = component.apiConfigProvider.get() as ApiConfig
                val featureFlagsRepository = component.featureFlagsRepositoryProvider.get() as FeatureFlagsRepository
                val debugSettingsRepository =
                    component.debugSettingsRepositoryProvider.get() as DebugSettingsRepository
                val connectivity = component.networkConnectivityProvider.get() as NetworkConnectivity
                val authSelector = AnchorUtils.authSelector(featureFlagsRepository, debugSettingsRepository)
                val calendarDataSource = CalendarDataSource()
                calendarDataSource.apiSettings = apiConfig
                calendarDataSource.context = context
                calendarDataSource.connectivityMonitor = connectivity
                // The api factory receives calendarDataSource itself, so the data source and the
                // object that fills its api field refer to each other; the value is wrapped with
                // LazyValues.of.
                calendarDataSource.api = LazyValues.of(com.braze.ui.inappmessage.c_2(9, calendarDataSource))
                calendarDataSource.responseMapper = IndexedMapper(11)
                calendarDataSource.requestMapper = DefaultMapper()
                calendarDataSource.listMapper = IndexedConverter(11)
                calendarDataSource.itemMapper = Callable2(20)
                calendarDataSource.errorMapper = com.bumptech.glide.c_2(15)

                // The second half repeats the same lookups for ContentDataSource; it fetches its
                // own values from the same providers, so whether these equal the ones above
                // depends on those providers.
                val contentContext = module.context
                AppHelpers.requireNonNullProvision(contentContext)
                val contentApiConfig = component.apiConfigProvider.get() as ApiConfig
                val contentFeatureFlags = component.featureFlagsRepositoryProvider.get() as FeatureFlagsRepository
                val contentDebugSettings =
                    component.debugSettingsRepositoryProvider.get() as DebugSettingsRepository
                val contentConnectivity = component.networkConnectivityProvider.get() as NetworkConnectivity
                val contentAuthSelector = AnchorUtils.authSelector(contentFeatureFlags, contentDebugSettings)
                val contentDataSource = ContentDataSource()
                contentDataSource.apiSettings = contentApiConfig
                contentDataSource.context = contentContext
                contentDataSource.connectivityMonitor = contentConnectivity
                // As with the calendar source, the factory is given the data source it is assigned
                // to, forming a back reference.
                contentDataSource.api = LazyValues.of(ApiServiceFactory(4, contentDataSource))
                contentDataSource.responseMapper = ContentMapper(2)
                contentDataSource.itemMapper = SelectorParser(1)

                val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
                val ioScheduler = IoScheduler.INSTANCE
                // Both data sources and the shared IoScheduler.INSTANCE go into one
                // CalendarRepository, which is the only object this branch returns.
                CalendarRepository(calendarDataSource, contentDataSource, ioScheduler)
            }
            12 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                val settingsRepository = component.settingsRepositoryProvider.get() as SettingsRepository
                // The auth selector is built over the user-data flow from SettingsRepository, so
                // ApiConfig depends on settings and building it can first build the settings
                // binding.
                val userData = settingsRepository.observeUserDataFlow()
                val authSelector = AuthSelector(3, userData)
                val searchSettings = SearchSettings()
                val contextFunction = ContextFunction(context, 21)
                // A fresh SearchSettings is created here and stored in ApiConfig; id 24 reads it
                // back through apiConfig.searchSettings.
                ApiConfig(authSelector, searchSettings, contextFunction)
            }
            13 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                // The preference store here is made through the same factory as ids 2 and 8, with
                // its own block and resolver arguments.
                val blocks = PluginBlocks(6)
                val dataStore = PreferenceStoreFactory.create(Callable2(blocks), ContextResolver(context, 2), 6)
                DebugSettingsRepository()
            }
            14 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                NetworkConnectivity(context)
            }
            15 -> {
                // Because of type erasure the cast only checks the raw class at runtime; the
                // AuthPreferences type argument is not verified, so a mismatch would surface later
                // when values are read.
                val dataStore = component.authDataStoreProvider.get() as e2.j<com.elvalin.mothership.AuthPreferences>
                AccessTokenRepository(dataStore)
            }
            16 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                // The store is built from the auth preferences serializer and a two-element
                // migration list given in this order, together with a context resolver and a final
                // argument of 10.
                DataStoreBuilder.create(
                    AuthPreferencesSerializer,
                    listOf<StoreMigration>(PreferenceMigrationImpl.INSTANCE, PreferenceStore),
                    ContextResolver(context, 9),
                    10
                )
            }
            17 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                // Only the checked context is needed here.
                EncryptedBiometricStore(context)
            }
            18 -> {
                val deepLinkRepository = component.deepLinkRepositoryProvider.get() as DeepLinkRepository
                // The router is built only from the deep-link repository, so it shares whatever
                // instance that provider returns.
                DeepLinkRouter(deepLinkRepository)
            }
            19 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                InboxManager(context)
            }
            20 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                ContextHolder(context)
            }
            21 -> {
                // As in id 5, the application is required here; it is later assigned to
                // mothershipApi.featureEnabled.
                val application = InAppActionParser.requireApplication(component.moduleFactory.context)
                AppHelpers.requireNonNullProvision(application)
                val apiConfig = component.apiConfigProvider.get() as ApiConfig
                val featureFlagsRepository = component.featureFlagsRepositoryProvider.get() as FeatureFlagsRepository
                val debugSettingsRepository =
                    component.debugSettingsRepositoryProvider.get() as DebugSettingsRepository
                val connectivity = component.networkConnectivityProvider.get() as NetworkConnectivity
                val authSelector = AnchorUtils.authSelector(featureFlagsRepository, debugSettingsRepository)
                // MothershipApi is configured by field assignment after construction, and every
                // field is set before AuthRepository receives it.
                val mothershipApi = MothershipApi()
                mothershipApi.featureKey = apiConfig
                mothershipApi.featureEnabled = application
                mothershipApi.mode = connectivity
                // BoundFunction is given mothershipApi itself, so featureSource refers back to the
                // object that holds it.
                mothershipApi.featureSource = LazyValues.of(BoundFunction(22, mothershipApi))
                // The seven fields from requestParams to variableType each get their own
                // AccountTransform, numbered 15 to 21 in order and wrapped with LazyValues.of;
                // keep each number on its field when editing.
                mothershipApi.requestParams = LazyValues.of(AccountTransform(15))
                mothershipApi.variableKey = LazyValues.of(AccountTransform(16))
                mothershipApi.variableValue = LazyValues.of(AccountTransform(17))
                mothershipApi.variableValues = LazyValues.of(AccountTransform(18))
                mothershipApi.productId = LazyValues.of(AccountTransform(19))
                mothershipApi.headers = LazyValues.of(AccountTransform(20))
                mothershipApi.variableType = LazyValues.of(AccountTransform(21))
                val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
                val ioScheduler = IoScheduler.INSTANCE
                // AuthRepository gets the configured api and the shared IoScheduler.INSTANCE.
                AuthRepository(mothershipApi, ioScheduler)
            }
            22 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                val featureFlagsRepository = component.featureFlagsRepositoryProvider.get() as FeatureFlagsRepository
                val debugSettingsRepository =
                    component.debugSettingsRepositoryProvider.get() as DebugSettingsRepository
                val connectivity = component.networkConnectivityProvider.get() as NetworkConnectivity
                val apiConfig = component.apiConfigProvider.get() as ApiConfig
                val authSelector = AnchorUtils.authSelector(featureFlagsRepository, debugSettingsRepository)
                // Unlike ids 11, 21 and 23, ApiRepository takes its config, context, connectivity
                // and auth selector through its constructor instead of by field assignment.
                val apiRepository = ApiRepository(apiConfig, context, connectivity, authSelector)
                val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
                val ioScheduler = IoScheduler.INSTANCE
                // DataSourceHolder wraps the repository with the shared IoScheduler.INSTANCE.
                DataSourceHolder(apiRepository, ioScheduler)
            }
            23 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                val apiConfig = component.apiConfigProvider.get() as ApiConfig
                val featureFlagsRepository = component.featureFlagsRepositoryProvider.get() as FeatureFlagsRepository
                val debugSettingsRepository =
                    component.debugSettingsRepositoryProvider.get() as DebugSettingsRepository
                val connectivity = component.networkConnectivityProvider.get() as NetworkConnectivity
                val authSelector = AnchorUtils.authSelector(featureFlagsRepository, debugSettingsRepository)
                // The remote data source is filled by assignment: config, primary and secondary
                // first, then a service wrapped with LazyValues.of that is given the data source
                // itself, then the two mappers.
                val dataSource = RemoteDataSource()
                dataSource.config = apiConfig
                dataSource.primary = context
                dataSource.secondary = connectivity
                dataSource.service = LazyValues.of(com.braze.ui.inappmessage.c_2(12, dataSource))
                dataSource.responseMapper = com.google.firebase.perf.util.a_2(18)
                dataSource.itemMapper = com.google.crypto.tink.internal.j(18)
                val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
                val ioScheduler = IoScheduler.INSTANCE
                // The wishlist repository pairs this data source with the shared
                // IoScheduler.INSTANCE.
                WishlistRepository(dataSource, ioScheduler)
            }
            24 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                val apiConfig = component.apiConfigProvider.get() as ApiConfig
                // ApiConfig is requested twice from the same provider; the second result is used
                // only to read searchSettings.
                val searchApiConfig = component.apiConfigProvider.get() as ApiConfig
                val searchSettings = searchApiConfig.searchSettings
                val productSearch = ProductSearchFunction(26)
                val connectivity = component.networkConnectivityProvider.get() as NetworkConnectivity
                // ProductRepository is built from the first ApiConfig, the context, connectivity
                // and a product search function.
                val productRepository = ProductRepository(apiConfig, context, connectivity, productSearch)
                val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
                val ioScheduler = IoScheduler.INSTANCE
                // ShopStore pairs the product repository with the shared IoScheduler.INSTANCE.
                ShopStore(productRepository, ioScheduler)
            }
            25 -> {
                // This branch uses no component dependency: the search client is built from the
                // two literal strings, so building it never triggers another binding.
                val search = AlgoliaSearch("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY")
                val dataSource = RemoteDataSource()
                dataSource.config = search
                // primary and secondary are each set to a one-element set, "learn" and
                // "ar-tutorial" respectively.
                dataSource.primary = setOf("learn")
                dataSource.secondary = setOf("ar-tutorial")
                val videoConverter = com.bumptech.glide.c_2(22)
                // service is a new VideoMapper, while responseMapper gets its own new instance
                // built with the same argument 22.
                dataSource.service = VideoMapper()
                dataSource.responseMapper = com.bumptech.glide.c_2(22)
                // itemMapper is the TutorialFunction passed through Memoizer.memoize rather than
                // the function itself.
                dataSource.itemMapper = Memoizer.memoize(TutorialFunction(13))
                val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
                val ioScheduler = IoScheduler.INSTANCE
                // LearnDependencies pairs the configured data source with the shared
                // IoScheduler.INSTANCE.
                LearnDependencies(dataSource, ioScheduler)
            }
            26 -> {
                val context = component.moduleFactory.context
                AppHelpers.requireNonNullProvision(context)
                // Only the checked context is needed here.
                LongSettingReader(context)
            }
            else -> {
                // Any id outside 0 to 26 throws AssertionError with the id as its detail, so a
                // wrongly numbered provider fails on its first get() rather than returning null.
                throw AssertionError(providerId)
            }
        }
    }
}
