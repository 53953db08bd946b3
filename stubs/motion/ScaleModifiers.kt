// Stands in for Compose UI's Modifier.scale(scaleX, scaleY) (androidx.compose.ui.draw) under the readable
// name the tree's compiled composables use (motion.ScaleModifiers.scale). Nothing is drawn here, so the
// modifier comes back as it is.
package motion

object ScaleModifiers {
    @JvmStatic
    fun scale(modifier: o0.p_2, scaleX: Float, scaleY: Float): o0.p_2 = modifier
}
