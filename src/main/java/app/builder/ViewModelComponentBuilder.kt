package app.builder

import androidx.lifecycle.t0_2
import app.di.AppComponent
import app.di.SingletonModule
import app.di.SwitchingProvider
import app.di.ViewModelFactories

/**
 * Builds the view-model component (ViewModelFactories) of one view model from the app component,
 * the activity's retained component and the view model's saved state, and the view model of a
 * provider id through it.
 */
class ViewModelComponentBuilder(@JvmField val appComponent: AppComponent, @JvmField val retainedComponent: SingletonModule) {
    @JvmField var savedStateHandle: t0_2? = null

    fun build(providerId: Int): Any {
        val handle = savedStateHandle ?: throw IllegalStateException("savedStateHandle not set")
        val component = ViewModelFactories(appComponent, retainedComponent, handle)
        return SwitchingProvider(appComponent, component, providerId).get()
    }
}
