/*
 * Plays a learn video inside a MagicMediaActivity. onCreateView checks for the player view and
 * toolbar, stores them in a TypedHolder, and has the host set up the toolbar and hide the system
 * UI around the player. onStart runs LoadVideoPlayerCoroutine in the fragment's lifecycle scope
 * once a binding exists. onStop saves the player's position under the video title in the
 * activity-scoped VideoPositionViewModel, then releases the player.
 */
package com.elvalin.magic.learn.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.navArgs
import com.elvalin.magic.R
import com.elvalin.magic.view.media.MagicMediaActivity
import com.google.android.material.appbar.MaterialToolbar
import app.core.TypedHolder
import app.learn.nav.LoadVideoPlayerCoroutine
import kotlinx.coroutines.launch
import app.learn.nav.LearnVideoFragmentBase as LearnVideoBaseFragment
import app.learn.nav.LearnVideoFragmentArgs
import app.calendar.callback.VideoPlayerSource
import app.player.PlayerConfig
import app.ui.util.UiUtils
import app.videoposition.VideoPositionViewModel

class LearnVideoFragment : LearnVideoBaseFragment() {

    var binding: TypedHolder? = null
    /**
     * Read only in onStop in this class; while it is null, onStop saves no position and releases
     * nothing.
     */
    var playerSource: VideoPlayerSource? = null

    /**
     * The title from these arguments is both the screen title and the key of the saved playback
     * position.
     */
    val videoArgsViewModel: LearnVideoFragmentArgs by navArgs()
    /**
     * Activity-scoped, so saved positions outlive this fragment and can be read by others in the
     * same activity.
     */
    val progressViewModel: VideoPositionViewModel by activityViewModels()

    fun screenTitle(): String = videoArgsViewModel.title
    override val screenName: String get() = "learn_video"
    override val screenCategory: String get() = "learn"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.magic_video_player_local, container, false)
        val root = view as FrameLayout
        // Holds the id being checked, so a failed lookup reports which required view is missing.
        var missingId = R.id.player_view
        val playerView = UiUtils.findChildViewById<PlayerView>(view, R.id.player_view)
        if (playerView != null) {
            missingId = R.id.z_toolbar
            val toolbar = UiUtils.findChildViewById<MaterialToolbar>(view, R.id.z_toolbar)
            if (toolbar != null) {
                binding = TypedHolder(root, playerView, toolbar, 5)
                val hostActivity = activity
                // A host that is not a MagicMediaActivity gets no toolbar setup and keeps its
                // system UI.
                if (hostActivity is MagicMediaActivity) {
                    hostActivity.setupToolbar(binding!!.zToolbar)
                    hostActivity.hideSystemUi(binding!!.playerView)
                }
                return binding!!.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The coroutine runs in the fragment's scope rather than the view's, so it returns early
        // when no view binding exists.
        lifecycleScope.launch {
            if (binding == null) return@launch
            LoadVideoPlayerCoroutine(this@LearnVideoFragment).invoke(this)
        }
    }

    override fun onStop() {
        super.onStop()
        playerSource?.let { player ->
            val position = player.playbackPosition
            // Positions here are keyed by title, while the full-screen player keys them by video
            // id; the position is read before the player is released.
            progressViewModel.savePosition(videoArgsViewModel.title, position)
            player.releasePlayer()
        }
    }
}
