// Stands in for Compose UI under the readable names the tree's compiled composables use:
// ui.Alignments (Alignment.Top for a row, Alignment.TopStart for a box, Alignment.Center), ui.EmptyModifier.instance
// (the Modifier companion) and ui.ModifierResolver.resolve (materializeModifier, as o0.a_2.d).
package ui

import androidx.compose.runtime.Composer

object Alignments {
    @JvmField
    val rowAlignment: Any = o0.c_2.j

    @JvmField
    val boxAlignment: Any = o0.c_2.a

    /** Alignment.Center (Braze's empty-feed text is centred with it). */
    @JvmField
    val center: Any = o0.c_2.e
}

object EmptyModifier {
    @JvmField
    val instance: o0.p_2 = o0.m_2.a
}

object ModifierResolver {
    @JvmStatic
    fun resolve(composer: Composer, modifier: o0.p_2): o0.p_2 = o0.a_2.d(composer, modifier)
}
