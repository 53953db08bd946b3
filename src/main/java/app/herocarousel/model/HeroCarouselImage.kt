package app.herocarousel.model

import com.elvalin.common.domain.ImageData
import com.elvalin.utils.magic.HrefTarget

/**
 * Both image and href are nullable, so a slide may have neither.
 */
data class HeroCarouselImage(
    val _id: String,
    val image: ImageData?,
    val href: HrefTarget?
    /** The analytics event a shown slide sends (HeroImageLoader); the hero data carry none, so null. */
    , val event: of.c_2? = null
)
