package shopscreen

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.shop.ProductListingData
import androidx.compose.ui.platform.testTag
import herocarousel.HeroCarousel
import imagestyle.CarouselImageStyle
import services.AppServices
import shop.landing.CarouselSection
import shop.landing.ShopLandingController

/**
 * The shop landing list in the decompiled call form (context, sections, list state, controller,
 * on hero image click, services, view-all listener factory, on category click, composer, changed):
 * the sections one under another in [listState]; a hero carousel section draws its images, whose
 * taps go to [onHeroImageClicked], and a product list its title.
 */
object ShopLandingScreen {
    @JvmStatic
    fun render(
        context: Context,
        sections: List<*>,
        listState: LazyListState,
        controller: ShopLandingController,
        onHeroImageClicked: Function1<*, *>,
        services: AppServices,
        createListener: Function1<*, *>,
        onCategoryClicked: Function1<*, *>,
        composer: Any?,
        changed: Int,
    ) {
        LazyColumn(Modifier.testTag("shop_landing"), state = listState) {
            items(sections.size) { index ->
                val section = sections[index]
                if (section is CarouselSection) {
                    HeroCarousel.render(Modifier, onHeroImageClicked, section.items, services, CarouselImageStyle(2131166130, 2), composer, 0)
                } else if (section is ProductListingData) {
                    Text(section.title, Modifier.testTag("product_list"))
                }
            }
        }
    }
}
