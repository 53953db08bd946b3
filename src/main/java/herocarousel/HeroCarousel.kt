package herocarousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.herocarousel.model.HeroCarouselImage
import image.NetworkImage
import imagestyle.CarouselImageStyle
import services.AppServices

/**
 * The shop landing's hero carousel in the decompiled call form (modifier, on image click, images,
 * services, image style, composer, changed): one image per HeroCarouselImage in a row; tapping an
 * image hands it to [onClick].
 */
object HeroCarousel {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(
        modifier: Modifier,
        onClick: Function1<*, *>,
        images: List<*>,
        services: AppServices,
        style: CarouselImageStyle,
        composer: Any?,
        changed: Int,
    ) {
        val click = onClick as (Any?) -> Any?
        LazyRow(modifier.testTag("hero_carousel")) {
            items(images.size) { index ->
                val image = images[index] as HeroCarouselImage
                NetworkImage(
                    image.image?.imageSource,
                    image.image?.alt,
                    Modifier.testTag("hero_image").clickable { click(image) },
                )
            }
        }
    }
}
