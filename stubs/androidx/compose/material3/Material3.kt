// Stands in for Jetpack Compose Material 3 (androidx.compose.material3): each component records a
// node with what it shows (text, content description) and what it does (click, value change,
// dismiss); colours, shapes and elevation are kept as values and not drawn.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.HostComposition
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@RequiresOptIn
annotation class ExperimentalMaterial3Api

private object RowScopeImpl : RowScope
private object ColumnScopeImpl : ColumnScope
private object BoxScopeImpl : BoxScope

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((Any) -> Unit)? = null,
    style: TextStyle = TextStyle.Default
) {
    // Only the string reaches the node; colour, font, alignment, line limits and style are
    // dropped, unlike Compose, which draws with them.
    emitNode("Text", modifier, { this.text = text })
}

@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default
) {
    emitNode("Text", modifier, { this.text = text.text })
}

class ButtonColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color, val disabledContentColor: Color)

object ButtonDefaults {
    val IconSize: Dp = 18.dp
    val IconSpacing: Dp = 8.dp
    val ContentPadding: PaddingValues = PaddingValues(24.dp, 8.dp, 24.dp, 8.dp)

    fun buttonColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified
    ): ButtonColors = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    fun textButtonColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified
    ): ButtonColors = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    fun outlinedButtonColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified
    ): ButtonColors = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    /**
     * Returns the default elevation itself, not a ButtonElevation as Material 3 does, and the
     * pressed and disabled values are dropped.
     */
    fun buttonElevation(defaultElevation: Dp = 0.dp, pressedElevation: Dp = 0.dp, disabledElevation: Dp = 0.dp): Any = defaultElevation
}

/**
 * Shape, colours, elevation, border and content padding never reach this helper, so every button
 * kind differs only by its node name.
 */
private fun button(kind: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: RowScope.() -> Unit) {
    emitNode(kind, modifier, {
        this.onClick = onClick
        this.enabled = enabled
        role = "Button"
    }) { RowScopeImpl.content() }
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit
) = button("Button", onClick, modifier, enabled, content)

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit
) = button("TextButton", onClick, modifier, enabled, content)

@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit
) = button("OutlinedButton", onClick, modifier, enabled, content)

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit
) {
    emitNode("IconButton", modifier, {
        this.onClick = onClick
        this.enabled = enabled
        role = "Button"
    }) { content() }
}

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    emitNode("Icon", modifier, {
        if (contentDescription != null) this.contentDescription = contentDescription
        // The painter is recorded by its toString text and the tint is ignored.
        properties["Painter"] = painter.toString()
    })
}

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    emitNode("Icon", modifier, {
        if (contentDescription != null) this.contentDescription = contentDescription
        properties["Painter"] = imageVector.name
    })
}

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    strokeWidth: Dp = 4.dp,
    trackColor: Color = Color.Unspecified,
    strokeCap: Any? = null
) {
    emitNode("CircularProgressIndicator", modifier)
}

@Composable
fun LinearProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, trackColor: Color = Color.Unspecified) {
    emitNode("LinearProgressIndicator", modifier)
}

@Composable
fun Tab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    selectedContentColor: Color = Color.Unspecified,
    unselectedContentColor: Color = Color.Unspecified,
    interactionSource: MutableInteractionSource? = null
) {
    emitNode("Tab", modifier, {
        this.onClick = onClick
        this.selected = selected
        this.enabled = enabled
        role = "Tab"
    }) {
        icon?.invoke()
        text?.invoke()
    }
}

/** The decompiled form of Tab (colours as longs, the composer and changed flags last). */
fun Tab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    text: Function2<*, *, *>?,
    icon: Function2<*, *, *>?,
    selectedContentColor: Long,
    unselectedContentColor: Long,
    interactionSource: MutableInteractionSource?,
    composer: Composer,
    changed: Int
) {
    // Unlike the Tab above, this form never sets enabled on its node, and the colour longs are
    // ignored.
    emitNode("Tab", modifier, {
        this.onClick = onClick
        this.selected = selected
        role = "Tab"
    }) {
        if (icon != null) HostComposition.invokeContent(icon, composer)
        if (text != null) HostComposition.invokeContent(text, composer)
    }
}

@Composable
fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    indicator: Any? = null,
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit
) {
    // The divider and indicator are never composed and selectedTabIndex is ignored; each Tab
    // carries its own selected flag.
    emitNode("TabRow", modifier) { tabs() }
}

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: MutableInteractionSource? = null
) {
    emitNode("Switch", modifier, {
        this.checked = checked
        this.enabled = enabled
        role = "Switch"
        if (onCheckedChange != null) {
            onClick = { onCheckedChange(!checked) }
            @Suppress("UNCHECKED_CAST")
            onValueChange = { v -> onCheckedChange(v as Boolean) }
        }
    })
}

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: MutableInteractionSource? = null
) {
    emitNode("Checkbox", modifier, {
        this.checked = checked
        this.enabled = enabled
        role = "Checkbox"
        if (onCheckedChange != null) onClick = { onCheckedChange(!checked) }
    })
}

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE
) {
    emitNode("TextField", modifier, {
        editableText = value
        this.enabled = enabled
        if (!readOnly) this.onValueChange = { v -> onValueChange(v.toString()) }
    }) {
        // Label, placeholder, icons and supporting text are all composed whatever the value,
        // whereas Material 3 shows the placeholder only while the field is empty; isError,
        // singleLine and maxLines are ignored.
        label?.invoke()
        placeholder?.invoke()
        leadingIcon?.invoke()
        trailingIcon?.invoke()
        supportingText?.invoke()
    }
}

