// Stands in for Jetpack Compose (androidx.compose.ui.graphics.vector): ImageVector.Builder, its path
// nodes and the built image, under the readable names the decompiled icon builders use. Nothing is
// drawn here: the built image keeps its name, sizes and paths, and an Icon shows it by its name.
package app.vector

import androidx.compose.ui.graphics.vector.ImageVector

/** A path command of a vector path. */
sealed class PathCommand

data class MoveTo(val x: Float, val y: Float) : PathCommand()
data class CurveTo(val x: Float, val y: Float) : PathCommand()
data class RelativeCurveTo(val dx: Float, val dy: Float) : PathCommand()
data class HorizontalLineTo(val x: Float) : PathCommand()
data class RelativeHorizontalLineTo(val dx: Float) : PathCommand()

object ClosePath : PathCommand() {
    override fun toString(): String = "Close"
}

/** One filled path of the image. */
class VectorPath(val commands: List<Any?>, val fill: Any?)

/** The built image (ImageVector): the name, the sizes and the paths. */
class VectorImage(
    name: String,
    val defaultWidth: Float,
    val defaultHeight: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val tintColor: Long,
    val paths: List<VectorPath>
) : ImageVector(name)

/** The path defaults (PathData's empty path). */
object VectorDefaults {
    @JvmField
    val emptyPath: List<PathCommand> = emptyList()
}

/** ImageVector.Builder: the name, default size, viewport, tint and blend mode; paths are added in order. */
class VectorBuilder @JvmOverloads constructor(
    val name: String,
    val defaultWidth: Float,
    val defaultHeight: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val tintColor: Long = 0L,
    val tintBlendMode: Int = 0,
    val autoMirror: Boolean = false,
    @Suppress("UNUSED_PARAMETER") mask: Int = 0
) {
    private val paths = ArrayList<VectorPath>()
    private var built = false

    fun addPath(commands: List<Any?>, fill: Any?): VectorBuilder {
        check(!built) { "ImageVector.Builder is single use, create a new instance to create a new ImageVector" }
        paths.add(VectorPath(ArrayList(commands), fill))
        return this
    }

    fun build(): VectorImage {
        check(!built) { "ImageVector.Builder is single use, create a new instance to create a new ImageVector" }
        built = true
        return VectorImage(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, paths.toList())
    }

    companion object {
        /** addPath(builder, pathData, fill) as the decompiled icon builders call it. */
        @JvmStatic
        fun addPath(builder: VectorBuilder, commands: List<Any?>, fill: Any?): VectorBuilder = builder.addPath(commands, fill)
    }
}
