// Stands in for Coil 2's coil.size (Size and Dimension; Coil is not served): an image request's
// target size, each side a pixel count or undefined. ORIGINAL (both undefined) asks for the source size.
package coil.size

sealed class Dimension {
    data class Pixels(val px: Int) : Dimension() {
        init { require(px > 0) { "px must be > 0." } }
        override fun toString(): String = px.toString()
    }

    object Undefined : Dimension() {
        override fun toString(): String = "Dimension.Undefined"
    }
}

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
