/*
 * Base holder for calendar feed cards that may host video. Subclasses bind a model and may load
 * images, and any card that exposes a player view and a non-blank video URL can be detached from
 * the autoplay controller.
 */
package app.calendar.card

import android.view.View
import app.calendar.controller.VideoAutoplayController
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel
import app.recycler.VideoViewHolder
import logging.AppLogger
import androidx.media3.ui.PlayerView

abstract class VideoCardHolder(view: View) : VideoViewHolder(view) {
    override fun playerView(): PlayerView? = null

    /**
     * Does nothing unless a controller is given, a player view exists and videoUrl is non-blank.
     * For example, an image-only card gets a null playerView and returns at once.
     */
    open fun detachVideo(cardVideoController: VideoAutoplayController?) {
        if (cardVideoController != null) {
            val view = this.playerView() ?: return
            if (!this.videoUrl.isBlank()) {
                // Unregister this holder from the controller and drop it from the current selection
                synchronized(cardVideoController) {
                    // Holder removal, player release, deselection and the playback update all run
                    // while holding the controller's monitor.
                    val removed = cardVideoController.holders.remove(this)
                    val logger = AppLogger.tree
                    logger.debug("detachHolder holder " + cardVideoController.holders.size + " deleted " + removed)
                    this.releasePlayer()
                    logger.debug("onHolderDetached deselect current holder " + cardVideoController.playingHolders.remove(this))
                    // Once no holder remains, the controller stops listening to scroll events on
                    // its recycler view.
                    if (cardVideoController.holders.isEmpty()) {
                        cardVideoController.recyclerView.removeOnScrollListener(cardVideoController)
                    }
                    cardVideoController.updatePlayback()
                }
                // View.GONE
                view.visibility = 8
            }
        }
    }

    abstract fun bind(type: CalendarType, model: CalendarCardDataModel)

    open fun loadImage() {}

    /** The feed calls this 500 ms after the card is attached, with its position then; the base card tracks nothing. */
    open fun trackEvent(position: Int) {}
}
