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
import app.initializers.DefaultInitializer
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
     * Arrays of initializers take kind 2, which is the fallback branch in create.
     */
    constructor(initializers: Array<Initializer<*>>) : this(2, initializers)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (kind) {
            0 -> {
                // A fresh lifecycle for each view model; its cleared event fires through the
                // closeable added below.
                val lifecycle = ViewModelLifecycle()
                val savedStateHandle = extras.createSavedStateHandle()
                val componentBuilder = payload as ViewModelComponentBuilder
                componentBuilder.savedStateHandle = savedStateHandle
                val viewModelComponent = ViewModelComponent(
                    componentBuilder.appComponent as AppComponent,
                    componentBuilder.retainedComponent as RetainedComponent,
                    componentBuilder.savedStateHandle as SavedStateHandle,
                )
                val entryPoint =
                    EntryPointAccess.lookup(ViewModelEntryPoint::class.java, viewModelComponent) as ViewModelComponent
                // There are exactly 32 provider entries below, matching this expected size.
                CollectionChecks.checkNonNegative(32, "expectedSize")
                val providers = MapBuilder(32, 1)
                // Keys are runtime class names matched against modelClass.getName(). A key that no
                // longer matches its class leads to the "none was found" error.
                providers.put("v9.b", entryPoint.v9bProvider)
                providers.put("da.k", entryPoint.dakProvider)
                providers.put("Q8.h", entryPoint.q8hProvider)
                providers.put("p8.h", entryPoint.p8hProvider)
                providers.put("ea.b", entryPoint.eabProvider)
                providers.put("fa.d", entryPoint.fadProvider)
                providers.put("fa.g", entryPoint.fagProvider)
                providers.put("ea.e", entryPoint.eaeProvider)
                providers.put("ea.i", entryPoint.eaiProvider)
                providers.put("ea.k", entryPoint.eakProvider)
                providers.put("p8.k", entryPoint.p8kProvider)
                providers.put("J8.c", entryPoint.j8cProvider)
                providers.put("J8.h", entryPoint.j8hProvider)
                providers.put("y8.e", entryPoint.y8eProvider)
                providers.put("y8.h", entryPoint.y8hProvider)
                providers.put("y8.j", entryPoint.y8jProvider)
                providers.put("ea.v", entryPoint.eavProvider)
                providers.put("ea.x", entryPoint.eaxProvider)
                providers.put("ea.D", entryPoint.eaDProvider)
                providers.put("ga.c", entryPoint.gacProvider)
                providers.put("Q8.s", entryPoint.q8sProvider)
                providers.put("a7.c", entryPoint.a7cProvider)
                providers.put("com.example.magic.viewmodel.account.SelectCountryCodeViewModel", entryPoint.selectCountryCodeViewModelProvider)
                providers.put("ea.E", entryPoint.eaEProvider)
                providers.put("q9.m", entryPoint.q9mProvider)
                providers.put("q9.p", entryPoint.q9pProvider)
                providers.put("q9.s", entryPoint.q9sProvider)
                providers.put("q9.t", entryPoint.q9tProvider)
                providers.put("ea.J", entryPoint.eaJProvider)
                providers.put("ea.O", entryPoint.eaOProvider)
                providers.put("ja.i", entryPoint.jaiProvider)
                providers.put("ha.d", entryPoint.hadProvider)
                val value = providers.build().get(modelClass.getName()) as InstanceProvider?
                val creationCallback =
                    extras[ViewModelFactoryKeys.creationCallback] as ((Any?) -> Any?)?
                EntryPointAccess.lookup(ViewModelEntryPoint::class.java, viewModelComponent)!!
                val viewModel: ViewModel?
                val assistedFactory = AssistedFactoryMap.instance.get(modelClass)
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
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel?
                }
                // The view model's clear triggers dispatchCleared on its lifecycle.
                viewModel!!.addCloseable(Closeable(lifecycle::dispatchCleared))
                return viewModel as T
            }

            1 -> {
                val delegate = TypedDelegate(7, false)
                delegate.value = extras
                // The payload must be a BaseActivity; the retained component is built from that
                // activity's root component.
                val appComponent = (EntryPointResolver.fromActivity(
                    payload as BaseActivity,
                    ActivityEntryPoint::class.java,
                ) as AppComponent).rootComponent
                return RetainedComponentViewModel(RetainedComponent(appComponent), delegate) as T
            }

            else -> {
                val kotlinClass = modelClass.kotlin
                val found = payload as Array<Initializer<*>>
                var match: Initializer<*>? = null
                // The first initializer whose model class equals the requested KClass wins.
                for (initializer in found) {
                    if (initializer.modelClass == kotlinClass) {
                        match = initializer
                        break
                    }
                }
                var viewModel: ViewModel? = null
                if (match != null) {
                    viewModel = DefaultInitializer.instance.invoke(extras) as ViewModel?
                }
                // A missing match and a null result both end in IllegalArgumentException.
                if (viewModel == null) {
                    throw IllegalArgumentException("No initializer set for given class " + kotlinClass.qualifiedName)
                }
                return viewModel as T
            }
        }
    }
}
