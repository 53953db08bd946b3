/*
 * withResumed suspends until the fragment's lifecycle reaches the resumed state, so the log and
 * the back stack pop never run while the fragment is only started or paused.
 */
package app.vallatix

import androidx.lifecycle.withResumed
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultChildFragment
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.fragment.findNavController
import logging.AppLogger

class ResultChildResumeLambda(private val fragment: VallaTixResultChildFragment) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {fragment.withResumed {AppLogger.log("onLoginChanged popBackStack to reset the status") ; fragment.findNavController().popBackStack()} } }
