/*
 * Gathers standalone helpers. They turn Compose text units into Android spans and pixels, build
 * Compose pieces for list headers, action buttons, error messages and product cards, load
 * drawables, draw graphics layers in software, check a component graph for cycles, run broadcast
 * work in a coroutine, decode a token payload into maps, format strings leniently, and extend Ktor
 * attributes and channels. The composables nest: ListHeader picks HeaderSection or ContentBlock,
 * these combine ProductImage, NetworkText and ListItemRow, and IconRow adds an optional trailing
 * action. decodeJwtPayload hands its parsed object to jsonObjectToMap, which recurses together
 * with jsonArrayToList. Apart from the themedDrawableEnabled switch that getDrawableCompat reads
 * and clears, the functions share no state.
 */
package app.ui.util

import action.PrimaryButton
import android.content.BroadcastReceiver
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.collection.ArrayMap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.button.ButtonBaseData
import app.ui.button.ButtonState
import click.debounceClick
import com.bumptech.glide.e_2
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.content.ThemeData
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import com.google.android.gms.common.internal.Preconditions
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dependencies.Component
import dependencies.ComponentNode
import dependencies.Dep
import dependencies.DependencyCycleException
import image.NetworkImage
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.io.readAtMostTo
import label.SubtitleText
import app.media.list.ListHeaderData
import org.json.JSONArray
import org.json.JSONObject
import preferences.PreferenceKey
import app.enums.Alignment as TextStyleType
import text.DefaultText
import app.style.Colors
import theme.ThemeSettings
import app.prefs.sync.ThemeUiMapper
import video.VideoItemContent
import video.VideoItemData
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

/**
 * Converts a line height into pixels relative to the surrounding font size. Em values multiply the
 * font size, and sp values convert directly unless the font scale exceeds 1.05. Above that, sp is
 * first turned into a multiple of the context font size: if a 40px context font converts to 10sp,
 * a 20sp line height is 2 times the font, giving 80px. Any other unit yields NaN.
 */
fun textUnitToPx(lineHeight: TextUnit, contextFontSize: Float, density: Density): Float {
    val unitType = lineHeight.type
    val value: Float
    if (unitType == TextUnitType.Sp) {
        // Without non-linear font scaling the sp value converts directly
        if (!(density.fontScale > 1.05)) {
            // This result is the plain sp-to-px conversion; contextFontSize is not used here.
            return with(density) { lineHeight.toPx() }
        }
        val fontSizeSp = with(density) { contextFontSize.toSp() }
        // Ratio of line height to font size, both in sp, so the line keeps the same proportion to
        // the scaled font.
        value = lineHeight.value / fontSizeSp.value
    } else {
        if (unitType != TextUnitType.Em) {
            // Unspecified and other units have no pixel value, so callers get NaN rather than a
            // number.
            return Float.NaN
        }
        // An em value is already a multiple of the font size, e.g. 1.5em over a 40px font gives
        // 60px.
        value = lineHeight.value
    }
    return value * contextFontSize
}

/**
 * Colours the range only when a colour is given; Color.Unspecified adds no span. The
 * exclusive-exclusive flag keeps text inserted at either end of the range from taking the colour.
 */
