/*
 * A Function1 whose kind picks between two builder blocks. Kind 0 sets a flag on a b0_2. Any other
 * kind configures an O_2 and reuses the kind-0 instance as its nested block.
 */
package app.vallatix

import N3.O_2
import N3.b0_2
import com.elvalin.magic.R

class NavOptionsLambda(val kind: Int) : Function1<Any?, Unit> {
    private final fun invoke(p1: b0_2) {
        p1.a = true
    }
    
    // Pops up to the landing screen, inclusive
    private final fun invoke(p1: O_2) {
        val popUpTo = popUpToBuilder
        p1.d = R.id.vallaTixResultsLandingFragment
        p1.e = false
        val builderAction = b0_2()
        popUpTo.invoke(builderAction)
        // e ends true: it is set false above, then taken from a, which the kind-0 block sets.
        p1.e = builderAction.a
        p1.f = builderAction.b
    }
    
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> invoke(p1 as b0_2)
            else -> invoke(p1 as O_2)
        }
    }

    companion object {
        @JvmField
        val popUpToBuilder = NavOptionsLambda(0)

        @JvmField
        val navOptionsBuilder = NavOptionsLambda(1)
    }
}
