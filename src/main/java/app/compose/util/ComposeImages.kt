package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.elvalin.common.domain.ImageData

/** [ProductImage] with its default content scale, as RenteRelContent calls it (image, modifier). */
object ComposeImages {
    @Composable
    fun PainterImage(image: ImageData?, modifier: o0.p_2) {
        ProductImage(image, modifier, null, currentComposer, 0, 4)
    }
}
