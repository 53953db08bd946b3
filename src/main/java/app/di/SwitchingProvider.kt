/*
 * Turns a fixed integer id into a freshly built view model or helper object for the dependency
 * graph. Each SwitchingProvider is created with one providerId, and every call to get dispatches
 * on that id to a single constructor call. Constructor arguments are read from providers on
 * appComponent, while nested helpers and the fields set after construction are read through
 * viewModelComponent.appComponent. Every provider result is cast to the type the constructor
 * expects. For most ids, the new object then receives chatManager, and for some also
 * analyticsProvider and connectivityMonitor, inside an also block before it is returned.
 */
package app.di

import Hf.c_2
import app.coroutine.dispatch.DispatcherProvider
import app.analytics.AnalyticsProvider
import app.auth.remote.AuthRepository
import app.auth2.AuthViewModel
import app.calendar4.CalendarViewModel
import app.calendar4.HomeViewModel
import app.compose.util.CollectionViewModel
import app.compose.util.LearnViewModel
import app.coordinator.TypedHolder
import app.coroutine.WishlistRepository
import app.coroutines.state.GetVallaTixResultUseCase
import app.datasource.DataSourceHolder
import app.dispatch.QuestionUseCase
import app.featureflags.FeatureFlagsRepository
import app.holder.ValueHolder
import app.inbox2.InboxContentViewModel
import app.inbox2.InboxViewModel
import app.learn.LearnRepository
import app.learn.ui.LearnDependencies
import app.model.readstate.BrazeInboxHelper
import app.network.NetworkConnectivity
import app.preferences.ContextHolder
import app.preferences.MultiHelper
import app.process.CountryCodeItemBinding
import app.prefs.sync.LongSettingReader
import app.prefs.sync.SettingsRepository
import app.profile.AccountViewModel
import app.profile.ChatCodeRepository
import app.profile.LoginViewModel
import app.profile.LoginViewModel2
import app.profile.SessionViewModel as MmpAccountViewModel
import app.profile.ShopViewModel
import app.profile.ShopViewModelBase
import app.profile.StoreLocationViewModel
import app.profile.UserDetailsViewModel
import app.profile.WebPageViewModel
import app.registration.RegistrationViewModel
import app.secure.EncryptedBiometricStore
import app.shop.ShopStore
import app.shop3.ConnectedViewModel
import app.shop3.MasterClassViewModel
import app.shop3.SessionViewModel
import app.shop3.ShopLandingViewModel
import app.theme.ThemeViewModel
import app.theme.repository.ThemeSettingsRepository
import app.videoposition.VideoPositionViewModel
import app.learn.viewmodel.LearnVideosViewModel
import app.learn.viewmodel.SearchViewModel
import app.learn.viewmodel.TagVideosViewModel
import data.content.ContentRepository
import app.calendar.CalendarRepository
import account.usecase.AccountManager
import account.usecase.AccountUpdateUseCase
import account.usecase.ThemeSettingsUpdater
import app.deeplink3.L_2
import com.elvalin.magic.viewmodel.account.SelectCountryCodeViewModel
import makeup.MakeUpBagViewModel
import app.datafile.DatafileListener
import app.chat.ChatManager
import webview.WebViewModel
import app.mmp.MmpIntegration
import app.pelratec.VallaTixViewModel
import app.pelratec.ColourProfileViewModel

