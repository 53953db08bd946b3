/*
 * Connects MediaPlayerHost to three screens. Each public constructor records which screen type it
 * received, and every override branches on that kind and casts fragment back to that type. The
 * media item comes from one of three places: the calendar item's url forced to https, the calendar
 * video's navigation link, or the learn video's argument link. The player view comes from each
 * screen's own view or binding. On the two video screens, controller visibility also shows or
 * hides the activity's action bar.
 */
package app.calendar.callback

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import app.di.BaseScreenFragment
import app.learn.nav.LearnVideoFragmentArgs
import logging.AppLogger
import app.player.MediaPlayerHost
import app.player.PlayerConfig
import com.elvalin.magic.home.presentation.view.calendar.CalendarItemFragment
import com.elvalin.magic.home.presentation.view.calendar.CalendarVideoFragment
import com.elvalin.magic.learn.presentation.view.LearnVideoFragment
import com.elvalin.magic.view.media.MagicMediaActivity

// kind selects the hosting screen: 0 calendar item, 1 calendar video, 2 learn video.
class VideoPlayerSource private constructor(
    val kind: Int,
    val fragment: BaseScreenFragment,
    context: Context,
    config: PlayerConfig
) : MediaPlayerHost(context, config) {

    constructor(
        fragment: LearnVideoFragment,
        context: Context,
        config: PlayerConfig
    ) : this(2, fragment, context, config)

    constructor(
        fragment: CalendarVideoFragment,
        context: Context,
        config: PlayerConfig
    ) : this(1, fragment, context, config)

    constructor(
        fragment: CalendarItemFragment,
        context: Context,
        config: PlayerConfig
    ) : this(0, fragment, context, config)

    /**
     * Each branch casts fragment to the type its kind implies; a mismatched cast would throw
     * ClassCastException.
     */
    override fun createMediaItem(): MediaItem =
        when (kind) {
            0 -> {
                val frag = fragment as CalendarItemFragment
                AppLogger.logger.log("getMediaItem ${frag.url}")
                // A null url becomes an empty string before it is parsed.
                val raw = frag.url ?: ""
                // Links without an https scheme are forced to https.
                val uri = Uri.parse(raw)?.let { parsed ->
                    if (parsed.scheme.isNullOrBlank() ||
                        !parsed.scheme.equals("https", ignoreCase = true)
                    ) {
                        parsed.buildUpon().scheme("https").build()
                    } else {
                        parsed
                    }
                } ?: Uri.EMPTY
                MediaPlayerHost.buildMediaItem(uri.toString())
            }
            1 -> {
                val link = (fragment as CalendarVideoFragment).navArgs.link
                MediaPlayerHost.buildMediaItem(link)
            }
            else -> {
                val args = (fragment as LearnVideoFragment).videoArgsViewModel
                MediaPlayerHost.buildMediaItem((args as LearnVideoFragmentArgs).link)
            }
        }

    override fun getPlayerView(): PlayerView =
        when (kind) {
            0 -> {
                val f = fragment as CalendarItemFragment
                // Makes an existing player view visible; if playerView is null, the !! throws
                // NullPointerException.
                f.playerView?.apply { visibility = View.VISIBLE }!!
            }
            1 -> {
                val f = fragment as CalendarVideoFragment
                // binding!! throws if the fragment's binding is null when the player asks for its
                // view.
                f.binding!!.playerView
            }
            else -> {
                val f = fragment as LearnVideoFragment
                f.binding!!.playerView
            }
        }

    /**
     * Returns null for every kind, so no separate control view is supplied.
     */
    override fun getPlayerControlView(): PlayerControlView? =
        when (kind) {
            0 -> null
            1 -> null
            else -> null
        }

    override fun onControllerVisibilityChanged(visible: Boolean) {
        when (kind) {
            // The calendar item screen ignores changes in controller visibility.
            0 -> {
            }
            1 -> {
                // The action bar follows the controller only when the host activity is a
                // MagicMediaActivity; with any other activity, or with no action bar, nothing
                // happens.
                val activity = fragment.getActivity()
                if (activity is MagicMediaActivity) {
                    val actionBar = activity.supportActionBar
                    if (visible) actionBar?.show() else actionBar?.hide()
                }
            }
            else -> {
                val activity = fragment.getActivity()
                if (activity is MagicMediaActivity) {
                    val actionBar = activity.supportActionBar
                    if (visible) actionBar?.show() else actionBar?.hide()
                }
            }
        }
    }
}
