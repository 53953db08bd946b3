// Stands in for Jetpack Compose: the tree's readable bridge.ComposeUtils (Updater.set as update,
// LaunchedEffect as launchedEffect) and bridge.NodeSetters (ComposeUiNode's setters).
package bridge

import androidx.compose.runtime.Composer

object ComposeUtils {
    /** Updater.set */
    @JvmStatic
    fun update(composer: Composer, value: Any?, setter: Function2<*, *, *>) = b0.b_2.w(composer, value, setter)

    /** LaunchedEffect(key, effect) */
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, effect: Function2<*, *, *>) = b0.b_2.e(composer, key, effect)
}

object NodeSetters {
    @JvmField val nodeFactory: Function0<*> = N0.j.b
    @JvmField val setModifier: Function2<Any?, Any?, Unit> = N0.j.d
    @JvmField val setLocalMap: Function2<Any?, Any?, Unit> = N0.j.e
    @JvmField val setMeasurePolicy: Function2<Any?, Any?, Unit> = N0.j.f
    @JvmField val setCompositeKeyHash: Function2<Any?, Any?, Unit> = N0.j.g
}
