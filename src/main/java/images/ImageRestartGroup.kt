package images

import app.compose.util.ProductImage
import com.elvalin.common.domain.ImageData

/** ProductImage's restart lambda (kind 5): runs it again alone with the arguments it captured. */
class ImageRestartGroup(
    val data: ImageData?,
    val modifier: o0.p_2,
    val contentScale: L0.j?,
    val changed: Int,
    val defaults: Int,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        ProductImage(data, modifier, contentScale, composer as b0.l_2, b0.b_2.z(changed or 1), defaults)
    }
}
