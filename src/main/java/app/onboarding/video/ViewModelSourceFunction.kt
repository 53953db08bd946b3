/*
 * Returns, on each call, an object from the fragment's activity chosen by kind: 0 gives the view
 * model store, 1 the default creation extras, and any other value the default factory.
 */
package app.onboarding.video

import com.elvalin.magic.view.onboarding.OnBoardingVideoFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelSourceFunction(
    private val fragment: OnBoardingVideoFragment,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
