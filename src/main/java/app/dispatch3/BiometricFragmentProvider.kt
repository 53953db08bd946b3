package app.dispatch3

import com.elvalin.magic.login.presentation.OnBoardingBiometricFragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies, by [kind], the activity's view model store (0), creation extras (1) and
 * factory (2), or otherwise the fragment's navigation arguments.
 */
class ResultHandler(
    val fragment: OnBoardingBiometricFragment,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (kind) {
            // requireActivity throws if the fragment is not attached to an activity.
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            else -> {
                // Any kind other than 0, 1 or 2 lands here. Missing arguments throw instead of
                // returning null.
                val arguments = fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
                return arguments
            }
        }
    }
}
