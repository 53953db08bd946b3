package app.dispatch3

// Scope interface of the fragment component (app/di ProviderModule) for the biometric screen.
interface BiometricScreenInjector
