// Stands in for Jetpack Compose (androidx.compose.ui.layout): nothing is measured here; Layout
// records a node and runs its content, the layout callbacks never fire.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.IntSize

interface ContentScale {
    companion object {
        val Crop: ContentScale = object : ContentScale {}
        val Fit: ContentScale = object : ContentScale {}
        val FillBounds: ContentScale = object : ContentScale {}
        val FillWidth: ContentScale = object : ContentScale {}
        val FillHeight: ContentScale = object : ContentScale {}
        val Inside: ContentScale = object : ContentScale {}
        val None: ContentScale = object : ContentScale {}
    }
}

interface Measurable
interface MeasureResult

/** A measured child; its PlacementScope places children (nothing is placed here). */
abstract class Placeable {
    open class PlacementScope
}

interface MeasureScope : androidx.compose.ui.unit.Density {
    /** layout(width, height) { placement }: the size is kept, the placement block runs against a scope that places nothing. */
    fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<Any, Int> = emptyMap(),
        placementBlock: Placeable.PlacementScope.() -> Unit,
    ): MeasureResult = SizedMeasureResult(width, height).also { Placeable.PlacementScope().placementBlock() }
}

class SizedMeasureResult(val width: Int, val height: Int) : MeasureResult

fun interface MeasurePolicy {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: androidx.compose.ui.unit.Constraints): MeasureResult
}

interface LayoutCoordinates {
    val size: IntSize
}

@Composable
fun Layout(content: @Composable () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) {
    emitNode("Layout", modifier) { content() }
}

/** A layout with no children (a leaf, such as a painted image). */
@Composable
fun Layout(modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) {
    emitNode("Layout", modifier)
}

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier = this
fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier = this
