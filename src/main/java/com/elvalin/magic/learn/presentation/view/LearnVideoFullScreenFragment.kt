/*
 * Plays a remote learn video full screen inside a MagicMediaActivity. onCreateView copies the
 * video, title and link from the navigation arguments into fields and stores the player view and
 * toolbar in an ImageRequestHandler. It also has the host set its system UI with a black color
 * before setting up the toolbar. onStart runs LearnVideoFullScreenLoader when the host is a
 * MagicMediaActivity and a binding exists. onStop saves the playback position under the video's id
 * in the activity-scoped VideoPositionViewModel, then releases the player.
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
import app.fragment.callbacks.FragmentCallbacks
import com.elvalin.magic.R
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.view.media.MagicMediaActivity
import com.google.android.material.appbar.MaterialToolbar
import app.imageloading.ImageRequestHandler
import kotlinx.coroutines.launch
import app.learn.nav.LearnVideoFullScreenFragmentBase as LearnVideoFullScreenBaseFragment
import app.learn.nav.LearnVideoFullScreenFragmentArgs
import app.learn.nav.LearnVideoFullScreenLoader
import app.media.ShoppablePlayerBinding as StreamingVideoPlayer
import app.imageloading.playerView
import app.imageloading.root
import app.imageloading.zToolbar
import app.media2.VideoTracker
import app.player.PlayerConfig
import app.ui.util.UiUtils
import app.videoposition.VideoPositionViewModel

class LearnVideoFullScreenFragment : LearnVideoFullScreenBaseFragment() {

    /**
     * Set at the start of onCreateView; reading it, title or mediaId before then throws
     * UninitializedPropertyAccessException, e.g. screenTitle.
     */
    lateinit var video: MediaInfo
    private lateinit var title: String
    lateinit var mediaId: String
    var binding: ImageRequestHandler? = null
    /**
     * Read only in onStop in this class; while it is null, onStop saves nothing and releases
     * nothing.
     */
    var playbackClock: StreamingVideoPlayer? = null

    private val navArgs: LearnVideoFullScreenFragmentArgs by navArgs()
    /**
     * Activity-scoped, so saved positions outlive this fragment and are shared with other
     * fragments of the host.
     */
    val progressViewModel: VideoPositionViewModel by activityViewModels()

    fun screenTitle(): String = title
    override val screenName: String get() = "learn_video"
    override val screenCategory: String get() = "content"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The fields are filled before inflation, so they are set even when a view lookup below
        // throws.
        val args = navArgs
        video = args.video
        title = args.title
        mediaId = args.link

        val view = inflater.inflate(R.layout.magic_video_player_remote, container, false)
        val root = view as FrameLayout
        // Holds the id being checked, so a failed lookup reports which required view is missing.
        var missingId = R.id.player_view
        val playerView = UiUtils.findChildViewById<PlayerView>(view, R.id.player_view)
        if (playerView != null) {
            missingId = R.id.z_toolbar
            val toolbar = UiUtils.findChildViewById<MaterialToolbar>(view, R.id.z_toolbar)
            if (toolbar != null) {
                binding = ImageRequestHandler(root, playerView, toolbar)
                val hostActivity = activity
                if (hostActivity is MagicMediaActivity) {
                    // The black color is resolved from resources and passed to the host's system
                    // UI manager together with a callback tied to this fragment.
                    val color = hostActivity.getColor(R.color.black)
                    hostActivity.systemUiManager.setSystemUi(
                        true,
                        false,
                        null,
                        color,
                        FragmentCallbacks(16, this)
                    )
                    hostActivity.setupToolbar(binding!!.zToolbar)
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
        val hostActivity = activity
        // For any other host type, onStart loads no player.
        if (hostActivity is MagicMediaActivity) {
            lifecycleScope.launch {
                // The coroutine runs in the fragment's lifecycle scope, so it checks that a view
                // binding still exists before loading.
                if (binding == null) return@launch
                LearnVideoFullScreenLoader(this@LearnVideoFullScreenFragment, hostActivity).load()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        playbackClock?.let { player ->
            val position = player.playbackPosition
            // Keyed by video.id, whereas the inline player keys by title; the position is read
            // before releasePlayer.
            progressViewModel.savePosition(video.id, position)
            player.releasePlayer()
        }
    }
}
