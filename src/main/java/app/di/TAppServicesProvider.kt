package app.di

import app.inject.InstanceProvider

/**
 * The component's second switching provider, for the bindings of ids 25 and 26: each call builds
 * the binding of its id again, as [ServiceProvider] builds it.
 */
class TAppServicesProvider(val component: AppComponent, val providerId: Int) : InstanceProvider {
    override fun get(): Any = ServiceProvider(component, providerId).get()
}
