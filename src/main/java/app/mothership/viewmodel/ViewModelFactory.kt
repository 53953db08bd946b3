/*
 * Builds ViewModels for the lifecycle ViewModelProvider along one of three paths chosen by kind.
 * Path 0 builds a view model component from a component builder. It looks each requested class up
 * by name in a provider map and in an assisted factory map, and for assisted classes it requires a
 * creation callback in CreationExtras. Path 1 builds a retained-component view model from an
 * activity's root component. Any other kind searches an Initializer array for one registered for
 * the requested class.
 */
package app.mothership.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.BaseActivity
import app.bridge3.TypedDelegate
import app.builder.ViewModelComponentBuilder
import app.collect.AssistedFactoryMap
import app.immutable.Checks as CollectionChecks
import app.di.AppComponent
import app.di.SingletonModule as RetainedComponent
import app.di.ViewModelFactories as ViewModelComponent
import app.entrypoint.EntryPointAccess
import app.inject.InstanceProvider
import app.lifecycle.Initializer
import app.collect.MapBuilder
import app.resolver.EntryPointResolver
import app.scopes.SingletonEntryPoint as ActivityEntryPoint
import app.retained.RetainedComponentViewModel

import java.io.Closeable

class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * Selects how [create] builds the view model: 0 through the view model component,
     * 1 through the activity entry point, anything else through [Initializer]s.
     */
    @JvmField
    val kind: Int

    /**
     * The input used by the creation path chosen by [kind].
     */
    @JvmField
    val payload: Any?

    constructor(
        kind: Int,
        payload: Any?,
    ) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Kind 2 sends every create call to the Initializer branch.
     */
    constructor(initializers: Array<Initializer<*>>) : this(2, initializers)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (kind) {
            0 -> {
                // Its dispatchCleared is registered as a closeable on the new view model, so it
                // runs when that view model is cleared.
                val lifecycle = ViewModelLifecycle()
                // createSavedStateHandle needs the saved state registry owner and view model store
                // owner keys in extras, and throws without them.
                val savedStateHandle = extras.createSavedStateHandle()
                val componentBuilder = payload as ViewModelComponentBuilder
                // The handle is stored on the shared builder, so each kind 0 creation overwrites
                // the previous one.
                componentBuilder.savedStateHandle = savedStateHandle
                val viewModelComponent = ViewModelComponent(
                    componentBuilder.appComponent as AppComponent,
                    componentBuilder.retainedComponent as RetainedComponent,
                    componentBuilder.savedStateHandle as SavedStateHandle,
                )
                val entryPoint =
                    EntryPointAccess.lookup(ViewModelEntryPoint::class.java, viewModelComponent) as ViewModelComponent
                CollectionChecks.checkNonNegative(32, "expectedSize")
                // The provider map is rebuilt on every call and queried by the exact runtime class
                // name of modelClass.
                val providers = MapBuilder(32, 1)
                // Keys are runtime class names matched against modelClass.getName(), in the order
                // of ViewModelModule's keys. A key that no longer matches its class leads to the
                // "none was found" error.
                providers.put("app.theme.ThemeViewModel", entryPoint.v9bProvider)
                providers.put("webview.WebViewModel", entryPoint.dakProvider)
                providers.put("app.pelratec.VallaTixViewModel", entryPoint.q8hProvider)
                providers.put("app.calendar4.CalendarViewModel", entryPoint.p8hProvider)
                providers.put("app.profile.AccountViewModel", entryPoint.eabProvider)
                providers.put("app.compose.util.CollectionViewModel", entryPoint.fadProvider)
                providers.put("app.compose.util.LearnViewModel", entryPoint.fagProvider)
                providers.put("app.profile.SessionViewModel", entryPoint.eaeProvider)
                providers.put("app.profile.ChatCodeRepository", entryPoint.eaiProvider)
                providers.put("app.profile.LoginViewModel", entryPoint.eakProvider)
                providers.put("app.calendar4.HomeViewModel", entryPoint.p8kProvider)
                providers.put("app.inbox2.InboxViewModel", entryPoint.j8cProvider)
                providers.put("app.inbox2.InboxContentViewModel", entryPoint.j8hProvider)
                providers.put("app.learn.viewmodel.LearnVideosViewModel", entryPoint.y8eProvider)
                providers.put("app.learn.viewmodel.SearchViewModel", entryPoint.y8hProvider)
                providers.put("app.learn.viewmodel.TagVideosViewModel", entryPoint.y8jProvider)
                providers.put("app.profile.LoginViewModel2", entryPoint.eavProvider)
                providers.put("app.profile.WebPageViewModel", entryPoint.eaxProvider)
                providers.put("app.profile.ShopViewModelBase", entryPoint.eaDProvider)
                providers.put("app.auth2.AuthViewModel", entryPoint.gacProvider)
                providers.put("app.pelratec.ColourProfileViewModel", entryPoint.q8sProvider)
                providers.put("app.registration.RegistrationViewModel", entryPoint.a7cProvider)
                providers.put("com.elvalin.magic.viewmodel.account.SelectCountryCodeViewModel", entryPoint.selectCountryCodeViewModelProvider)
                providers.put("app.profile.ShopViewModel", entryPoint.eaEProvider)
                providers.put("app.shop3.ShopLandingViewModel", entryPoint.q9mProvider)
                providers.put("app.shop3.MasterClassViewModel", entryPoint.q9pProvider)
                providers.put("app.shop3.ConnectedViewModel", entryPoint.q9sProvider)
                providers.put("app.shop3.SessionViewModel", entryPoint.q9tProvider)
                providers.put("app.profile.StoreLocationViewModel", entryPoint.eaJProvider)
                providers.put("app.profile.UserDetailsViewModel", entryPoint.eaOProvider)
                providers.put("makeup.MakeUpBagViewModel", entryPoint.jaiProvider)
                providers.put("app.videoposition.VideoPositionViewModel", entryPoint.hadProvider)
                // null means modelClass has no plain provider, and then it can only be built
                // through an assisted factory.
                val value = providers.build().get(modelClass.getName()) as InstanceProvider?
                val creationCallback =
                    extras[ViewModelFactoryKeys.creationCallback] as ((Any?) -> Any?)?
                EntryPointAccess.lookup(ViewModelEntryPoint::class.java, viewModelComponent)!!
                val viewModel: ViewModel?
                val assistedFactory = AssistedFactoryMap.instance.get(modelClass)
                // Valid combinations are a provider with no assisted factory and no callback, or
                // an assisted factory with a callback and no provider. Every other combination
                // throws.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " +
                                modelClass.getName() +
                                " does not have an assisted factory specified in @HiltViewModel.",
                        )
                    }
                    if (value == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " +
                                modelClass.getName() +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found.",
                        )
                    }
                    // The provider builds the instance with its injected dependencies.
                    viewModel = value.get() as ViewModel?
                } else {
                    if (value != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " +
                                modelClass.getName() +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.",
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " +
                                modelClass.getName() +
                                " using @AssistedInject but no creation callback was provided in CreationExtras.",
                        )
                    }
                    // The callback receives the assisted factory and must return the view model.
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel?
                }
                // A null result from the provider or the callback throws a NullPointerException
                // here, before the closeable is attached.
                viewModel!!.addCloseable(Closeable(lifecycle::dispatchCleared))
                return viewModel as T
            }

            1 -> {
                // The extras are wrapped in a TypedDelegate for the retained view model. payload
                // must be a BaseActivity for the entry point lookup.
                val delegate = TypedDelegate(7, false)
                delegate.value = extras
                val appComponent = (EntryPointResolver.fromActivity(
                    payload as BaseActivity,
                    ActivityEntryPoint::class.java,
                ) as AppComponent).rootComponent
                return RetainedComponentViewModel(RetainedComponent(appComponent), delegate) as T
            }

            else -> {
                // Classes are compared as KClass values, and the first Initializer in array order
                // whose modelClass matches wins.
                val kotlinClass = modelClass.kotlin
                val found = payload as Array<Initializer<*>>
                var match: Initializer<*>? = null
                for (initializer in found) {
                    if (initializer.modelClass == kotlinClass) {
                        match = initializer
                        break
                    }
                }
                var viewModel: ViewModel? = null
                if (match != null) {
                    viewModel = match.initializer.invoke(extras) as ViewModel?
                }
                // A missing initializer and one that returns null both end in the same
                // IllegalArgumentException.
                if (viewModel == null) {
                    throw IllegalArgumentException("No initializer set for given class " + kotlinClass.qualifiedName)
                }
                return viewModel as T
            }
        }
    }
}
