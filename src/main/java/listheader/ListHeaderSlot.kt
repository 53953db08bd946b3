package listheader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.product.ProductCategory
import image.NetworkImage

/**
 * A product list's header slot (the body of a composable lambda: composer, changed). [kind] is the
 * slot the list builds (4: the page's hero links); [links] are the listing's categories, drawn
 * as a row of image and title, none when the page has none.
 */
class ListHeaderSlot(val kind: Int, val links: List<*>?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val categories = links?.filterIsInstance<ProductCategory>().orEmpty()
        if (categories.isEmpty()) return
        LazyRow(Modifier.testTag("PLP_hero_links")) {
            items(categories) { category ->
                Column(Modifier.padding(8.dp)) {
                    NetworkImage(category.imageData?.imageSource, category.title, Modifier.size(64.dp), ContentScale.Crop)
                    Text(category.title.orEmpty())
                }
            }
        }
    }
}
