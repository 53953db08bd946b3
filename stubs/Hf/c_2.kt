// Stands in for Dagger's provider interface (dagger.internal.Provider) under the obfuscated name
// SwitchingProvider implements (Hf.c_2): here the app's own component runtime's Provider, so the
// view-model providers are the same kind of binding as the component's.
package Hf

typealias c_2<T> = app.inject.Provider<T>
