/*
 * Inflates or wraps the remote video player layout and looks up its player and toolbar by id,
 * failing fast when either is absent; inflate always goes through bind, so both paths check the
 * same views.
 */
package mediabindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.elvalin.magic.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * View binding of magic_video_player_remote (the streamed-video screen): the root frame, its player
 * and the toolbar over it ([topView], the view the window insets push down).
 */
class PlayerViewBinding(
    val root: FrameLayout,
    val playerView: PlayerView,
    val zToolbar: MaterialToolbar,
) {
    val topView: View get() = zToolbar

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlayerViewBinding {
            val view = inflater.inflate(R.layout.magic_video_player_remote, parent, false)
            // The view is inflated with attachToParent false and added by hand, so the inflated
            // view itself is what gets bound; a null parent leaves it unattached.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): PlayerViewBinding {
            val playerView = view.findViewById<PlayerView>(R.id.player_view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.player_view))
            val toolbar = view.findViewById<MaterialToolbar>(R.id.z_toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.z_toolbar))
            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return PlayerViewBinding(view as FrameLayout, playerView, toolbar)
        }
    }
}
