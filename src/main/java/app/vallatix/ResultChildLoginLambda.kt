/*
 * Picks one fragment-bound lookup by kind and returns it as Any, so callers must cast the result.
 * Kinds 1 to 3 go through requireActivity, so they throw if the fragment is not attached to an
 * activity. Kind 0 logs, pops the back stack and returns Unit.
 */
package app.vallatix

import androidx.navigation.fragment.findNavController
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultChildFragment
import logging.AppLogger

// Fragment-bound providers: back navigation on login change, the activity's view model store,
//  creation extras and factory, and the fragment's navigation arguments.
class ResultChildLoginLambda : () -> Any {
    constructor(fragment: VallaTixResultChildFragment, kind: Int) { this.kind = kind; this.fragment = fragment }

    private val kind: Int
    private val fragment: VallaTixResultChildFragment
    override fun invoke(): Any {
        when (kind) {
            2 -> return fragment.requireActivity().defaultViewModelCreationExtras
            1 -> return fragment.requireActivity().viewModelStore
            3 -> return fragment.requireActivity().defaultViewModelProviderFactory
            0 -> {AppLogger.log("onLoginChanged popBackStack to reset the status"); fragment.findNavController().popBackStack(); return Unit}
            else -> {val fragmentVar = fragment; return fragmentVar.arguments ?: throw IllegalStateException("Fragment $fragmentVar has null arguments") }
        }
    }
}
