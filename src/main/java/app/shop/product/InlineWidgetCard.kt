package app.shop.product

import com.elvalin.common.domain.ImageData
import com.elvalin.utils.magic.HrefTarget

/**
 * An image block the backend places among a listing's products: [position] is the index it goes
 * in at; it is shown only when it has an image.
 */
class InlineWidgetCard(
    val image: ImageData?,
    val imageLandscape: ImageData?,
    val target: HrefTarget?,
    val position: Int,
    val featureKey: String?,
    val cta: String?,
    val ctaType: String?,
) : ProductOptions() {
    override fun getQuantity(): Int = position

    override fun isSoldOut(): Boolean = image != null

    override fun getTag(): HrefTarget? = target

    /** What the block says to accessibility: its image's alt text. */
    val label: String? get() = image?.alt
}
