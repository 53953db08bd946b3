// Stands in for Jetpack Compose (androidx.compose.ui.res): resources read through LocalContext,
// that is the host view's context, so the app's real strings, dimensions and colours come back.
package androidx.compose.ui.res

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

private val resources get() = LocalContext.current.resources

fun stringResource(id: Int): String = resources.getString(id)

fun stringResource(id: Int, vararg formatArgs: Any): String = resources.getString(id, *formatArgs)

fun pluralStringResource(id: Int, count: Int): String = resources.getQuantityString(id, count)

fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    resources.getQuantityString(id, count, *formatArgs)

fun stringArrayResource(id: Int): Array<String> = resources.getStringArray(id)

fun integerResource(id: Int): Int = resources.getInteger(id)

fun booleanResource(id: Int): Boolean = resources.getBoolean(id)

fun dimensionResource(id: Int): Dp = Dp(resources.getDimension(id) / resources.displayMetrics.density)

fun colorResource(id: Int): Color = Color(LocalContext.current.getColor(id))

/**
 * Unlike Compose, which loads the drawable into a bitmap or vector painter, this stub loads
 * nothing: it keeps the id and its entry name, which is null when the lookup throws.
 */
fun painterResource(id: Int): Painter {
    val name = try {
        resources.getResourceEntryName(id)
    } catch (e: Exception) {
        null
    }
    return ResourcePainter(id, name)
}

fun vectorResource(id: Int): ImageVector = ImageVector(resources.getResourceEntryName(id), id)

fun ImageVector.Companion.vectorResource(id: Int): ImageVector = androidx.compose.ui.res.vectorResource(id)
