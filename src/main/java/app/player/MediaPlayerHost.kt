/*
 * Wires a player to a PlayerView for one media item using a PlayerConfig, while subclasses supply
 * the item, the view and the control view. setupPlayer must run first: it fetches the view, builds
 * the item and listener, creates the player once, attaches the view and listeners, and applies
 * repeat, autoplay, start position and mute from config. releasePlayer undoes this by detaching
 * the listeners and clearing player and playerView, so a later setupPlayer builds a new player.
 * stopPlayback passes false to n3 before releasing.
 */
package app.player

import Bc.H_2
import I2.z_2
import L2.m_2
import P2.B_2
import P2.n_2
import Q2.s_2
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import app.tasks.ControlVisibilityListener

abstract class MediaPlayerHost(
    val context: Context,
    val config: PlayerConfig
) {
    abstract fun createMediaItem(): z_2
    abstract fun getPlayerView(): PlayerView?
    abstract fun getPlayerControlView(): PlayerControlView?
    open fun onControllerVisibilityChanged(visible: Boolean) {}

    var isPrepared = false
    @JvmField
    var playerView: PlayerView? = null

    // The player
    var player: B_2? = null
    /**
     * This is lateinit, so reading mediaItem before setupPlayer throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaItem: z_2
    var playerListener: PlayerEventListener? = null
    var controllerVisibilityListener: ControlVisibilityListener? = null
    var analyticsListener: s_2? = null

    /**
     * Falls back to 0 when no player exists, for example before setupPlayer or after
     * releasePlayer.
     */
    val playbackPosition: Long
        get() = player?.S2() ?: 0L

    /**
     * Subclasses may override this to return a different listener. The default passes true, so the
     * screen stays on during playback.
     */
    open fun createPlayerListener(): PlayerEventListener {
        return PlayerEventListener(playerView, true)
    }

    fun setupPlayer() {
        playerView = getPlayerView()
        mediaItem = createMediaItem()
        playerListener = createPlayerListener()
        val orientation = context.resources.configuration.orientation

        val config = config

        // Create the player
        if (player == null) {
            // The player is created only when it is null, so repeated setupPlayer calls reuse the
            // existing instance and rebind it to the current view.
            player = n_2(context).apply {
                // 10-second seek increments
                m_2.i(!t)
                m = 10000L
                m_2.i(!t)
                n = 10000L
            }.a().apply {
                // If the subclass returns a separate control view, it receives the same player as
                // the PlayerView.
                getPlayerControlView()?.player = this
            }
        }
        player?.let { player ->
            playerView?.let { playerView ->
                playerView.player = player
                playerView.setShowFastForwardButton(true)
                playerView.setShowRewindButton(true)

                // With controls on, controller visibility reaches onControllerVisibilityChanged as
                // a Boolean that is true only for View.VISIBLE. The listener is kept in a field so
                // that releasePlayer can drop it.
                if (config.showControls) {
                    controllerVisibilityListener = ControlVisibilityListener { visibility ->
                        onControllerVisibilityChanged(visibility == View.VISIBLE)
                    }
                    playerView.useController = true
                    playerView.setControllerVisibilityListener(controllerVisibilityListener)

                } else {
                    playerView.useController = false
                }

                // The close button may be absent from the layout. Clicking it detaches the player
                // from this view only; releasing the player still goes through releasePlayer.
                playerView.findViewById<ImageView>(R.id.exo_player_close_stream)?.apply {
                    setOnClickListener {
                        playerView.player = null
                    }
                }
            }

            // Hand the single media item to the player
            val mediaItems = H_2.J(mediaItem)
            player.y3()
            val mediaSources = player.L2(mediaItems)
            player.y3()
            player.l3(mediaSources, -1, -9223372036854775807L, true)
            player.o3(config.repeatMode)
            player.n3(config.playWhenReady)
            // The analytics listener is attached only if it was assigned before setupPlayer, and
            // releasePlayer removes it again.
            analyticsListener?.let { listener ->
                player.s.f.a(listener)
            }
            player.i2(5, config.position)
            playerListener?.let { listener ->
                player.m.a(listener)
            }

            // r3 receives 0f only when muteAudio is set; otherwise no call is made.
            if (config.muteAudio) {
                player.r3(0f)
            }
            player.g3()
        }
    }

    fun stopPlayback() {
        player?.apply {
            n3(false)
        }
        releasePlayer()
    }

    fun releasePlayer() {
        // Screen-on is cleared first, because the listener that would otherwise clear it is
        // detached below.
        playerView?.keepScreenOn = false

        controllerVisibilityListener = null

        playerView?.setControllerVisibilityListener(null as ControlVisibilityListener?)

        // The listeners are removed before h3, and the view reference inside PlayerEventListener
        // is cleared, so a retained listener no longer holds the view.
        player?.apply {
            playerListener?.let { listener ->
                i3(listener)
                listener.playerView = null
            }
            analyticsListener?.let { listener ->
                y3()
                s.f.e(listener)
            }
            h3()
        }
        // Clearing player lets the next setupPlayer create a fresh instance.
        player = null
        playerView = null
    }

    companion object {
        @JvmStatic
        fun buildMediaItem(url: String): z_2 {
            val streamUri = Uri.parse(url)?.let { uri ->
                if (uri.scheme.isNullOrBlank() || !uri.scheme.equals("https", ignoreCase = true)) {
                    uri.buildUpon().scheme("https").build()
                } else {
                    uri
                }
            } ?: Uri.EMPTY

            return z_2.a(streamUri)
        }
    }

    /** Whether the sound is off (the mute button toggles it and sets the player's volume from it). */
    var isMuted: Boolean = false
}
