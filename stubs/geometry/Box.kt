// Stand-in for AndroidSVG's SVG.Box under the alias package geometry: a rectangle by its left, top,
// width and height.
package geometry

data class Box(@JvmField val minX: Float, @JvmField val minY: Float, @JvmField val width: Float, @JvmField val height: Float)
