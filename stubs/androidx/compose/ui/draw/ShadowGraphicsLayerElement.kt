// Stands in for Jetpack Compose's ShadowGraphicsLayerElement (Modifier.shadow's graphics layer): it keeps its values; nothing is drawn here.
package androidx.compose.ui.draw

import androidx.compose.ui.InertModifier
import androidx.compose.ui.graphics.Shape

class ShadowGraphicsLayerElement(
    @JvmField val elevation: Float,
    @JvmField val shape: Shape,
    @JvmField val clip: Boolean,
    @JvmField val ambientColor: Long,
    @JvmField val spotColor: Long,
) : InertModifier("Shadow")
