package app.shop.productcard

import android.view.View
import androidx.media3.ui.PlayerView
import app.recycler.VideoViewHolder
import app.shop.product.ProductOptions
import app.shop.product.VideoItem

/**
 * The row of a video block: a muted player that does not start by itself. When the row is shown
 * the adapter sets [state] to 1 and leaves in [listener] what starts the video; [clearAnimationFlag]
 * undoes that when the row leaves the screen and stops the video.
 */
class ProductVideoHolder(itemView: View, private val player: PlayerView) :
    VideoViewHolder(itemView), ProductOptionsHolder {

    override var card: ProductOptions? = null

    /** 1 while the row is on screen and ready to play, else 0. */
    var state: Int = 0

    /** What starts the video (set while the row is on screen). */
    var listener: (() -> Unit)? = null

    override fun playerView(): PlayerView? = player

    /** The video's link becomes the player's source. */
    override fun bindContent() {
        url = (card as? VideoItem)?.video?.videoSrc.orEmpty()
    }

    /** Sets up the player on [item]'s link and starts it. */
    fun playVideo(item: VideoItem) {
        url = item.video?.videoSrc.orEmpty()
        val videoPlayer = getPlayer() ?: return
        videoPlayer.setupPlayer()
        player.player?.play()
    }

    fun clearAnimationFlag() {
        state = 0
        listener = null
        pausePlayback()
    }
}
