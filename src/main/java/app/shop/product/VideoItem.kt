package app.shop.product

import com.elvalin.common.domain.VideoData
import com.elvalin.utils.magic.HrefTarget

/**
 * A video block placed among a carousel's or listing's products: [video] is what plays, [target]
 * where a tap leads and [position] the index it goes in at.
 */
class VideoItem(
    val video: VideoData?,
    val target: HrefTarget?,
    val position: Int,
) : ProductOptions() {
    override fun getQuantity(): Int = position

    override fun isSoldOut(): Boolean = video?.videoSrc.isNullOrBlank()

    override fun getTag(): HrefTarget? = target

    /** What the block says to accessibility: its video's title. */
    val label: String? get() = video?.title
}