// Builds the view model or dependency selected by providerId.
class SwitchingProvider(
    val appComponent: AppComponent,
    val viewModelComponent: ViewModelFactories,
    val providerId: Int
) : c_2<Any?> {
    /**
     * Declared as returning non-null Any, which the c_2<Any?> contract allows; every branch either
     * calls a constructor or throws, so null is never returned.
     */
    override fun get(): Any {
        // providerId is fixed at construction, so a given instance always takes the same branch.
        // Ids 0 through 31 are handled and anything else reaches the AssertionError carrying the
        // id; for example, providerId 31 yields a VideoPositionViewModel and 32 throws
        // AssertionError(32). Each call builds a new top-level object, so callers that need one
        // shared instance must cache it themselves.
        return when (providerId) {
            // The ThemeSettingsRepository passed as the last argument is built new on every call
            // from three shared providers; it is not taken from the component.
            0 -> ThemeViewModel(
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    ThemeSettingsRepository(
                        viewModelComponent.appComponent.settingsRepository.get() as SettingsRepository,
                        viewModelComponent.appComponent.contentRepository.get() as ContentRepository,
                        viewModelComponent.appComponent.networkConnectivity.get() as NetworkConnectivity
                        )
            ).also {
                // Assigned after the constructor has run, so the field is in place by the time get
                // returns but not while the constructor executes. The same applies to every field
                // set inside an also block below.
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // Takes the same three constructor arguments in the same order (feature flags, auth,
            // settings) as branches 4, 9 and 17.
            1 -> WebViewModel(
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository
            ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // DatafileListener and GetVallaTixResultUseCase are built new on each call, both
            // over dataSourceHolder. Whether dispatcher returns the same instance on each call is
            // decided by DispatcherProvider, not here.
            2 -> VallaTixViewModel(
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    DatafileListener(viewModelComponent.appComponent.dataSourceHolder.get() as DataSourceHolder),
                    GetVallaTixResultUseCase(
                        viewModelComponent.appComponent.dataSourceHolder.get() as DataSourceHolder,
                        viewModelComponent.appComponent.wishlistRepository.get() as WishlistRepository
                        ),
                    DispatcherProvider.dispatcher()
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // contentRepository is cast to CalendarRepository here and in branches 10 and 25, but
            // to ContentRepository in branches 0, 5 and 20. Whatever that provider returns must
            // satisfy the type each branch casts to, or that branch throws ClassCastException.
            3 -> CalendarViewModel(
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.shopStore.get() as ShopStore,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.contentRepository.get() as CalendarRepository,
                    appComponent.wishlistRepository.get() as WishlistRepository
                ).also {
                // Branches 3, 5, 6, 10, 24, 25, 26, 27 and 30 set these three fields. The
                // remaining branches with an also block set only chatManager, and branches 22 and
                // 31 set none.
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
                it.analyticsProvider = viewModelComponent.appComponent.analyticsProvider.get() as AnalyticsProvider
                // connectivityMonitor is filled from the same networkConnectivity provider that
                // other branches pass as a NetworkConnectivity constructor argument.
                it.connectivityMonitor = viewModelComponent.appComponent.networkConnectivity.get() as NetworkConnectivity
            }
            // Identical construction to branch 9 apart from the class built; only chatManager is
            // set afterwards.
            4 -> AccountViewModel(
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository
            ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // Same argument list as branch 3 except that contentRepository is cast to
            // ContentRepository rather than CalendarRepository.
            5 -> CollectionViewModel(
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.shopStore.get() as ShopStore,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.contentRepository.get() as ContentRepository,
                    appComponent.wishlistRepository.get() as WishlistRepository
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
                it.analyticsProvider = viewModelComponent.appComponent.analyticsProvider.get() as AnalyticsProvider
                it.connectivityMonitor = viewModelComponent.appComponent.networkConnectivity.get() as NetworkConnectivity
            }
            // networkConnectivity is requested twice, once for the constructor and again for
            // connectivityMonitor below. Whether both calls give back the same object is up to
            // that provider. The trailing comma after the last argument is allowed by Kotlin and
            // has no effect.
            6 -> LearnViewModel(
                    appComponent.shopStore.get() as ShopStore,
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.wishlistRepository.get() as WishlistRepository,
                    appComponent.learnDependencies.get() as LearnDependencies,
                    appComponent.networkConnectivity.get() as NetworkConnectivity,
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
                it.analyticsProvider = viewModelComponent.appComponent.analyticsProvider.get() as AnalyticsProvider
                it.connectivityMonitor = viewModelComponent.appComponent.networkConnectivity.get() as NetworkConnectivity
            }
            // MmpAccountViewModel is an import alias for app.profile.SessionViewModel. It is a
            // different class from the app.shop3.SessionViewModel built in branch 27, so keep the
            // alias when editing imports. Branches 16 and 21 take the same five arguments in the
            // same order.
            7 -> MmpAccountViewModel(
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.mmpIntegration.get() as MmpIntegration,
                    DispatcherProvider.dispatcher()
            ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // A repository rather than a view model comes out of this id, yet it is still given
            // chatManager after construction. It is the only branch that reads
            // encryptedBiometricStore.
            8 -> ChatCodeRepository(
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.encryptedBiometricStore.get() as EncryptedBiometricStore
            ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            9 -> LoginViewModel(
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository
            ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // Same constructor arguments and the same three post-construction fields as branch 3,
            // so changes to one are usually mirrored in the other.
            10 -> HomeViewModel(
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.shopStore.get() as ShopStore,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.contentRepository.get() as CalendarRepository,
                    appComponent.wishlistRepository.get() as WishlistRepository
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
                it.analyticsProvider = viewModelComponent.appComponent.analyticsProvider.get() as AnalyticsProvider
                it.connectivityMonitor = viewModelComponent.appComponent.networkConnectivity.get() as NetworkConnectivity
            }
            // The context is read from moduleFactory instead of a provider. also hands it to L_2.n
            // and then passes the same context object on as the first argument. The next line's
            // odd indentation has no effect.
            11 -> InboxViewModel(
                    appComponent.moduleFactory.context.also { L_2.n(it) },
                appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.brazeInboxHelper.get() as BrazeInboxHelper
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // Uses the same context-through-L_2.n pattern as branch 11, plus brazeInboxHelper and
            // networkConnectivity, and ends with the usual feature-flags/auth/settings trio.
            12 -> InboxContentViewModel(
                    appComponent.moduleFactory.context.also { L_2.n(it) },
                    appComponent.brazeInboxHelper.get() as BrazeInboxHelper,
                    appComponent.networkConnectivity.get() as NetworkConnectivity,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // Branches 13, 14 and 15 pass identical arguments in identical order and differ only
            // in the class constructed.
            13 -> LearnVideosViewModel(
                    appComponent.learnDependencies.get() as LearnDependencies,
                    appComponent.networkConnectivity.get() as NetworkConnectivity,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            14 -> SearchViewModel(
                    appComponent.learnDependencies.get() as LearnDependencies,
                    appComponent.networkConnectivity.get() as NetworkConnectivity,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            15 -> TagVideosViewModel(
                    appComponent.learnDependencies.get() as LearnDependencies,
                    appComponent.networkConnectivity.get() as NetworkConnectivity,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // Same five-argument shape as branches 7 and 21, with DispatcherProvider.dispatcher()
            // called anew for each object.
            16 -> LoginViewModel2(
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.mmpIntegration.get() as MmpIntegration,
                    DispatcherProvider.dispatcher()
            ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            17 -> WebPageViewModel(
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository
            ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // Takes the same arguments as branches 23 and 27. Unlike branch 27, this branch and
            // branch 23 set only chatManager afterwards.
            18 -> ShopViewModelBase(
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.shopStore.get() as ShopStore,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.wishlistRepository.get() as WishlistRepository
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // The only branch that passes a dispatcher alongside just the
            // feature-flags/auth/settings trio, with no extra repository.
            19 -> AuthViewModel(
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository,
                    DispatcherProvider.dispatcher()
            ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // contentRepository is requested twice, once wrapped in a TypedHolder and once
            // assigned into the QuestionUseCase. dataSourceHolder is wrapped in a ValueHolder. All
            // three wrappers are new per call.
            20 -> ColourProfileViewModel(
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    TypedHolder(viewModelComponent.appComponent.contentRepository.get() as ContentRepository),
                    QuestionUseCase().let { useCase -> useCase.apply {
                    // let returns the result of apply, which is the use case itself, so the
                    // constructor receives the QuestionUseCase with contentRepository already
                    // assigned.
                    contentRepository = viewModelComponent.appComponent.contentRepository.get() as ContentRepository
                } },
                    ValueHolder(viewModelComponent.appComponent.dataSourceHolder.get() as DataSourceHolder),
                    DispatcherProvider.dispatcher()
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // Identical in construction to branches 7 and 16; changing the shared argument list
            // means changing all three.
            21 -> RegistrationViewModel(
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.mmpIntegration.get() as MmpIntegration,
                    DispatcherProvider.dispatcher()
            ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // No also block here, so this object receives none of the fields the other branches
            // set. It is the only branch that uses viewModelComponent.storeOwner.
            22 -> SelectCountryCodeViewModel(
                    appComponent.moduleFactory.context.also { L_2.n(it) },
                    viewModelComponent.storeOwner
                )
            23 -> ShopViewModel(
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.shopStore.get() as ShopStore,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.wishlistRepository.get() as WishlistRepository
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // Besides five shared providers, this branch builds two helpers on every call: a
            // CountryCodeItemBinding filled through apply and a ContextHolder over the auth,
            // settings and wishlist providers.
            24 -> ShopLandingViewModel(
                    appComponent.shopStore.get() as ShopStore,
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.wishlistRepository.get() as WishlistRepository,
                    CountryCodeItemBinding(0).apply {
                        // These assignments run inside apply on the new binding, so the binding is
                        // fully populated before it is passed to the ShopLandingViewModel
                        // constructor.
                        shopStore = viewModelComponent.appComponent.shopStore.get() as ShopStore
                        settingsRepository = viewModelComponent.appComponent.settingsRepository.get() as SettingsRepository
                        networkConnectivity = viewModelComponent.appComponent.networkConnectivity.get() as NetworkConnectivity
                        wishlistRepository = viewModelComponent.appComponent.wishlistRepository.get() as WishlistRepository
                        // A new LearnRepository is created for each binding instead of being read
                        // from the component, so no LearnRepository instance is shared between
                        // ShopLandingViewModel objects built here.
                        learnRepository = LearnRepository()
                    },
                    ContextHolder(
                        viewModelComponent.appComponent.authRepository.get() as AuthRepository,
                        viewModelComponent.appComponent.settingsRepository.get() as SettingsRepository,
                        viewModelComponent.appComponent.wishlistRepository.get() as WishlistRepository
                    )
            ).also {
                // Set after the constructor, which has already received the binding above. Any
                // code in the constructor therefore runs before these three fields exist.
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
                it.analyticsProvider = viewModelComponent.appComponent.analyticsProvider.get() as AnalyticsProvider
                it.connectivityMonitor = viewModelComponent.appComponent.networkConnectivity.get() as NetworkConnectivity
            }
            // The MultiHelper built here reads contentRepository as a CalendarRepository, so it
            // depends on the same cast rule noted for branch 3.
            25 -> MasterClassViewModel(
                    appComponent.shopStore.get() as ShopStore,
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.wishlistRepository.get() as WishlistRepository,
                    MultiHelper(
                        viewModelComponent.appComponent.contentRepository.get() as CalendarRepository,
                        viewModelComponent.appComponent.networkConnectivity.get() as NetworkConnectivity
                        )
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
                it.analyticsProvider = viewModelComponent.appComponent.analyticsProvider.get() as AnalyticsProvider
                it.connectivityMonitor = viewModelComponent.appComponent.networkConnectivity.get() as NetworkConnectivity
            }
            // Receives networkConnectivity as a constructor argument and again as
            // connectivityMonitor, just as branch 6 does.
            26 -> ConnectedViewModel(
                    appComponent.shopStore.get() as ShopStore,
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.wishlistRepository.get() as WishlistRepository,
                    appComponent.networkConnectivity.get() as NetworkConnectivity
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
                it.analyticsProvider = viewModelComponent.appComponent.analyticsProvider.get() as AnalyticsProvider
                it.connectivityMonitor = viewModelComponent.appComponent.networkConnectivity.get() as NetworkConnectivity
            }
            // This SessionViewModel comes from app.shop3 and is not the aliased
            // MmpAccountViewModel of branch 7. Its arguments match branch 23, but it also sets
            // analyticsProvider and connectivityMonitor.
            27 -> SessionViewModel(
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.shopStore.get() as ShopStore,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.wishlistRepository.get() as WishlistRepository
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
                it.analyticsProvider = viewModelComponent.appComponent.analyticsProvider.get() as AnalyticsProvider
                it.connectivityMonitor = viewModelComponent.appComponent.networkConnectivity.get() as NetworkConnectivity
            }
            // Combines the context-through-L_2.n pattern of branch 11 with a ThemeSettingsUpdater
            // built new on each call from the auth and settings providers.
            28 -> StoreLocationViewModel(
                    appComponent.moduleFactory.context.also { L_2.n(it) },
                appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.settingsRepository.get() as SettingsRepository,
                    ThemeSettingsUpdater(
                        viewModelComponent.appComponent.authRepository.get() as AuthRepository,
                        viewModelComponent.appComponent.settingsRepository.get() as SettingsRepository
                    )
                ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            // AccountManager and AccountUpdateUseCase are both built fresh from the same two
            // providers. They share whatever objects those providers return but are separate
            // instances themselves.
            29 -> UserDetailsViewModel(
                appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                appComponent.authRepository.get() as AuthRepository,
                appComponent.settingsRepository.get() as SettingsRepository,
                AccountManager(
                    viewModelComponent.appComponent.authRepository.get() as AuthRepository,
                    viewModelComponent.appComponent.settingsRepository.get() as SettingsRepository
                ),
                AccountUpdateUseCase(
                    viewModelComponent.appComponent.authRepository.get() as AuthRepository,
                    viewModelComponent.appComponent.settingsRepository.get() as SettingsRepository
                )
            ).also {
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
            }
            30 -> MakeUpBagViewModel(
                    appComponent.settingsRepository.get() as SettingsRepository,
                    appComponent.featureFlagsRepository.get() as FeatureFlagsRepository,
                    appComponent.shopStore.get() as ShopStore,
                    appComponent.authRepository.get() as AuthRepository,
                    appComponent.wishlistRepository.get() as WishlistRepository
                ).also {
                // Each MakeUpBagViewModel is given its own new empty mutable map, so pendingJobs
                // is never shared between instances. It is assigned before the other fields but
                // still after the constructor has run.
                it.pendingJobs = mutableMapOf()
                it.chatManager = viewModelComponent.appComponent.chatManager.get() as ChatManager
                it.analyticsProvider = viewModelComponent.appComponent.analyticsProvider.get() as AnalyticsProvider
                it.connectivityMonitor = viewModelComponent.appComponent.networkConnectivity.get() as NetworkConnectivity
            }
            // configDataSource must return something castable to LongSettingReader. Like branch
            // 22, this branch sets no fields after construction.
            31 -> VideoPositionViewModel(
                appComponent.configDataSource.get() as LongSettingReader,
                DispatcherProvider.dispatcher()
            )
            else -> throw AssertionError(providerId)
        }
    }
}
