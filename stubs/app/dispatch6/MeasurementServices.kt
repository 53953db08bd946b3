// Stands in for Jetpack Compose material3's Scaffold in the decompiled form (modifier, top bar, bottom
// bar, snackbar host, floating action button, its position, container and content colours, insets,
// content, composer, changed, defaults mask) under the R8-merged name app.dispatch6.MeasurementServices.
package app.dispatch6

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object MeasurementServices {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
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
    ) {
        fun slot(f: Function2<*, *, *>?): () -> Unit = { (f as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0) }
        Scaffold(
            modifier = if (defaults and 1 != 0 || modifier == null) o0.p_2.Companion else modifier,
            topBar = slot(topBar),
            bottomBar = slot(bottomBar),
            snackbarHost = slot(snackbarHost),
            floatingActionButton = slot(floatingActionButton),
            containerColor = if (defaults and 64 != 0) Color.Unspecified else Color(containerColor),
            contentColor = if (defaults and 128 != 0) Color.Unspecified else Color(contentColor),
            contentWindowInsets = contentWindowInsets,
        ) { padding -> unchecked<Function3<Any?, Any?, Any?, Any?>>(content).invoke(padding, composer, 0) }
    }
}

/**
 * A cast without Kotlin's function-arity check: a composable lambda is every FunctionN at once, and
 * that check counts it as a Function0.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T
