// Stands in for Jetpack Compose (androidx.compose.foundation): clickable records its handler on the
// node; background, border and scrolling do nothing visible; Image records a node with its content
// description.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

/** Gives the node it is set on a click handler (and a long-click one). */
class ClickableElement(
    val enabled: Boolean,
    val role: Role?,
    val onLongClick: (() -> Unit)?,
    val onClick: () -> Unit
) : o0.p_2.Element {
    override fun applyTo(node: LayoutNode) {
        node.onClick = onClick
        if (onLongClick != null) node.onLongClick = onLongClick
        if (!enabled) node.enabled = false
        if (role != null) node.role = role.name
    }

    override fun toString(): String = "Clickable"
}

fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = this.then(ClickableElement(enabled, role, null, onClick))

fun Modifier.clickable(
    interactionSource: MutableInteractionSource?,
    indication: Any?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = this.then(ClickableElement(enabled, role, null, onClick))

/**
 * onDoubleClick and both labels are dropped here, while Compose fires a double-click handler and
 * reports the labels to accessibility.
 */
fun Modifier.combinedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit
): Modifier = this.then(ClickableElement(enabled, role, onLongClick, onClick))

/**
 * These return the modifier unchanged, so nothing is drawn or scrolled, unlike Compose.
 */
fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = this
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = this
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = this
fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = this
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false): Modifier = this
fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false): Modifier = this
fun Modifier.focusable(enabled: Boolean = true, interactionSource: MutableInteractionSource? = null): Modifier = this

class BorderStroke(val width: Dp, val brush: Brush) {
    constructor(width: Dp, color: Color) : this(width, androidx.compose.ui.graphics.SolidColorBrush(color))
}

class ScrollState(initial: Int) {
    private val state = mutableIntStateOf(initial)
    val value: Int get() = state.intValue
    var maxValue: Int = Int.MAX_VALUE
    val isScrollInProgress: Boolean get() = false
    /**
     * Always false here, while Compose answers whether value is below maxValue.
     */
    val canScrollForward: Boolean get() = false
    val canScrollBackward: Boolean get() = value > 0
    /**
     * Sets the value as given, without the clamping to 0..maxValue that Compose applies.
     */
    suspend fun scrollTo(value: Int) {
        state.intValue = value
    }
    suspend fun animateScrollTo(value: Int, animationSpec: Any? = null) {
        state.intValue = value
    }
}

fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {
    emitNode("Image", modifier, {
        if (contentDescription != null) this.contentDescription = contentDescription
        properties["Painter"] = painter.toString()
    })
}

@Composable
fun Canvas(modifier: Modifier, onDraw: Any.() -> Unit) {
    // onDraw is never called here, so nothing in it runs, unlike Compose's Canvas.
    emitNode("Canvas", modifier)
}
