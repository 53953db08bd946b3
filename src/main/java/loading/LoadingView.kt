package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A screen's loading state in the decompiled call form (four optional arguments, composer, changed,
 * default mask): a progress indicator centred in the space given (the modifier, else the whole size).
 */
object LoadingView {
    @JvmStatic
    fun show(modifier: Modifier?, color: Any?, strokeWidth: Any?, trackColor: Any?, composer: Any?, changed: Int, defaults: Int) {
        Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
