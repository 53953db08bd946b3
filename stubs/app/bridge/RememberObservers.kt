// Stands in for Compose runtime's remember-observer types under their obfuscated names:
// z0_2 is RememberObserver (b onAbandoned, c onForgotten, d onRemembered), A0_2 its holder
// (RememberObserverHolder, a the wrapped observer), i_2 ComposeNodeLifecycleCallback
// (a onRelease, b onDeactivate).
package app.bridge

interface z0_2 {
    fun b()
    fun c()
    fun d()
}

class A0_2(@JvmField val a: z0_2)

interface i_2 {
    fun a()
    fun b()
}
