// Stands in for Jetpack Compose runtime's RecomposeScopeImplKt (androidx.compose.runtime) as the decompiled
// Java calls it: updateChangedFlags, the restart lambdas' change mask (the top-level updateChangedFlags).
package androidx.compose.runtime

object RecomposeScopeImplKt {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
