// Stands in for Compose's TextStyle, TextAlign and TextUnit as the compiled text content (app.fragments.ComposableContent)
// builds a style: PainterDescriptor(colour, font size, text align, defaults mask), IconDimension a TextAlign by its
// value (3 is Center), ColorValue a packed TextUnit that Java can construct (ui.unit.ColorValue is a Kotlin typealias
// of the value class TextUnit, which Java can neither name nor construct). Nothing is laid out or drawn.
package app.style

class ColorValue(@JvmField val packed: Long)

class IconDimension(@JvmField val value: Int)

class PainterDescriptor(
    @JvmField val color: app.paint.ColorPainter,
    @JvmField val fontSize: ColorValue,
    @JvmField val textAlign: IconDimension,
    @JvmField val defaults: Int,
)
