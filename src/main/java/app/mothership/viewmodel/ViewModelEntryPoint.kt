/*
 * Turns the view-model component's provider fields into InstanceProvider values under short names,
 * and exposes the application component as its own root. Each extension property reads one
 * viewModelProvider field of ViewModelFactories and wraps it through asInstanceProvider on every
 * access. No wrapper is cached, so two reads of the same property give two distinct objects that
 * draw from the same field. Callers should compare what they produce, not the wrappers themselves.
 */
package app.mothership.viewmodel

import app.di.AppComponent
import app.di.ViewModelFactories
import app.inject.InstanceProvider
import app.inject.Provider

// The generated-component names ViewModelFactory reads (Hilt's view-model maps entry point), joined
// to the component the tree builds: the entry point is the view-model component
// (app.components.ViewModelComponent, which ViewModelFactories implements), and each provider of the
// factory's key map is the SwitchingProvider of ViewModelFactories at the same place (ids 0 to 31,
// in the order of ViewModelModule's keys).

typealias ViewModelEntryPoint = app.components.ViewModelComponent

/** The application's component, as the retained component builder holds it. */
val AppComponent.rootComponent: AppComponent get() = this

/**
 * Wrapping does not call the provider. Only each get() on the returned InstanceProvider calls it,
 * so a value is fetched afresh at every call and nothing is memoised here.
 */
private fun Provider<Any?>.asInstanceProvider(): InstanceProvider = object : InstanceProvider {
    // InstanceProvider.get returns a non-null Any, so a null from the wrapped provider throws
    // NullPointerException here, at get time, not when the wrapper is built.
    override fun get(): Any = this@asInstanceProvider.get()!!
}

/**
 * From here down, each property maps one provider field in field order, C through Z, then CapA
 * through CapH. To add or reorder one, change its field letter here, and keep the file's order
 * matching the component's ids.
 */
val ViewModelFactories.v9bProvider: InstanceProvider get() = viewModelProviderC.asInstanceProvider()
val ViewModelFactories.dakProvider: InstanceProvider get() = viewModelProviderD.asInstanceProvider()
val ViewModelFactories.q8hProvider: InstanceProvider get() = viewModelProviderE.asInstanceProvider()
val ViewModelFactories.p8hProvider: InstanceProvider get() = viewModelProviderF.asInstanceProvider()
val ViewModelFactories.eabProvider: InstanceProvider get() = viewModelProviderG.asInstanceProvider()
val ViewModelFactories.fadProvider: InstanceProvider get() = viewModelProviderH.asInstanceProvider()
val ViewModelFactories.fagProvider: InstanceProvider get() = viewModelProviderI.asInstanceProvider()
val ViewModelFactories.eaeProvider: InstanceProvider get() = viewModelProviderJ.asInstanceProvider()
val ViewModelFactories.eaiProvider: InstanceProvider get() = viewModelProviderK.asInstanceProvider()
val ViewModelFactories.eakProvider: InstanceProvider get() = viewModelProviderL.asInstanceProvider()
val ViewModelFactories.p8kProvider: InstanceProvider get() = viewModelProviderM.asInstanceProvider()
val ViewModelFactories.j8cProvider: InstanceProvider get() = viewModelProviderN.asInstanceProvider()
val ViewModelFactories.j8hProvider: InstanceProvider get() = viewModelProviderO.asInstanceProvider()
val ViewModelFactories.y8eProvider: InstanceProvider get() = viewModelProviderP.asInstanceProvider()
val ViewModelFactories.y8hProvider: InstanceProvider get() = viewModelProviderQ.asInstanceProvider()
val ViewModelFactories.y8jProvider: InstanceProvider get() = viewModelProviderR.asInstanceProvider()
val ViewModelFactories.eavProvider: InstanceProvider get() = viewModelProviderS.asInstanceProvider()
val ViewModelFactories.eaxProvider: InstanceProvider get() = viewModelProviderT.asInstanceProvider()
val ViewModelFactories.eaDProvider: InstanceProvider get() = viewModelProviderU.asInstanceProvider()
val ViewModelFactories.gacProvider: InstanceProvider get() = viewModelProviderV.asInstanceProvider()
val ViewModelFactories.q8sProvider: InstanceProvider get() = viewModelProviderW.asInstanceProvider()
val ViewModelFactories.a7cProvider: InstanceProvider get() = viewModelProviderX.asInstanceProvider()
val ViewModelFactories.selectCountryCodeViewModelProvider: InstanceProvider get() = viewModelProviderY.asInstanceProvider()
val ViewModelFactories.eaEProvider: InstanceProvider get() = viewModelProviderZ.asInstanceProvider()
/**
 * After viewModelProviderZ the letters restart with the Cap prefix, so CapA is the field that
 * follows Z in this sequence.
 */
val ViewModelFactories.q9mProvider: InstanceProvider get() = viewModelProviderCapA.asInstanceProvider()
val ViewModelFactories.q9pProvider: InstanceProvider get() = viewModelProviderCapB.asInstanceProvider()
val ViewModelFactories.q9sProvider: InstanceProvider get() = viewModelProviderCapC.asInstanceProvider()
val ViewModelFactories.q9tProvider: InstanceProvider get() = viewModelProviderCapD.asInstanceProvider()
val ViewModelFactories.eaJProvider: InstanceProvider get() = viewModelProviderCapE.asInstanceProvider()
val ViewModelFactories.eaOProvider: InstanceProvider get() = viewModelProviderCapF.asInstanceProvider()
val ViewModelFactories.jaiProvider: InstanceProvider get() = viewModelProviderCapG.asInstanceProvider()
/**
 * This is the last mapping, so any new provider field goes below it with the same
 * asInstanceProvider pattern.
 */
val ViewModelFactories.hadProvider: InstanceProvider get() = viewModelProviderCapH.asInstanceProvider()
