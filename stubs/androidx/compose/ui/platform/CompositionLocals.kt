// Stands in for Jetpack Compose (androidx.compose.ui.platform): the Android composition locals
// (AndroidCompositionLocals_androidKt.a/b/f are the obfuscated LocalConfiguration, LocalContext and
// LocalView), testTag, and the nested-scroll interop no-op.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner

private fun noLocal(name: String): Nothing = throw IllegalStateException("CompositionLocal $name not present")

val LocalContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { noLocal("LocalContext") }
val LocalView: ProvidableCompositionLocal<View> = staticCompositionLocalOf { noLocal("LocalView") }
val LocalConfiguration: ProvidableCompositionLocal<Configuration> = staticCompositionLocalOf { noLocal("LocalConfiguration") }
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = staticCompositionLocalOf { noLocal("LocalLifecycleOwner") }
val LocalDensity: ProvidableCompositionLocal<Density> = staticCompositionLocalOf { noLocal("LocalDensity") }
val LocalInspectionMode: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/** The decompiled name of the file that holds these locals: a, b, f are LocalConfiguration, LocalContext, LocalView. */
object AndroidCompositionLocals_androidKt {
    @JvmField
    val a: ProvidableCompositionLocal<Configuration> = LocalConfiguration

    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext

    @JvmField
    val f: ProvidableCompositionLocal<View> = LocalView

    @JvmStatic
    fun getLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}

/** Tags the node this modifier is set on. */
class TestTagElement(val tag: String) : o0.p_2.Element {
    override fun applyTo(node: LayoutNode) {
        node.testTag = tag
    }

    override fun toString(): String = "TestTag($tag)"
}

fun Modifier.testTag(tag: String): Modifier = this.then(TestTagElement(tag))


fun rememberNestedScrollInteropConnection(hostView: View? = null): androidx.compose.ui.input.nestedscroll.NestedScrollConnection =
    object : androidx.compose.ui.input.nestedscroll.NestedScrollConnection {}
