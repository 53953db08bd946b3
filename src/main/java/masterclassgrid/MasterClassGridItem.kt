package masterclassgrid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import app.content.MasterclassData
import app.content.MasterclassResult
import app.shop.LiveBannerTracker
import app.shop.listing.CountLabelContent

/**
 * The product grid's first, full-width item (the body of a composable lambda: composer,
 * changed): the upcoming masterclass's banner, when the result is one with a title and a link,
 * above the count of products. A tap hands the title and link to [onPromoClick] and sends the
 * banner's content.select event; the banner reads "live" once the start time has passed.
 */
class MasterClassGridItem(
    val masterClassData: MasterclassResult,
    val promoItem: LiveBannerTracker?,
    val onPromoClick: Function2<*, *, *>?,
    val itemCount: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val data = masterClassData as? MasterclassData
        val title = data?.title
        val link = data?.masterclassUrl
        if (title != null && link != null) {
            val owner = LocalLifecycleOwner.current
            val isLive = data.startDateTime?.let { it <= System.currentTimeMillis() } ?: false
            Row(Modifier.fillMaxWidth().testTag("PLP_masterclass_banner").clickable {
                (onPromoClick as Function2<Any?, Any?, Any?>?)?.invoke(title, link)
                promoItem?.sendLiveBanner("content.select", title, isLive, owner)
            }) {
                Text(title)
            }
        }
        CountLabelContent(itemCount).invoke(composer, 0)
    }
}
