/*
 * A zero-argument function object over the loading fragment. Indexes 0, 1 and 2 return its
 * activity's view-model store, default creation extras and default provider factory. Any other
 * index, negatives included, returns the fragment's arguments Bundle. The first three branches
 * call `requireActivity` and throw IllegalStateException while no activity is attached.
 */
package app.zalnoro.loading

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elvalin.magic.view.me.zalnoro.ZalnoRoLoadingFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// caseIndex picks which value of the fragment this lambda yields
class ZalnoRoFragmentLambda(
    val fragment: ZalnoRoLoadingFragment,
    val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> { return fragment.requireActivity().viewModelStore }
            1 -> { return fragment.requireActivity().defaultViewModelCreationExtras }
            2 -> { return fragment.requireActivity().defaultViewModelProviderFactory }
            else -> {
                val b1: Fragment = fragment
                val arguments: Bundle? = b1.getArguments()
                // Throws IllegalStateException naming the fragment when no arguments were set, so
                // this branch never returns null.
                checkNotNull(arguments) {
                    "Fragment $b1 has null arguments"
                }
                return arguments
            }
        }
    }
}
