package errorviews

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DecompiledUi
import app.ui.util.ErrorMessage
import com.elvalin.magic.R

/**
 * A screen's error state in the decompiled call form (modifier, text, onReload, composer, changed,
 * default mask): [text], or the generic error message when it is null, above a try-again button
 * that runs [onReload].
 */
object ErrorView {
    @JvmStatic
    fun show(modifier: Modifier?, text: String?, onReload: Function0<*>, composer: Any?, changed: Int, defaults: Int) {
        val resources = DecompiledUi.resources()
        ErrorMessage(
            text ?: resources.getString(R.string.generic_error),
            resources.getString(R.string.button_title_try_again),
            modifier ?: Modifier,
        ) { onReload.invoke() }
    }
}
