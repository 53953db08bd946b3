// Stands in for Jetpack Compose material3's Scaffold in the decompiled form (as app.dispatch6.MeasurementServices)
// under the readable name ui.ScaffoldLayout.
package ui

import androidx.compose.runtime.Composer

object ScaffoldLayout {
    @JvmStatic
    fun scaffold(
        modifier: o0.p_2?,
        topBar: Function2<*, *, *>?,
        bottomBar: Function2<*, *, *>?,
        snackbarHost: Function2<*, *, *>?,
        floatingActionButton: Function2<*, *, *>?,
        floatingActionButtonPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: Any?,
        content: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = app.dispatch6.MeasurementServices.scaffold(
        modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
        containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults,
    )
}
