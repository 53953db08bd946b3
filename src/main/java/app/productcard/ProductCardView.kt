/*
 * Draws a full-width product card that pins the model's title to its top-start corner and reports
 * each click to the tracker with the card's list position. The card also gets an accessibility
 * description from the title and a test tag built from the index. A separate composable shows an
 * image at a fixed small size.
 */
package app.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.image.AsyncImage
import app.shop.ProductCardModel
import app.shop.listing.ProductCardTracker
import androidx.compose.ui.platform.testTag as withTestTag
import app.theme.AppColors.cardBackground as CardBackground
import click.debounceClick
import com.elvalin.common.domain.ImageData

/**
 * A product card laid out with a ConstraintLayout. A click on the card is
 * reported to [tracking] together with its position in the list.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    productCardData: ProductCardModel,
    index: Int,
    tracking: ProductCardTracker
) {
    // Read here during composition because the click lambda is not composable and cannot read the
    // composition local itself.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Test tags differ per position, so index 3 gives ProductCardItem_3.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = CardBackground)
            .clickable(onClick = debounceClick {
                // Passes the model, its list position and the captured lifecycle owner, with null
                // as the last argument.
                tracking.trackProductClick(productCardData, index, lifecycleOwner, null)
            })
            .semantics { contentDescription = productCardData.title }
            .withTestTag("ProductCardItem_$index")
    ) {
        val titleRef = createRef()
        Text(
            text = productCardData.title,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        )
    }
}

@Composable
fun ProductImage(
    item: ImageData
) {
    // Loads the image source asynchronously into a fixed 20 dp square and crops it to fill that
    // square.
    AsyncImage(
        model = item.imageSource,
        contentDescription = item.title,
        modifier = Modifier.size(20.dp),
        contentScale = ContentScale.Crop
    )
}
