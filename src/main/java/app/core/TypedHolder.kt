package app.core

import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.google.android.material.appbar.MaterialToolbar

/** The view binding of magic_video_player_local: the root frame, its player and toolbar ([kind] 5). */
class TypedHolder(
    @JvmField val root: FrameLayout,
    @JvmField val playerView: PlayerView,
    @JvmField val zToolbar: MaterialToolbar,
    @JvmField val kind: Int,
)
