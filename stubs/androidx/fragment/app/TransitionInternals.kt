// Stands in for AndroidX Fragment's transition internals under their obfuscated names: F0_2 FragmentTransitionImpl (j getBoundsOnScreen), N0_2 SpecialEffectsController.Operation (c its fragment; c(effect) completeEffect), n_2 TransitionEffect (o isPop, n shared element names), e_2 AnimationEffect (c its AnimationInfo, whose a is the operation), y0_2 FragmentTransition (a the platform impl).
package androidx.fragment.app

import android.graphics.Rect
import android.view.View

open class F0_2 {
    companion object {
        @JvmStatic
        fun j(view: View, rect: Rect) {
            if (!view.isAttachedToWindow) return
            val loc = IntArray(2)
            view.getLocationOnScreen(loc)
            rect.set(loc[0], loc[1], loc[0] + view.width, loc[1] + view.height)
        }
    }
}

class N0_2(@JvmField val c: Fragment) {
    @JvmField
    val completedEffects: MutableList<Any?> = ArrayList()

    fun c(effect: Any?) {
        completedEffects.add(effect)
    }
}

class n_2(@JvmField val o: Boolean, @JvmField val n: ArrayList<String> = ArrayList())

class e_2(@JvmField val c: Info) {
    class Info(@JvmField val a: N0_2)
}

class y0_2 {
    companion object {
        @JvmField
        val a: F0_2 = F0_2()
    }
}
