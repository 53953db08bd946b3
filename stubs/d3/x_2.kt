// Stands in for the holder class the code names d3.x_2: one wrapped value a (Compose's
// DragAndDropEvent wrapping the platform DragEvent, and a media3 provider wrapper built the same way).
@file:Suppress("ClassName")

package d3

class x_2(@JvmField val a: Any?)
