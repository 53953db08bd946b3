// Stands in for androidx.transition's Transition (r_2, a addListener), TransitionValues (H_2, b the view) and TranslationAnimationCreator's position listener (I_2) under their obfuscated names.
@file:Suppress("ClassName")

package app.productlisting

import android.animation.AnimatorListenerAdapter
import android.view.View

/** Transition.TransitionListener */
interface TransitionListener {
    fun onTransitionEnd(transition: r_2) {}
}

/** Transition: a is addListener. */
open class r_2 {
    @JvmField
    val listeners = ArrayList<TransitionListener>()

    fun a(listener: TransitionListener): r_2 {
        listeners.add(listener)
        return this
    }
}

/** TransitionValues: b is the view, a its captured values. */
class H_2(@JvmField val b: View) {
    @JvmField
    val a = HashMap<String, Any?>()
}

/** TransitionPositionListener: when the transition ends the moving view gets its terminal translation back. */
class I_2(
    private val movingView: View,
    private val viewInHierarchy: View,
    private val terminalX: Float,
    private val terminalY: Float,
) : AnimatorListenerAdapter(), TransitionListener {
    override fun onTransitionEnd(transition: r_2) {
        movingView.translationX = terminalX
        movingView.translationY = terminalY
    }
}
