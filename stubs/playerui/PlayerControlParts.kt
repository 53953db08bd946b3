// Stands in for Media3 UI's PlayerControlView internals as the code calls them: the track
// selection adapter (TrackSelectionAdapter), the settings row holder (SettingViewHolder) and the
// controls' layout manager (PlayerControlViewLayoutManager: hide timers, overflow animators).
package playerui

import android.animation.ValueAnimator
import android.view.View
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView

/** A track menu's adapter, bound to the control view that shows it. */
open class TrackOptionAdapter(@JvmField val controlView: PlayerControlView)

/** One row of the settings menu (playback speed at 0, audio track at 1). */
open class SettingRowHolder(itemView: View, @JvmField val controlView: PlayerControlView) :
    RecyclerView.ViewHolder(itemView)

/** Shows and hides the controls, and slides the overflow row in and out. */
open class ControlsLayoutManager(private val controlView: PlayerControlView) {
    @JvmField val overflowShowAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    @JvmField val overflowHideAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)
    private val hideAction = Runnable { controlView.hide() }

    /** Restarts the auto-hide timer (none while the timeout is 0 or less). */
    fun resetHideCallbacks() {
        controlView.removeCallbacks(hideAction)
        val timeout = controlView.showTimeoutMs
        if (timeout > 0) controlView.postDelayed(hideAction, timeout.toLong())
    }
}

/** The settings menu's adapter: one main text and one sub text (the current choice) per row. */
open class SettingsMenu(@JvmField val mainTexts: Array<String?>) {
    @JvmField val subTexts: Array<String?> = arrayOfNulls(mainTexts.size)
}
