package productcard

import androidx.compose.runtime.Composer
import com.elvalin.common.domain.ImageData

/** The product tile's shade swatches (app.scaffold.ScaffoldLambda's swatch row). */
object Swatches {
    /** One swatch in its compiled form (image, composer, changed): the swatch image, app.productcard.ProductImage. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Swatch(item: ImageData, composer: Composer, changed: Int) = app.productcard.ProductImage(item)
}
