package app.shared.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.datastore.preferences.preferencesDataStoreFile

object AppHelpers {
    /**
     * A Lottie animation in a composition: a node that records whether [isPlaying] says it plays; a
     * click runs [onClick]. Nothing is drawn.
     */
    @JvmStatic
    fun AnimatedLottieView(modifier: o0.p_2, isPlaying: app.bridge.Z_2, onClick: Function0<*>, composer: Composer, changed: Int) {
        emitNode("LottieAnimation", modifier, {
            properties["playing"] = isPlaying.value
            this.onClick = { onClick.invoke() }
        })
    }

    /** The file a preferences DataStore named [name] keeps its data in (preferencesDataStoreFile). */
    @JvmStatic
    fun getPreferencesFile(context: android.content.Context, name: String): java.io.File =
        context.preferencesDataStoreFile(name)
}
