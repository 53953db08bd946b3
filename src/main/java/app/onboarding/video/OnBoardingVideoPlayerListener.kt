/*
 * Drives the onboarding video screen from player events. Once the player reports ready, a
 * coroutine tied to the fragment's view lifecycle runs a fixed timeline: it releases the player,
 * makes an accessibility announcement, then shows the fragment's button. A playback error is
 * logged with a readable name for its code, the pending timeline is cancelled and the fragment
 * opens its store selector. Reaching the end of playback also opens the store selector. The only
 * state is the handle of the running timeline, which each ready event replaces.
 */
package app.onboarding.video

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import app.player.PlayerEventListener
import app.ui.PlaybackError
import com.elvalin.magic.R
import com.elvalin.magic.view.onboarding.OnBoardingVideoFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * The fragment's binding must be non-null when this listener is built, because the player view is
 * read from it with a non-null assertion and handed to the base class together with the
 * keep-screen-on flag.
 */
class OnBoardingVideoPlayerListener(private val fragment: OnBoardingVideoFragment) :
    PlayerEventListener(
        playerView = fragment.binding!!.playerView,
        keepScreenOn = true
    ) {
    /**
     * Handle of the timeline started on the last ready state. It is null until the first ready
     * event and is kept so a later ready event or an error can cancel it.
     */
    private var playbackJob: Job? = null

    companion object {
        /** The timeline of [listener] (the compiled accessor OnBoardingStoreCoroutine calls it by). */
        suspend fun runOnboardingTimeline(listener: OnBoardingVideoPlayerListener) = listener.runOnboardingTimeline()
    }

    /**
     * Steps run strictly in order with pauses between them: 500 ms, release, 2000 ms, announce,
     * 1000 ms, show. So the button appears 3.5 s after the start unless the job is cancelled
     * during a delay. The binding is read again after each pause and must still be non-null then.
     */
    private suspend fun runOnboardingTimeline() {
        delay(500)
        fragment.player?.release()
        delay(2000)
        fragment.binding!!.playerView.announceForAccessibility(fragment.getString(R.string.finished_onboarding_video_announcement))
        delay(1000)
        fragment.binding!!.button.visibility = View.VISIBLE
    }

    /**
     * The code is mapped to a name for the log message only, so every code leads to the same
     * cancel-and-navigate handling afterwards.
     */
    override fun onPlayerError(error: PlaybackError) {
        val code = error.errorCode
        val errorString = when (code) {
            -2 -> {
                "ERROR_CODE_INVALID_STATE"
            }
            -3 -> {
                "ERROR_CODE_BAD_VALUE"
            }
            -4 -> {
                "ERROR_CODE_PERMISSION_DENIED"
            }
            -6 -> {
                "ERROR_CODE_NOT_SUPPORTED"
            }
            -100 -> {
                "ERROR_CODE_DISCONNECTED"
            }
            -102 -> {
                "ERROR_CODE_AUTHENTICATION_EXPIRED"
            }
            -103 -> {
                "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"
            }
            -104 -> {
                "ERROR_CODE_CONCURRENT_STREAM_LIMIT"
            }
            -105 -> {
                "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"
            }
            -106 -> {
                "ERROR_CODE_NOT_AVAILABLE_IN_REGION"
            }
            -107 -> {
                "ERROR_CODE_SKIP_LIMIT_REACHED"
            }
            -108 -> {
                "ERROR_CODE_SETUP_REQUIRED"
            }
            -109 -> {
                "ERROR_CODE_END_OF_PLAYLIST"
            }
            -110 -> {
                "ERROR_CODE_CONTENT_ALREADY_PLAYING"
            }
            1000 -> {
                "ERROR_CODE_UNSPECIFIED"
            }
            1001 -> {
                "ERROR_CODE_REMOTE_ERROR"
            }
            1002 -> {
                "ERROR_CODE_BEHIND_LIVE_WINDOW"
            }
            1003 -> {
                "ERROR_CODE_TIMEOUT"
            }
            1004 -> {
                "ERROR_CODE_FAILED_RUNTIME_CHECK"
            }
            2000 -> {
                "ERROR_CODE_IO_UNSPECIFIED"
            }
            2001 -> {
                "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
            }
            2002 -> {
                "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
            }
            2003 -> {
                "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
            }
            2004 -> {
                "ERROR_CODE_IO_BAD_HTTP_STATUS"
            }
            2005 -> {
                "ERROR_CODE_IO_FILE_NOT_FOUND"
            }
            2006 -> {
                "ERROR_CODE_IO_NO_PERMISSION"
            }
            2007 -> {
                "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
            }
            2008 -> {
                "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
            }
            3001 -> {
                "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
            }
            3002 -> {
                "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
            }
            3003 -> {
                "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
            }
            3004 -> {
                "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
            }
            4001 -> {
                "ERROR_CODE_DECODER_INIT_FAILED"
            }
            4002 -> {
                "ERROR_CODE_DECODER_QUERY_FAILED"
            }
            4003 -> {
                "ERROR_CODE_DECODING_FAILED"
            }
            4004 -> {
                "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
            }
            4005 -> {
                "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
            }
            4006 -> {
                "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"
            }
            5001 -> {
                "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
            }
            5002 -> {
                "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
            }
            5003 -> {
                "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"
            }
            5004 -> {
                "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"
            }
            6000 -> {
                "ERROR_CODE_DRM_UNSPECIFIED"
            }
            6001 -> {
                "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
            }
            6002 -> {
                "ERROR_CODE_DRM_PROVISIONING_FAILED"
            }
            6003 -> {
                "ERROR_CODE_DRM_CONTENT_ERROR"
            }
            6004 -> {
                "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
            }
            6005 -> {
                "ERROR_CODE_DRM_DISALLOWED_OPERATION"
            }
            6006 -> {
                "ERROR_CODE_DRM_SYSTEM_ERROR"
            }
            6007 -> {
                "ERROR_CODE_DRM_DEVICE_REVOKED"
            }
            6008 -> {
                "ERROR_CODE_DRM_LICENSE_EXPIRED"
            }
            7000 -> {
                "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
            }
            7001 -> {
                "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
            }
            else -> {
                // Codes not listed above fall here: 1000000 or above is logged as "custom error
                // code", and anything lower, such as 8000 or -1, as "invalid error code".
                if (code >= 1000000) {
                    "custom error code"
                } else {
                    "invalid error code"
                }
            }
        }
        AppLogger.e(error, "error during playback $errorString")
        // Cancelling stops a timeline that is still waiting in a delay, so it cannot release the
        // player or show the button after the screen has moved to the store selector.
        playbackJob?.cancel()
        fragment.openStoreSelector()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_READY -> {
                // Any earlier timeline is cancelled before a new one starts, so a repeated ready
                // event restarts the 3.5 s sequence instead of running two at once.
                playbackJob?.cancel()
                playbackJob =
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        runOnboardingTimeline()
                    }
            }
            Player.STATE_ENDED -> {
                // End of playback opens the store selector without cancelling the timeline job.
                fragment.openStoreSelector()
            }
        }
    }
}
