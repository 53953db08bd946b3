// Stands in for Compose's painter of a drawable resource under the name app.painter.ImageTarget (what
// app.resources.BuiltinSerializers.painterResource answers): the resource's id and entry name; nothing is drawn.
package app.painter

class ImageTarget(@JvmField val resId: Int, @JvmField val name: String?) : androidx.compose.ui.graphics.painter.Painter() {
    override fun toString(): String = "Painter(${name ?: resId})"
}
