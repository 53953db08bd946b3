/*
 * Plays a muted onboarding video and lets the user skip to the store selector. onCreateView
 * inflates the layout, checks that both required views exist, builds the binding, wires the skip
 * button and creates the player listener. Each onStart in an OnBoardingActivity builds a player if
 * none exists, attaches it to the view, picks a resize mode by screen density, loads the welcome
 * video as a single media source and prepares it without playing. onStop removes the listener,
 * releases the player and drops it, so every start works on a fresh player. configureWindow hides
 * the system UI and onDestroyView shows it again.
 */
package com.elvalin.magic.view.onboarding

import De.FragmentBinding
import E4.DataSourceFactory
import F0.setSafeClickListener
import I2.PlaybackItem
import N3.BottomSheetConfig
import P2.ExoPlayer2
import P2.ExoPlayerBuilder
import app.navigation2.NavigationHelper
import app.onboarding.video.OnBoardingBaseFragment
import app.onboarding.video.OnBoardingVideoPlayerListener
import W2.VideoSourceFactory
import app.onboarding.OnBoardingStep
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.elvalin.magic.R
import settings.ContainerExtractors
import webview.WebViewModel
import app.ui.util.ViewLookup
import java.util.Collections
import app.work.FragmentAccess

class OnBoardingVideoFragment : OnBoardingBaseFragment() {

    /**
     * Root plus the two required views; set in onCreateView and cleared in onDestroyView, so the
     * binding!! calls in onStart hold only while a view exists.
     */
    var binding: FragmentBinding? = null
    /**
     * Public reference to the player configured in onStart.
     */
    var player: ExoPlayer2? = null
    /**
     * The player this fragment owns: built in onStart when null, released and set to null in
     * onStop.
     */
    private var exoPlayer: ExoPlayer2? = null

    /**
     * Created once per view and added to each new player in onStart; onStop removes it before
     * release.
     */
    private var playerListener: OnBoardingVideoPlayerListener? = null

    private val viewModel: WebViewModel by activityViewModels()


    override val screenName: String get() = "onboarding_video"

    override val screenCategory: String get() = "onboarding"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_on_boarding_video, container, false)

        val exoplayer_onboarding_video =
            ViewLookup.findChildView(root, R.id.exoplayer_onboarding_video) as PlayerView?

        val button_skip_to_store_selector =
            ViewLookup.findChildView(root, R.id.button_skip_to_store_selector) as Button?

        if (exoplayer_onboarding_video == null || button_skip_to_store_selector == null) {
            // When both lookups fail, the player view's ID is the one reported.
            val missingId: String = root.resources.getResourceName(
                if (exoplayer_onboarding_video == null)
                    R.id.exoplayer_onboarding_video else
                    R.id.button_skip_to_store_selector
            )
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        binding = FragmentBinding(
            root as ConstraintLayout,
            exoplayer_onboarding_video,
            button_skip_to_store_selector
        )

        // Skipping goes straight to the store selector, whatever the video's state.
        button_skip_to_store_selector.setSafeClickListener { openStoreSelector() }


        playerListener = OnBoardingVideoPlayerListener(this)

        return binding!!.root as ConstraintLayout
    }

    override fun onStart() {
        super.onStart()
        val activity = activity
        if (activity is OnBoardingActivity) {
            // Because onStop nulls the player, this builds a new one after every stop.
            if (this.exoPlayer == null) {
                this.exoPlayer = ExoPlayerBuilder(activity).build()
            }

            val exoPlayer = this.exoPlayer
            if (exoPlayer != null) {
                (binding!!.exoplayer as PlayerView).setPlayer(exoPlayer)
                (binding!!.exoplayer as PlayerView).setResizeMode(
                    if (activity.resources.configuration.densityDpi > DisplayMetrics.DENSITY_HIGH) AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    else AspectRatioFrameLayout.RESIZE_MODE_FILL
                )

                // store the video scaling mode and pass it on to the renderers
                exoPlayer.verifyApplicationThread()
                exoPlayer.videoScalingMode = 2
                exoPlayer.sendRendererMessage(2, 4, 2)
                player = exoPlayer

                val mediaItem = PlaybackItem.fromUri(
                    Uri.parse(com.bumptech.glide.e_2.E0(activity, R.string.welcome_video_url))
                )

                // Muted, and prepare below only loads the source because play-when-ready is off.
                exoPlayer.setVolume(0f)
                exoPlayer.setPlayWhenReady(false)

                playerListener?.let { exoPlayer.listeners.add(it) }

                val mediaSource = VideoSourceFactory(DataSourceFactory(requireContext(), 4), ContainerExtractors())
                    .createMediaSource(mediaItem)

                exoPlayer.verifyApplicationThread()
                val mediaSources = Collections.singletonList(mediaSource)
                exoPlayer.verifyApplicationThread()
                exoPlayer.verifyApplicationThread()
                // Replaces the player's media with this one source before prepare loads it.
                exoPlayer.setMediaSourcesInternal(mediaSources, -1, -9223372036854775807L, true)
                exoPlayer.prepare()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        exoPlayer?.apply {
            // The listener is removed before release, since it was built with this fragment.
            playerListener?.let { removeListener(it) }
            release()
        }
        exoPlayer = null
    }

    fun openStoreSelector() {
        // The step is recorded before navigating, so it already names the store selector when the
        // sheet opens.
        setOnBoardingState(OnBoardingStep.STORE_SELECTOR)

        NavigationHelper.navigate(
            FragmentAccess.findNavController(this), BottomSheetConfig(
                R.id.storeSelectorPageFragment
            ), null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the hidden system UI set in configureWindow.
        onBoardingActivity?.setSystemUiVisible(true)
        binding = null
    }

    override fun configureWindow(activity: OnBoardingActivity) {
        (activity as? OnBoardingActivity)?.apply {
            // The video screen runs with the system UI hidden.
            setSystemUiVisible(false)
            systemUiController().configureSystemBars(true, false, null, null) { }
        }
    }


}
