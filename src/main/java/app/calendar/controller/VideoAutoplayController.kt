/*
 * Keeps at most one video playing among the registered holders of a RecyclerView, chosen again on
 * each scroll. updatePlayback keeps the current primary while it is at least half visible, unless
 * another holder that is at least half visible shows strictly more area. On a switch it pauses the
 * old primary and starts or arms the new one. Lifecycle pause and stop release the playing
 * players, stop scroll updates and set wasPaused. Resume sets the players up again with autoPlay
 * and recomputes. Destroy also empties both sets.
 */
package app.calendar.controller

import androidx.media3.common.Player as A0_2
import P2.B_2
import android.graphics.Rect
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.recycler.PlayerEventListener as VideoPlayerListener
import app.recycler.VideoViewHolder
import logging.AppLogger

class VideoAutoplayController(
    val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener(), DefaultLifecycleObserver {

    /**
     * Candidates for playback. Iteration order breaks ties, since a later holder needs strictly
     * more visible area to win.
     */
    val holders: MutableSet<VideoViewHolder> = LinkedHashSet()

    /**
     * After updatePlayback it holds at most one holder, and the primary is read as its first
     * element.
     */
    val playingHolders: MutableSet<VideoViewHolder> = LinkedHashSet()

    /**
     * Lets onResume rebuild players only after a pause. onDestroy clears it, so a later resume
     * does nothing.
     */
    var wasPaused: Boolean = false

    fun pause() {
        // playingHolders is not cleared here, so onResume can set up the same holder again.
        playingHolders.forEach { holder ->
            holder.getPlayer()
                ?.releasePlayer()
        }
        recyclerView.removeOnScrollListener(this)
        wasPaused = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        AppLogger.log("onResume")
        if (wasPaused) {
            wasPaused = false
            playingHolders.forEach { holder ->
                holder.getPlayer()
                    ?.let { player ->
                        player.setupPlayer()
                        (player.playerListener as VideoPlayerListener).autoPlay = true
                    }
            }
            recyclerView.j(this)
            updatePlayback()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        AppLogger.log("onPause")
        pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AppLogger.log("onDestroy")
        pause()
        wasPaused = false
        playingHolders.clear()
        holders.clear()
    }

    override fun onStop(owner: LifecycleOwner) {
        AppLogger.log("onStop")
        pause()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        updatePlayback()
    }

    fun updatePlayback() {
        val prevPrimary = playingHolders.firstOrNull()
        // With no candidates nothing changes, not even a primary that has scrolled out of view.
        if (holders.isEmpty()) {
            return
        }
        // Starts as the primary's visible rect, or empty when there is no primary or it is less
        // than half visible, so any qualifying holder can win.
        val maxVideoVisibleGeometry = Rect()
        val primaryView = prevPrimary?.playerView()
        // For example, a 1000x500 primary showing a 1000x300 rect has a ratio of 0.6, so it stays
        // and sets the area to beat at 300000. A fully visible 1000x500 holder, with 500000, would
        // replace it.
        val primaryVisible = primaryView != null &&
            primaryView.getLocalVisibleRect(maxVideoVisibleGeometry) &&
            primaryView.width * primaryView.height > 0 &&
            (maxVideoVisibleGeometry.width() * maxVideoVisibleGeometry.height()).toFloat() /
                (primaryView.width * primaryView.height) >= 0.5f
        if (!primaryVisible) {
            maxVideoVisibleGeometry.setEmpty()
        }

        val otherRect = Rect()
        var maxVideoVisibleHolder = if (primaryVisible) prevPrimary else null

        for (holder in holders) {
            var newVideoVisible = 0
            val playerView = holder.playerView()
            // The primary is skipped here, as are holders that have no view or no visible part.
            if ((playerView != null) && (holder != prevPrimary) && playerView.getLocalVisibleRect(
                    otherRect
                )
            ) {
                val phFullSize = playerView.width * playerView.height
                val newVideoVisibleGeometry: Rect?
                if (phFullSize > 0) {
                    newVideoVisibleGeometry = otherRect
                } else {
                    newVideoVisibleGeometry = null
                }
                if (newVideoVisibleGeometry != null) {
                    val visibleArea =
                        newVideoVisibleGeometry.width() * newVideoVisibleGeometry.height()
                    val ratio = visibleArea.toFloat() / phFullSize
                    // only videos that are at least half visible compete
                    val _newVideoVisibleGeometry = if (ratio >= 0.5f) {
                        newVideoVisibleGeometry
                    } else {
                        null
                    }
                    if (_newVideoVisibleGeometry != null) {
                        newVideoVisible =
                            _newVideoVisibleGeometry.width() * _newVideoVisibleGeometry.height()
                    }
                }
                // Holders under half visible keep newVideoVisible at 0, so they never win, even
                // against an empty baseline.
                if (newVideoVisible
                    > maxVideoVisibleGeometry.width() * maxVideoVisibleGeometry.height()
                ) {
                    maxVideoVisibleGeometry.set(otherRect)
                    maxVideoVisibleHolder = holder
                }
            }
        }

        // Switches only when a different holder won or none qualifies. The old primary is paused
        // and playingHolders ends with exactly the new one, or empty.
        if (maxVideoVisibleHolder != prevPrimary) {
            prevPrimary?.let {
                it.pausePlayback()
                AppLogger.log("Pause video for ${it.url}")
            }
            playingHolders.clear()
            if (maxVideoVisibleHolder == null) {
                return
            }
            playingHolders.add(maxVideoVisibleHolder)
            // No inner player means setupPlayer with autoPlay, state 3 acts at once, and any
            // other state just sets autoPlay.
            maxVideoVisibleHolder.getPlayer()?.let { player ->
                run { val exoPlayer = player.player
                    if (player.player == null) {
                        player.setupPlayer()
                        (player.playerListener as VideoPlayerListener).autoPlay = true
                    } else if (
                        // 3 is the ready playback state
                        (exoPlayer as B_2).Y2() == 3
                    ) {
                        (exoPlayer as A0_2).play()
                    } else {
                        (player.playerListener as VideoPlayerListener).autoPlay = true
                    }
                }
            }
            AppLogger.log("Play video for ${maxVideoVisibleHolder.url}")

        }

    }


}
