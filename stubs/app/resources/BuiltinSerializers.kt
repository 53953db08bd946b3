// Stands in for Compose's painterResource (androidx.compose.ui.res) in its compiled form (id, composer,
// changed flags) under the name app.resources.BuiltinSerializers: the resource is named through the host
// view's context, as the Compose stand-in's painterResource does.
package app.resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.ResourcePainter

object BuiltinSerializers {
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, changed: Int): app.painter.ImageTarget =
        app.painter.ImageTarget(id, (androidx.compose.ui.res.painterResource(id) as? ResourcePainter)?.name)
}
