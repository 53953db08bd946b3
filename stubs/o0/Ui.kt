// Stands in for Jetpack Compose (androidx.compose.ui), obfuscated: o0.a_2.d materialises a modifier
// (the identity here), o0.c_2 holds the Alignment constants, o0.d_2 is Alignment, o0.h_2 a bias
// alignment.
package o0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object a_2 {
    /** materializeModifier */
    @JvmStatic
    fun d(composer: Composer, modifier: p_2): p_2 = modifier
}

object c_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Horizontal = Alignment.Start
    @JvmField val m: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val n: Alignment.Horizontal = Alignment.End
    @JvmField val o: Alignment.Vertical = Alignment.Bottom
}

typealias d_2 = Alignment

class h_2(val horizontalBias: Float, val verticalBias: Float) : Alignment