/**
 * Records a plain TextField node, so outlined and filled fields look the same in the tree.
 */
@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE
) = TextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, supportingText, isError, singleLine, maxLines)

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: Any? = null,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    contentWindowInsets: Any? = null,
    content: @Composable (PaddingValues) -> Unit
) {
    emitNode("Scaffold", modifier) {
        emitNode("TopBar") { topBar() }
        // Content always gets zero padding here, while Material 3 Scaffold passes the space taken
        // by the top and bottom bars.
        emitNode("Content") { content(PaddingValues(0.dp)) }
        emitNode("BottomBar") { bottomBar() }
        emitNode("Snackbar") { snackbarHost() }
        emitNode("Fab") { floatingActionButton() }
    }
}

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    emitNode("Surface", modifier) { content() }
}

@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    colors: Any? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    emitNode("Card", modifier) { ColumnScopeImpl.content() }
}

@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color.Unspecified) {
    emitNode("Divider", modifier)
}

class ColorScheme(val primary: Color = Color.Unspecified, val onPrimary: Color = Color.Unspecified, val background: Color = Color.Unspecified, val surface: Color = Color.Unspecified)
class Typography(val bodyLarge: TextStyle = TextStyle.Default, val bodyMedium: TextStyle = TextStyle.Default, val bodySmall: TextStyle = TextStyle.Default, val titleLarge: TextStyle = TextStyle.Default, val titleMedium: TextStyle = TextStyle.Default, val labelLarge: TextStyle = TextStyle.Default)
class Shapes

/**
 * Each read builds fresh defaults, so values passed to the MaterialTheme function below never show
 * here, unlike Compose.
 */
object MaterialTheme {
    val colorScheme: ColorScheme get() = ColorScheme()
    val typography: Typography get() = Typography()
    val shapes: Shapes get() = Shapes()
}

@Composable
fun MaterialTheme(colorScheme: ColorScheme = ColorScheme(), shapes: Shapes = Shapes(), typography: Typography = Typography(), content: @Composable () -> Unit) =
    content()

enum class SwipeToDismissBoxValue { StartToEnd, EndToStart, Settled }

class SwipeToDismissBoxState(initialValue: SwipeToDismissBoxValue, val confirmValueChange: (SwipeToDismissBoxValue) -> Boolean) {
    private val value = mutableStateOf(initialValue)
    val currentValue: SwipeToDismissBoxValue get() = value.value
    val targetValue: SwipeToDismissBoxValue get() = value.value
    val dismissDirection: SwipeToDismissBoxValue get() = value.value
    /** The fraction of the swipe from currentValue to targetValue: a swipe here settles at once, so always 1. */
    val progress: Float get() = 1f

    /** A swipe to [target]: kept when the confirm callback agrees. */
    fun swipe(target: SwipeToDismissBoxValue): Boolean {
        if (!confirmValueChange(target)) return false
        value.value = target
        return true
    }

    /**
     * Sets Settled at once, with no animation as in Material 3.
     */
    suspend fun reset() {
        value.value = SwipeToDismissBoxValue.Settled
    }

    suspend fun dismiss(direction: SwipeToDismissBoxValue) {
        swipe(direction)
    }
}

/**
 * positionalThreshold is ignored, as no drag runs here.
 */
fun rememberSwipeToDismissBoxState(
    initialValue: SwipeToDismissBoxValue = SwipeToDismissBoxValue.Settled,
    confirmValueChange: (SwipeToDismissBoxValue) -> Boolean = { true },
    positionalThreshold: ((Float) -> Float)? = null
): SwipeToDismissBoxState = remember { SwipeToDismissBoxState(initialValue, confirmValueChange) }

@Composable
fun SwipeToDismissBox(
    state: SwipeToDismissBoxState,
    backgroundContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    enableDismissFromStartToEnd: Boolean = true,
    enableDismissFromEndToStart: Boolean = true,
    gesturesEnabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    emitNode("SwipeToDismissBox", modifier, {
        // A dismiss swipes toward EndToStart when that direction is enabled, else StartToEnd,
        // whatever gesturesEnabled says, and the confirm callback may refuse it.
        onDismiss = { state.swipe(if (enableDismissFromEndToStart) SwipeToDismissBoxValue.EndToStart else SwipeToDismissBoxValue.StartToEnd) }
    }) { RowScopeImpl.content() }
}
