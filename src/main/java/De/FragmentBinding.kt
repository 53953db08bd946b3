package De

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView

/** The view binding of fragment_on_boarding_video: the root, the video player and the skip button. */
class FragmentBinding(
    val root: ConstraintLayout,
    val exoplayer: PlayerView,
    val buttonSkipToStoreSelector: Button,
) {
    /** The names the player listener reads them by. */
    val playerView: PlayerView get() = exoplayer
    val button: Button get() = buttonSkipToStoreSelector
}
