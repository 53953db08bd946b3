/*
 * Logs the old and new login values, clears the questions view model's answers, and then records
 * finder completion for the fragment, all synchronously when invoked.
 */
package app.vallatix

import logging.AppLogger
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsFragment

class LoginChangedAction(
    private val oldLogin: Boolean,
    private val newLogin: Boolean,
    private val fragment: VallaTixQuestionsFragment,
) : () -> Unit {

    override fun invoke() {
        AppLogger.log("onLoginChanged clear answer and showResults old $oldLogin new $newLogin")
        fragment.viewModel.clearAnswers()
        VallaTixQuestionsFragment.trackFinderCompleted(fragment)
    }
}
