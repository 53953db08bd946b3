// Stands in for Compose UI's dimensionResource under the tree's readable name (dimens.Dimensions.dimension,
// composer first): the dimension resource in dp, read through the host view's context.
package dimens

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

object Dimensions {
    @JvmStatic
    fun dimension(composer: Composer, id: Int): Dp = dimensionResource(id)
}
