/*
 * Connects a MediaPlayerHost to one of two screens, chosen by which public constructor is used:
 * mode 0 for the shoppable content fragment, mode 1 for the full-screen learn video fragment. Each
 * overridden hook switches on mode and casts the host to that screen's fragment, so host and mode
 * must match, which the private primary constructor keeps. Each constructor also installs a
 * playback listener built from its own code and fragment.
 */
package app.media

import android.content.Context
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import app.di.BaseScreenFragment
import app.media2.VideoTracker
import app.player.MediaPlayerHost
import app.player.PlayerConfig
import app.ui.PlaybackItem
import com.elvalin.magic.learn.presentation.view.LearnVideoFullScreenFragment
import app.imageloading.secondaryHolder
import com.elvalin.magic.view.media.MagicMediaActivity
import com.elvalin.magic.view.shoppable.ShoppableContentFragment
import exoplayer.PlaybackListener
import exoplayer.StoreOperation

class ShoppablePlayerBinding private constructor(
    private val mode: Int,
    private val host: BaseScreenFragment,
    context: Context,
    config: PlayerConfig,
    private val tracker: VideoTracker
) : MediaPlayerHost(
    context, config
) {

    constructor(
        fragment: LearnVideoFullScreenFragment,
        context: Context,
        config: PlayerConfig,
        tracker: VideoTracker
    ) : this(1, fragment, context, config, tracker) {
        // Set in the constructor body, after the primary constructor has run, so the listener
        // receives this instance.
        analyticsListener = PlaybackListener(StoreOperation(26, fragment, this))
    }

    constructor(
        fragment: ShoppableContentFragment,
        context: Context,
        config: PlayerConfig,
        tracker: VideoTracker
    ) : this(0, fragment, context, config, tracker) {
        analyticsListener = PlaybackListener(StoreOperation(7, fragment, this))
    }

    override fun getPlayerControlView(): PlayerControlView?
        {
            when (mode) {
                // Mode 1 supplies no control view, and an unknown mode also falls through to null.
                1 -> return null
                0 -> {
                    val fab = host as ShoppableContentFragment
                    // binding!! throws once the fragment's view is gone, so these hooks must run
                    // only while that view exists.
                    val collapsingToolbarLayout = fab.binding!!
                    return collapsingToolbarLayout.playerControls
                }
            }
            return null
        }

    override fun createMediaItem(): PlaybackItem {
        when (mode) {
            0 -> {
                val fab = host as ShoppableContentFragment
                val collapsingToolbarLayout = fab.mediaInfo
                // The source comes from the fragment's current media; if the media, its video or
                // its source is null, the !! throws before any item is built.
                val link = collapsingToolbarLayout?.video?.videoSrc!!
                return buildMediaItem(link)
            }

            else -> {
                // Any mode other than 0 is treated as the full-screen fragment, whose media id is
                // used directly as the link.
                val fab = host as LearnVideoFullScreenFragment
                val link = fab.mediaId
                return buildMediaItem(link)
            }
        }
    }

    override fun getPlayerView(): PlayerView
        {
            when (mode) {
                0 -> {
                    val fab = host as ShoppableContentFragment
                    val collapsingToolbarLayout = fab.binding!!
                    return collapsingToolbarLayout.playerView
                }

                else -> {
                    val fab = host as LearnVideoFullScreenFragment
                    // The full-screen layout must hold a PlayerView as its second view, or the
                    // cast throws.
                    return fab.binding!!.second as PlayerView
                }
            }
        }

    override fun onControllerVisibilityChanged(visibility: Boolean) {
        when (mode) {
            1 -> {
                val fab = host as LearnVideoFullScreenFragment
                val collapsingToolbarLayout = fab.activity
                // Only a MagicMediaActivity host has its action bar shown or hidden along with the
                // controls; other activities are left as they are.
                if (collapsingToolbarLayout is MagicMediaActivity) {
                    if (visibility) {
                        collapsingToolbarLayout.supportActionBar?.show()
                    } else collapsingToolbarLayout.supportActionBar?.hide()
                }
            }

            0 -> {
                val fab = host as ShoppableContentFragment
                val collapsingToolbarLayout = fab.binding!!
                // The progress bar is looked up by the media3 progress id inside the controls; the
                // layout must contain it or !! throws.
                val marginStart = collapsingToolbarLayout.playerControls.findViewById<DefaultTimeBar>(
                    androidx.media3.ui.R.id.exo_progress
                )!!
                val exoProgress :DefaultTimeBar = marginStart
                if (visibility) {
                    exoProgress.showScrubber()
                } else {
                    // Hiding passes a 500 ms animation duration.
                    exoProgress.hideScrubber(500L)
                }
            }
        }
    }
}
