package listslots

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.listing.ProductCardTracker

/**
 * The product list's last slot (the body of a composable lambda: composer, changed): the space
 * below the last card. [kind] is the list it ends (2 the column, 3 the grid); the card handler
 * and the card mapper are the list's own, kept with it.
 */
class ProductListFooter(val viewModel: ProductCardTracker, val mapper: Any?, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Spacer(Modifier.height(24.dp))
    }
}
