// Stands in for Jetpack Compose: b0.b_2 is the obfuscated holder of runtime top-level functions
// (Updater.set, updateChangedFlags, mutableStateOf, derivedStateOf, LaunchedEffect, SideEffect).
package b0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.LaunchedEffectImpl
import androidx.compose.runtime.cache
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope

object b_2 {
    /** Updater.set: writes [value] through [setter] on the current node when it changed. */
    @JvmStatic
    fun w(composer: Composer, value: Any?, setter: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.c(value, setter)
        }
    }

    /** updateChangedFlags */
    @JvmStatic
    fun z(flags: Int): Int = flags

    /** mutableStateOf(value) */
    @JvmStatic
    fun r(value: Any?): app.bridge.h0_2 = app.bridge.h0_2(value, structuralEqualityPolicy<Any?>())

    /** derivedStateOf(calculation) */
    @JvmStatic
    fun n(calculation: Function0<*>): DerivedState<Any?> = DerivedState { calculation.invoke() }

    /** snapshotFlow(block) */
    @JvmStatic
    fun x(block: Function0<*>): kotlinx.coroutines.flow.Flow<Any?> = androidx.compose.runtime.snapshotFlow { block.invoke() }

    /** invalidApplier */
    @JvmStatic
    fun p(): Nothing = throw IllegalStateException("Invalid applier")

    /** LaunchedEffect(key, block) */
    @JvmStatic
    fun e(composer: Composer, key: Any?, block: Function2<*, *, *>) = g(arrayOf(key), block, composer)

    /** LaunchedEffect(vararg keys, block) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(keys: Array<*>, block: Function2<*, *, *>, composer: Composer) {
        composer.startReplaceGroup(-1371986847)
        var invalid = false
        for (k in keys) invalid = composer.changed(k) or invalid
        composer.cache(invalid) {
            LaunchedEffectImpl(composer.applyCoroutineContext, block as suspend CoroutineScope.() -> Unit)
        }
        composer.endReplaceGroup()
    }

    /** SideEffect(effect) */
    @JvmStatic
    fun h(effect: Function0<*>, composer: Composer) {
        (composer as ComposerImpl).composition.afterPass.add { effect.invoke() }
    }
}
