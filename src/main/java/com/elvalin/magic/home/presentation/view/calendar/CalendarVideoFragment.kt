/*
 * Plays a single video named by the navigation arguments. onCreateView stores the title and link,
 * inflates the player binding, and sets up a back toolbar only when the host is a
 * MagicMediaActivity. onStart launches setupVideoPlayer in the lifecycle scope. onStop saves the
 * playback position under the title in an activity-scoped VideoPositionViewModel, then releases
 * the player.
 */
package com.elvalin.magic.home.presentation.view.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.elvalin.magic.R
import com.elvalin.magic.view.media.MagicMediaActivity
import app.calendar.callback.CalendarVideoFragmentArgs
import homeui.CalendarVideoHostFragment
import app.calendar.callback.setupVideoPlayer
import app.calendar.callback.VideoPlayerSource
import kotlinx.coroutines.launch
import mediabindings.PlayerViewBinding
import app.videoposition.VideoPositionViewModel

class CalendarVideoFragment : CalendarVideoHostFragment() {

    /**
     * Assigned in onCreateView and used as the key when onStop saves the position.
     */
    override lateinit var title: String
    var videoUrl: String? = null
    var player: VideoPlayerSource? = null
    var binding: PlayerViewBinding? = null
    val navArgs: CalendarVideoFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so saved positions outlive this fragment's view and instance.
     */
    val viewModel: VideoPositionViewModel by activityViewModels()

    override val screenCategory: String
        get() = "content"
    override val screenName: String
        get() = "video"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val params = navArgs
        title = params.title
        videoUrl = params.link
        val binding = PlayerViewBinding.inflate(inflater, container, false)
        this.binding = binding
        val activity = activity

        // Other hosts get the inflated view with no toolbar setup.
        if (activity !is MagicMediaActivity) {
            return binding.root
        }
        val color = activity.getColor(R.color.ink)
        activity.toolbarController().configure(true, false, null, color) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        activity.setupToolbar(binding.zToolbar)


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch { setupVideoPlayer() }
    }

    override fun onStop() {
        super.onStop()
        // Copied into a local val so it can be smart-cast after the null check.
        val player = player
        if (player != null) {
            val position = player.playbackPosition
            // The position is read and saved before releasePlayer, while the player is still live.
            viewModel.savePosition(title, position)
            player.releasePlayer()
        }
    }
}
