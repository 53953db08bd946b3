package app.productlisting

import android.view.View
import android.view.ViewGroup

/**
 * How far a slide transition moves a view out of its container: the gone position's translation on
 * each axis (androidx.transition's Slide calculators have this shape).
 */
interface OffsetProvider {
    fun translationXOffset(view: View, container: ViewGroup): Float

    fun translationYOffset(view: View, container: ViewGroup): Float
}
