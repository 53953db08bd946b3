/*
 * A zero-argument function object that returns, by `caseIndex`, the owner fragment's activity
 * view-model store, default creation extras or default provider factory. Every call goes through
 * `requireActivity`, which throws IllegalStateException while the fragment has no activity.
 * Indexes 3 and 4 repeat 0 and 1, and every other index, negatives included, yields the factory.
 */
package app.zalnoro.loading

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// caseIndex picks which activity view-model value this lambda yields
class ProductListViewModelLambda(
    val owner: BeautyProductListFragment,
    val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The value is fetched on each invocation, not cached, so it always reflects the current
     * activity.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> { return owner.requireActivity().viewModelStore }
            1 -> { return owner.requireActivity().defaultViewModelCreationExtras }
            2 -> { return owner.requireActivity().defaultViewModelProviderFactory }
            3 -> { return owner.requireActivity().viewModelStore }
            4 -> { return owner.requireActivity().defaultViewModelCreationExtras }
            else -> { return owner.requireActivity().defaultViewModelProviderFactory }
        }
    }
}
