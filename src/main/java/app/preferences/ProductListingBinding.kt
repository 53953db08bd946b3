package app.preferences

import app.mapper.ImageMapper
import app.model.HrefDataFactory
import app.shop.product.InlineWidgetCard
import com.elvalin.mothership.model.ImageBlockInlineWidget
import com.elvalin.mothership.model.InlineWidget

/** Maps a listing's inline widget (an image block) to the card shown among the products, its link read for [country]. */
class ProductListingBinding {
    var country: String = "UK"
    private val imageMapper = ImageMapper()

    /** A widget without a position goes at the end (position -1). */
    fun mapWidget(widget: InlineWidget): InlineWidgetCard {
        val block = widget as? ImageBlockInlineWidget
        return InlineWidgetCard(
            image = block?.image?.let { imageMapper.mapImage(it) },
            imageLandscape = block?.imageLandscape?.let { imageMapper.mapImage(it) },
            target = block?.target?.let { HrefDataFactory.parseHref(country, it.href) },
            position = block?.position ?: -1,
            featureKey = block?.featureKey,
            cta = block?.cta,
            ctaType = block?.ctaType,
        )
    }
}
