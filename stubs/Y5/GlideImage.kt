// Stands in for Glide's Compose integration (com.bumptech.glide.integration.compose) under its
// obfuscated package Y5: a_2.a is GlideImage, z_2 a Placeholder made from a painter, a_2.a_3 the
// default request transform. No image is loaded here: GlideImage records an Image node with the
// model and its content description (the failure placeholder's painter stands in for the picture).
@file:Suppress("ClassName")

package Y5

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.emitNode

/** placeholder(painter) */
open class z_2(@JvmField val painter: Painter?)

object a_2 {
    /** The identity request-builder transform. */
    @JvmField
    val a_3: (Any?) -> Any? = { it }

    /** GlideImage(model, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, loading, failure, requestBuilderTransform, transition) */
    @JvmStatic
    fun a(
        model: Any?, contentDescription: String?, modifier: o0.p_2, alignment: Any?, contentScale: Any?,
        alpha: Float, colorFilter: Any?, loading: z_2?, failure: z_2?, requestBuilderTransform: Any?,
        transition: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        emitNode("Image", modifier, {
            if (contentDescription != null) this.contentDescription = contentDescription
            properties["Model"] = model?.toString()
            properties["Painter"] = (failure?.painter ?: loading?.painter)?.toString()
        })
    }
}
