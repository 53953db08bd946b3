// Stands in for Coil's Size, Dimension.Undefined and Scale under the names
// app.imageloading.ImageRequestHandler uses.
package app.imagesize

class Size2(val width: Any, val height: Any)

object Precision {
    /** Coil's Dimension.Undefined: a side the target leaves open. */
    @JvmField val undefined: Any = Precision
}

enum class ScaleType { FILL, FIT }
