// Stands in for Jetpack Compose's TestTagKt (androidx.compose.ui.platform) under the obfuscated name
// ga.d_2: f(modifier, tag) is Modifier.testTag(tag) (stand-in: app.ui.util.ComposeUtils.testTag).
@file:Suppress("ClassName")

package ga

object d_2 {
    @JvmStatic
    fun f(modifier: o0.p_2, tag: String): o0.p_2 = app.ui.util.ComposeUtils.testTag(modifier, tag)
}