fun setColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
    if (color != Color.Unspecified) {
        spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Sp sizes become an absolute pixel size, rounded to the nearest pixel and passed with dip false
 * so the span does not scale them again. Em sizes become a factor of the surrounding size, and
 * other units add no span.
 */
fun setFontSizeSpan(spannable: Spannable, fontSize: TextUnit, density: Density, start: Int, end: Int) {
    val unitType = fontSize.type
    if (unitType == TextUnitType.Sp) {
        spannable.setSpan(
            AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } else if (unitType == TextUnitType.Em) {
        spannable.setSpan(RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Attaches one locale span holding every locale of the Compose list in its order; a null list adds
 * nothing.
 */
fun setLocaleListSpan(
    spannable: Spannable,
    localeList: androidx.compose.ui.text.intl.LocaleList?,
    start: Int,
    end: Int
) {
    if (localeList != null) {
        val locales = localeList.map { it.platformLocale }.toTypedArray()
        spannable.setSpan(LocaleSpan(LocaleList(*locales)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Resolves a theme style and passes it, with the text and a full-width modifier, to e_2.f. With
 * theme data, the mapper converts the data and text style pair. Without data, a fixed style is
 * used: white background and primary colour, black text, no secondary colour, the default heading
 * and body fonts and "start" settings; in that case textStyle is not read.
 */
@Composable
fun ThemedImage(text: String, data: ThemeData?, textStyle: TextStyleType, modifier: Modifier) {
    val context = LocalContext.current
    // The mapper is created once and kept across recompositions, so it holds the context from the
    // first composition.
    val themeUiMapper = remember {
        ThemeUiMapper(context)
    }

    val themeStyle = if (data != null) {
        themeUiMapper.map(data to textStyle)
    } else {
        ThemeSettings.Style(
            colors = ThemeSettings.Colors(
                backgroundColor = Colors.COLOR_WHITE.toArgb(),
                primaryColor = Colors.COLOR_WHITE.toArgb(),
                textColor = Colors.COLOR_BLACK.toArgb(),
                secondaryColor = null
            ),
            fonts = ThemeSettings.Fonts(
                heading = ThemeSettings.Font.HEADING,
                body = ThemeSettings.Font.BODY
            ),
            uxSettings = "start"
        )
    }

    e_2.f(text, modifier.fillMaxWidth(), themeStyle)
}

/**
 * Shows a square-cornered button whose look follows status. ENABLED and PROGRESS fill it white,
 * switching to the pressed colour while it is held, and PROGRESS swaps the label for a spinner.
 * INVALID disables it, and every other state takes the disabled colour while staying enabled.
 */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier,
    onButtonClicked: () -> Unit,
    status: MutableState<ButtonState>,
) {
    // The same source is handed to Button below, so the collected press events are the button's
    // own.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = remember { mutableStateOf(false) }
    // Tracks presses so the container colour can follow them
    LaunchedEffect(interactionSource) {
        // Collection lasts as long as this composable stays composed and restarts only if the
        // source object changes, which remember prevents.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> isPressed.value = true
                is PressInteraction.Release, is PressInteraction.Cancel -> isPressed.value = false
            }
        }
    }
    val containerColor = when (status.value) {
        ButtonState.ENABLED, ButtonState.PROGRESS ->
            if (isPressed.value) Colors.COLOR_PRESSED else Colors.COLOR_WHITE
        else -> Colors.COLOR_DISABLED
    }
    Button(
        onClick = { onButtonClicked() },
        modifier = modifier.testTag("action button"),
        enabled = status.value != ButtonState.INVALID,
        shape = RoundedCornerShape(0),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            disabledContainerColor = Colors.COLOR_DISABLED,
        ),
        interactionSource = interactionSource,
    ) {
        if (status.value == ButtonState.PROGRESS) {
            CircularProgressIndicator()
        } else {
            Text(text = text)
        }
    }
}

/**
 * Draws a 16dp network image followed by a 4dp spacer, or nothing when data is null. The caller's
 * modifier goes to the spacer, not the image.
 */
@Composable
fun ProductImage(modifier: Modifier = Modifier, data: ImageData?) {
    if (data != null) {
        NetworkImage(data.imageSource, null, Modifier.size(16.dp))
        Spacer(modifier.size(4.dp))
    }
}

/**
 * Places the header text in a row, where it takes all width left over by the optional action on
 * the right. A null or blank subtitle shows only the title row; otherwise the title and subtitle
 * rows are stacked.
 */
@Composable
fun ListHeader(
    modifier: Modifier,
    listHeaderData: ListHeaderData,
    actionButton: ButtonBaseData? = null,
) {
    val emptySubtitle = listHeaderData.subtitle.isNullOrBlank()

    Row(modifier = modifier.padding(top = 16.dp)) {
        if (emptySubtitle) {
            HeaderSection(modifier = Modifier.weight(1f), listHeaderData = listHeaderData)
        } else {
            ContentBlock(modifier = Modifier.weight(1f), listHeaderData = listHeaderData)
        }
        IconRow(button = actionButton)
    }
}

/**
 * Makes the whole row clickable, with the label as its content description, and shows the label
 * followed by a small white icon. A null button draws nothing.
 */
@Composable
fun IconRow(modifier: Modifier = Modifier, button: ButtonBaseData? = null) {
    if (button != null) {
        Row(
            modifier = modifier
                .clickable(onClick = button.onButtonClicked)
                .semantics { contentDescription = button.text }
                .padding(top = 2.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DefaultText(text = button.text)
            // The same modifier parameter also starts the spacer and icon modifiers, so whatever
            // the caller passes applies to each of them.
            Spacer(modifier.size(1.dp))
            Icon(
                // drawable resource
                painterResource(id = 2131231077),
                contentDescription = null,
                modifier = modifier
                    .width(12.dp)
                    .height(14.dp)
                    .padding(start = 4.dp, bottom = 3.dp),
                tint = Colors.COLOR_WHITE,
            )
        }
    }
}

/**
 * Stacks the title row above the subtitle row, both at full width.
 */
@Composable
fun ContentBlock(modifier: Modifier = Modifier, listHeaderData: ListHeaderData) {
    Column(modifier = modifier) {
        HeaderSection(modifier = Modifier.fillMaxWidth(), listHeaderData = listHeaderData)
        ListItemRow(modifier = Modifier.fillMaxWidth(), listHeaderData = listHeaderData)
    }
}

/**
 * Marks the text as a heading for accessibility and passes it to e_2.k with at most two wrapped
 * lines; a null text becomes an empty string.
 */
@Composable
fun NetworkText(modifier: Modifier, text: String?) {
    e_2.k(
        modifier.semantics { heading() },
        text ?: "",
        maxLines = 2,
        softWrap = true,
    )
}

/**
 * Puts the optional title image before the title, which takes the remaining width of the row.
 */
@Composable
fun HeaderSection(modifier: Modifier = Modifier, listHeaderData: ListHeaderData) {
    Row(modifier = modifier) {
        ProductImage(data = listHeaderData.titleImage)
        NetworkText(modifier = Modifier.weight(1f), text = listHeaderData.title)
    }
}

/**
 * Shows the optional subtitle image, then the subtitle capped at two lines, vertically centred.
 * ListHeader reaches this row only when the subtitle is not blank.
 */
@Composable
fun ListItemRow(modifier: Modifier = Modifier, listHeaderData: ListHeaderData) {
    Row(
        modifier = modifier
            .padding(top = 2.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProductImage(data = listHeaderData.subtitleImage)
        SubtitleText(text = listHeaderData.subtitle ?: "", maxLines = 2)
    }
}

/**
 * Centres the message, with 30dp side padding, above a primary button that calls onReload, with a
 * 20dp gap between them.
 */
@Composable
fun ErrorMessage(text: String, buttonText: String, modifier: Modifier, onReload: () -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DefaultText(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(20.dp))
        PrimaryButton(buttonText, onReload)
    }
}

/**
 * Wraps the video item content in a black clickable card. Clicks pass through debounceClick before
 * the listener receives the media and tag. The title serves as content description, and the index
 * makes the test tag distinct per position.
 */
@Composable
fun ProductCardItem(
    modifier: Modifier,
    mediaInfo: MediaInfo,
    index: Int,
    videoItemClickListener: (MediaInfo, LearnTag) -> Unit,
    learnTag: LearnTag,
) {
    // Rebuilt on every recomposition rather than remembered.
    val videoItemData = VideoItemData(mediaInfo)
    ConstraintLayout(
        modifier = modifier
            .background(Colors.COLOR_BLACK, RectangleShape)
            .padding(bottom = 16.dp)
            .clickable(onClick = debounceClick { videoItemClickListener(mediaInfo, learnTag) })
            .semantics { contentDescription = mediaInfo.title }
            .testTag("ProductCardItem_$index"),
    ) {
        VideoItemContent(videoItemData, mediaInfo)
    }
}

/**
 * Groups drawable loading and graphics-layer drawing with a few integer helpers.
 */
object UiDrawing {
    // Cleared once AppCompat turns out to be unavailable
    @Volatile
    var themedDrawableEnabled = true

    /**
     * Loads a drawable through the themed path while themedDrawableEnabled is set; otherwise it
     * falls back to ResourcesCompat with the given theme or, when none is given, the resource
     * context's theme. A missing class turns the themed path off for all later calls, while a
     * missing resource only falls back this once. An IllegalStateException is rethrown when both
     * contexts share a package; otherwise the resource context's own getDrawable is used.
     */
    fun getDrawableCompat(
        appContext: Context,
        resourceContext: Context,
        @DrawableRes resourceId: Int,
        themeToApply: Resources.Theme?
    ): Drawable? {
        try {
            if (themedDrawableEnabled) {
                return getThemedDrawable(resourceContext, resourceId, themeToApply)
            }
        } catch (noClassDefFoundError: NoClassDefFoundError) {
            // Cleared permanently, so every later call goes straight to ResourcesCompat.
            themedDrawableEnabled = false
        } catch (ise: IllegalStateException) {
            if (appContext.packageName == resourceContext.packageName) {
                throw ise
            }
            return resourceContext.getDrawable(resourceId)
        } catch (notFound: Resources.NotFoundException) {
            // fall back to the plain resources lookup below
        }
        return ResourcesCompat.getDrawable(
            resourceContext.resources, resourceId, themeToApply
                ?: resourceContext.theme
        )
    }

    /**
     * With a theme, wraps the context so AppCompat resolves theme attributes against that theme,
     * and gives the wrapper the theme's resource configuration. Without a theme, the context is
     * used as it is.
     */
    fun getThemedDrawable(
        context: Context,
        @DrawableRes resourceId: Int,
        theme: Resources.Theme?,
    ): Drawable? {
        var resourceContext = context
        if (theme != null) {
            val themeWrapper = ContextThemeWrapper(context, theme)
            // A ContextThemeWrapper accepts an override configuration only before its resources
            // are first used, so this comes right after construction.
            themeWrapper.applyOverrideConfiguration(theme.resources.configuration)
            resourceContext = themeWrapper
        }
        return AppCompatResources.getDrawable(resourceContext, resourceId)
    }

    /**
     * Shifts value right by offsetFromLow and keeps the low five bits, giving 0 to 31; e.g.
     * 0b1110_0000 with offset 5 gives 7.
     */
    fun extractBits(value: Int, offsetFromLow: Int) = value shr offsetFromLow and 31

    /**
     * Puts int1 in the high 32 bits and int2 in the low 32 bits. Masking int2 stops a negative
     * value from sign-extending over int1, e.g. (1, -1) gives 0x1_FFFF_FFFF.
     */
    fun packLongs(int1: Int, int2: Int): Long {
        return int1.toLong() shl 32 or (int2.toLong() and 0xFFFFFFFF)
    }

    /**
     * Converts an integer size to a float Size, keeping width as width and height as height.
     */
    fun swapIntHalves(int: IntSize): Size {
        return Size(int.width.toFloat(), int.height.toFloat())
    }

    /**
     * Draws a graphics layer onto the scope's canvas. On a software canvas it saves and transforms
     * the native canvas itself, using an offscreen layer when alpha, blend mode or compositing
     * strategy need one. It clips to the outline if the layer clips and replays the draw block
     * through a cached CanvasDrawScope. On a hardware canvas the layer implementation draws its
     * display list. When the scope belongs to another layer, this layer is also recorded as that
     * layer's child.
     */
    fun drawLayer(
        drawScope: DrawScope,
        layer: GraphicsLayer,
    ) {
        val canvas = drawScope.drawContext.canvas
        val layerOwner = drawScope.drawContext.graphicsLayer
        // A released layer has nothing left to draw.
        if (layer.isReleased) return

        layer.configureOutline()
        val androidLayer = layer.impl

        // Records the draw block only when no display list exists yet; a throw while recording is
        // ignored and drawing goes on.
        if (!androidLayer.hasDisplayList) {
            try {
                androidLayer.record(
                    layer.density, layer.layoutDirection, layer, layer.drawBlock
                )
            } catch (_: Throwable) {
            }
        }

        // True when the layer has a shadow; Z ordering then stays enabled for the whole draw and
        // is disabled at the end.
        val clipToBounds = androidLayer.shadowElevation > 0f
        if (clipToBounds) {
            canvas.enableZ()
        }
        val nativeCanvas = canvas.nativeCanvas

        val isHardwareAccelerated = nativeCanvas.isHardwareAccelerated

        // On a software canvas, position and matrix are applied to the native canvas here. The
        // bounds span topLeft to topLeft plus size, e.g. topLeft (10, 20) and size 100×50 give
        // 10,20 to 110,70.
        if (!isHardwareAccelerated) {
            val x = layer.topLeft.x.toFloat()
            val y = layer.topLeft.y.toFloat()
            val z = x + layer.size.width
            val w = y + layer.size.height
            val alpha = androidLayer.alpha
            val blendMode = androidLayer.blendMode
            // A plain save is enough when the layer is fully opaque, uses SrcOver and is not
            // forced offscreen; otherwise saveLayer composites it with the layer's alpha and blend
            // mode.
            if (!(alpha < 1.0f) && blendMode == BlendMode.SrcOver &&
                androidLayer.compositingStrategy != CompositingStrategy.Offscreen
            ) {
                nativeCanvas.save()
            } else {
                // The paint is cached on the layer and reset on each use, so its colour filter is
                // cleared every time.
                var compositePaint = layer.softwareLayerPaint
                if (compositePaint == null) {
                    compositePaint = Paint()
                    layer.softwareLayerPaint = compositePaint
                }
                compositePaint.alpha = alpha
                compositePaint.blendMode = blendMode
                compositePaint.colorFilter = null
                nativeCanvas.saveLayer(x, y, z, w, compositePaint.asFrameworkPaint())
            }
            nativeCanvas.translate(x, y)
            nativeCanvas.concat(androidLayer.calculateMatrix())
        }

        // Manual clipping happens only on software canvases, and only when the layer asks to clip.
        val clipToOutline = !isHardwareAccelerated && layer.clip
        if (clipToOutline) {
            canvas.save()
            // Clip to the layer outline
            when (val outline = layer.outline) {
                is Outline.Rectangle -> {
                    canvas.clipRect(outline.rect)
                }
                is Outline.Rounded -> {
                    // The rounded-rect path is reused across draws; rewind empties it before the
                    // new shape is added.
                    var path = layer.roundRectClipPath
                    if (path != null) {
                        path.rewind()
                    } else {
                        path = Path()
                        layer.roundRectClipPath = path
                    }
                    path.addRoundRect(outline.roundRect)
                    canvas.clipPath(path, ClipOp.Intersect)
                }
                is Outline.Generic -> {
                    canvas.clipPath(outline.path, ClipOp.Intersect)
                }
            }
        }

        if (layerOwner != null) {
            // Register this layer as a child dependency of the layer drawing it
            val tracker = layerOwner.childDependenciesTracker
            // Throws IllegalArgumentException unless the owning layer is currently tracking its
            // children.
            require(tracker.trackingInProgress) { "Only add dependencies during a tracking" }
            val dependenciesSet = tracker.dependenciesSet
            // Children are kept as a single layer until a second one arrives and then move into a
            // set, so a set is allocated only once there are two.
            if (dependenciesSet != null) {
                dependenciesSet.add(layer)
            } else if (tracker.dependency != null) {
                val newSet = MutableScatterSet<GraphicsLayer>()
                newSet.add(tracker.dependency!!)
                newSet.add(layer)
                tracker.dependenciesSet = newSet
                tracker.dependency = null
            } else {
                tracker.dependency = layer
            }
            val oldDependenciesSet = tracker.oldDependenciesSet
            // A layer counts as new when it was not a child in the previous pass. Finding it
            // removes it from the old set, or clears the old single slot, marking it as still in
            // use.
            val isNewDependency = if (oldDependenciesSet != null) {
                !oldDependenciesSet.remove(layer)
            } else if (tracker.oldDependency !== layer) {
                true
            } else {
                tracker.oldDependency = null
                false
            }
            if (isNewDependency) {
                // Rises once for each parent relation newly made in this pass.
                layer.parentLayerUsages++
            }
        }
        val isCanvasHardwareAccelerated = canvas.nativeCanvas.isHardwareAccelerated
        if (!isCanvasHardwareAccelerated) {
            var softwareDrawScope = layer.softwareDrawScope
            if (softwareDrawScope == null) {
                softwareDrawScope = CanvasDrawScope()
                layer.softwareDrawScope = softwareDrawScope
            }
            val density = layer.density
            val layoutDirection = layer.layoutDirection
            val size = swapIntHalves(layer.size)
            val drawContext = softwareDrawScope.drawContext
            // The cached scope is pointed at this canvas and layer; its previous values are put
            // back in finally even if drawing throws.
            val prevDensity = drawContext.density
            val prevLayoutDirection = drawContext.layoutDirection
            val prevCanvas = drawContext.canvas
            val prevSize = drawContext.size
            val prevLayer = drawContext.graphicsLayer
            drawContext.density = density
            drawContext.layoutDirection = layoutDirection
            drawContext.canvas = canvas
            drawContext.size = size
            drawContext.graphicsLayer = layer
            canvas.save()
            try {
                layer.drawWithChildTracking(softwareDrawScope)
            } finally {
                canvas.restore()
                drawContext.density = prevDensity
                drawContext.layoutDirection = prevLayoutDirection
                drawContext.canvas = prevCanvas
                drawContext.size = prevSize
                drawContext.graphicsLayer = prevLayer
            }
        } else {
            androidLayer.draw(canvas)
        }
        // These restores undo the saves above in reverse order: outline clip, then Z ordering,
        // then the native canvas save.
        if (clipToOutline) {
            canvas.restore()
        }

        if (clipToBounds) {
            canvas.disableZ()
        }

        if (!isHardwareAccelerated) {
            nativeCanvas.restore()
        }
    }
}

/**
 * Each of these four functions wraps the name in a PreferenceKey the same way; only their names
 * differ.
 */
fun createKey(name: String): PreferenceKey {
    return PreferenceKey(name)
}

fun createLabelKey(name: String): PreferenceKey {
    return PreferenceKey(name)
}

fun createNamedKey(name: String): PreferenceKey {
    return PreferenceKey(name)
}

fun createTagKey(name: String): PreferenceKey {
    return PreferenceKey(name)
}

/**
 * Builds a graph from the components and throws if it holds a cycle; otherwise it returns nothing.
 * Each provided interface is keyed by a Dep whose flag is true for components whose type is not 0.
 * Edges follow dependencies with injection 0. Nodes that nothing depends on are then peeled off
 * repeatedly. If fewer nodes are peeled than components were given, the nodes left with both
 * dependents and dependencies are reported.
 */
fun resolveDependencyGraph(graph: ArrayList<Component>) {
    val ds = HashMap<Dep, HashSet<ComponentNode>>(graph.size)
    val componentInitializer = graph.iterator()
    while (componentInitializer.hasNext()) {
        val component = componentInitializer.next()
        val ifs = ComponentNode(component)
        val interfaceIterator = component.providedInterfaces.iterator()
        while (interfaceIterator.hasNext()) {
            val anInterface = interfaceIterator.next()
            val factory = component.type == 0
            val lifecycleComponent = Dep(anInterface, !factory)
            if (!ds.containsKey(lifecycleComponent)) {
                ds[lifecycleComponent] = HashSet()
            }
            val componentFactoryHashSet = ds[lifecycleComponent]!!
            // Type-0 providers use the false-flag key and all other types use the true-flag key,
            // so the two never collide. Among type-0 providers the second throws, while any number
            // of others can share a key.
            if (componentFactoryHashSet.isNotEmpty() && factory) {
                throw IllegalArgumentException(
                    "Multiple components provide " + anInterface + "."
                )
            }
            componentFactoryHashSet.add(ifs)
        }
    }
    val valueIterator = ds.values.iterator()
    while (valueIterator.hasNext()) {
        val factories = valueIterator.next()
        val iterator = factories.iterator()
        while (iterator.hasNext()) {
            val reusableFactory = iterator.next()
            val component = reusableFactory.component
            val iterator2 = component.dependencies.iterator()
            while (iterator2.hasNext()) {
                val dep = iterator2.next()
                if (dep.injection == 0) {
                    // The lookup flag is true only for dependency type 2. Type-2 dependencies
                    // therefore bind to providers whose component type is not 0, and every other
                    // type binds to type-0 providers.
                    val optional = dep.type == 2

                    // An interface with no provider adds no edge.
                    val set = ds[Dep(dep.anInterface, optional)] ?: continue
                    for (parent in set) {
                        // Edges run both ways: the dependent lists its providers and each provider
                        // lists its dependents, which the peeling loop consumes.
                        reusableFactory.dependencies.add(parent)
                        parent.dependents.add(reusableFactory)
                    }
                }
            }
        }
    }
    // A component providing several interfaces has one node stored under each key; the set holds
    // it once.
    val nodes = HashSet<ComponentNode>()
    for (reusableFactoryHashSet in ds.values) {
        nodes.addAll(reusableFactoryHashSet)
    }
    val independent = HashSet<ComponentNode>()
    for (node in nodes) {
        if (node.dependents.isEmpty()) {
            independent.add(node)
        }
    }
    // Repeatedly remove nodes that nothing depends on any more
    var visitedCount = 0
    while (independent.isNotEmpty()) {
        // Removal order does not change the outcome; only the number of removed nodes is used.
        val node = independent.iterator().next()
        independent.remove(node)
        ++visitedCount
        for (component in node.dependencies) {
            // Removing the edge may free the provider. For A depending on B, A is peeled first, B
            // then has no dependents and is peeled next, for a count of 2.
            component.dependents.remove(node)
            if (component.dependents.isEmpty()) {
                independent.add(component)
            }
        }
    }
    // Nodes on a cycle always keep a dependent, so they are never peeled and the count falls
    // short.
    if (visitedCount != graph.size) {
        val components = ArrayList<Any?>()
        for (node in nodes) {
            // Only nodes with edges on both sides are listed, which narrows the report toward
            // nodes inside cycles.
            if (!node.dependents.isEmpty()
                && !node.dependencies.isEmpty()
            ) {
                components.add(node.component)
            }
        }
        throw DependencyCycleException(
            "Dependency cycle detected: "
                    + components.toTypedArray().contentToString()
        )
    }
}

/**
 * Runs block in a coroutine on behalf of a broadcast receiver. goAsync keeps the broadcast
 * pending, and the pending result is finished when block ends, whether it returns, throws or is
 * cancelled.
 */
fun goAsyncLaunch(
    receiver: BroadcastReceiver,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    // SupervisorJob replaces any Job in context, so this scope is not a child of the caller's job,
    // and cancelling the caller does not cancel block.
    val supervisorScope = CoroutineScope(context + SupervisorJob())
    // Taken before launching, so the broadcast is held open before block can start.
    val pendingResult = receiver.goAsync()
    supervisorScope.launch {
        try {
            block()
        } finally {
            // Cancelling the scope also cancels any coroutines block started in it; finish then
            // releases the broadcast.
            supervisorScope.cancel()
            pendingResult.finish()
        }
    }
}

/**
 * Returns the claims in a token's second dot-separated part as a map. The result is an empty map
 * when there are fewer than two parts, when the decoded payload is empty, or when it is not valid
 * JSON. An empty token instead fails the precondition check by throwing.
 */
fun decodeJwtPayload(jwtToken: String): Map<String, Any?> {
    Preconditions.checkNotEmpty(jwtToken)
    // Splitting "a.b.c" gives three parts; only the middle one is read.
    val parts = jwtToken.split("\\.".toRegex()).toTypedArray()
    if (parts.size < 2) {
        Log.e("FirebaseAppCheck", """Invalid token (too few subsections):
$jwtToken""")
        return emptyMap()
    }
    val encodedPayload = parts[1]
    val payload: String
    payload = try {
        // URL-safe, no wrap, no padding
        String(Base64.decode(encodedPayload, 11), StandardCharsets.UTF_8)
    } catch (uee: UnsupportedEncodingException) {
        // Unlikely
        Log.e("FirebaseAppCheck", """Unable to decode token (charset unknown):
$uee""")
        return emptyMap()
    }
    if (TextUtils.isEmpty(payload)) {
        return emptyMap()
    }
    var map: Map<String, Any?>? = null
    try {
        val jsonObject = JSONObject(payload)
        if (jsonObject !== JSONObject.NULL) {
            map = jsonObjectToMap(jsonObject)
        }
    } catch (e: Exception) {
        if (Log.isLoggable("FirebaseAppCheck", Log.DEBUG)) {
            Log.d("FirebaseAppCheck", """Failed to parse JSONObject into Map:
$e""")
        }
        // Parse failures are logged only when debug logging is enabled and yield an empty map.
        map = emptyMap()
    }
    return map ?: emptyMap()
}

/**
 * Copies every key into an ArrayMap, recursing into nested objects and arrays. JSONObject.NULL
 * values of the object become null here; array elements pass through jsonArrayToList, which does
 * not convert them.
 */
fun jsonObjectToMap(jSONObject: JSONObject): ArrayMap<String, Any?> {
    // Starts at capacity 0 and grows as keys are added.
    val arrayMap = ArrayMap<String, Any?>(0)
    val keys = jSONObject.keys()
    while (keys.hasNext()) {
        val next = keys.next()
        var obj: Any? = jSONObject.get(next)
        if (obj is JSONArray) {
            obj = jsonArrayToList(obj)
        } else if (obj is JSONObject) {
            obj = jsonObjectToMap(obj)
        } else if (obj == JSONObject.NULL) {
            obj = null
        }
        arrayMap[next] = obj
    }
    return arrayMap
}

/**
 * Copies elements in index order, converting nested arrays and objects recursively; an empty array
 * gives an empty list.
 */
fun jsonArrayToList(jSONArray: JSONArray): ArrayList<Any?> {
    val arrayList = ArrayList<Any?>()
    for (i in 0 until jSONArray.length()) {
        var obj = jSONArray[i]
        if (obj is JSONArray) {
            obj = jsonArrayToList(obj)
        } else if (obj is JSONObject) {
            obj = jsonObjectToMap(obj)
        }
        arrayList.add(obj)
    }
    return arrayList
}

/**
 * Replaces each %s in template, left to right, with the next argument and appends leftover
 * arguments in brackets. Null becomes "null". An argument whose toString throws is logged and
 * rendered as <class@hash threw exception-class> instead of failing the call. For example, ("%s +
 * %s", 1) gives "1 + %s", and ("x=%s", 1, 2) gives "x=1 [2]".
 */
fun lenientFormat(template: String, vararg args: Any?): String {
    // The arguments are replaced in place by their string forms
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val o = values[index]
        values[index] = if (o == null) {
            "null"
        } else try {
            o.toString()
        } catch (e: Exception) {
            // Default toString() behavior - see Object.toString()
            val objectToString = o.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))
            Logger.getLogger("com.google.common.base.Strings")
                .logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e
                )
            "<" + objectToString + " threw " + e.javaClass.name + ">"
        }
    }
    // Reserves about 16 characters per argument on top of the template length.
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i])
        // Moves past the two characters of %s.
        templateStart = placeholderStart + 2
        i++
    }
    // Copies the rest of the template, including any %s left unused.
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Copies every attribute of other into this one, overwriting values under keys both share. The
 * cast to AttributeKey<Any> only lets the typed put accept a value read back under the same key.
 */
fun Attributes.putAll(other: Attributes) {
    for (key in other.allKeys) {
        @Suppress("UNCHECKED_CAST")
        val anyKey = key as AttributeKey<Any>
        put(anyKey, other[anyKey])
    }
}

/**
 * Reads whatever bytes are buffered into buffer, at most its remaining space, and returns the
 * count. It suspends for at least one byte only when the internal buffer is empty. Closure is
 * checked before and after waiting, since the channel may close while suspended; either check
 * returns -1.
 */
@OptIn(InternalAPI::class)
suspend fun ByteReadChannel.readAvailable(buffer: ByteBuffer): Int {
    if (isClosedForRead) {
        return -1
    }
    if (readBuffer.exhausted()) {
        awaitContent(1)
    }
    if (isClosedForRead) {
        return -1
    }
    return readBuffer.readAtMostTo(buffer)
}
