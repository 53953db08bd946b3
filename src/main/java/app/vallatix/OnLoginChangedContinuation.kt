package app.vallatix

import androidx.lifecycle.withResumed
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsFragment
import kotlinx.coroutines.CoroutineScope

class OnLoginChangedContinuation(
    private val fragment: VallaTixQuestionsFragment,
    private val wasLoggedIn: Boolean,
    private val isLoggedIn: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form's constructor, whose last argument (the continuation) is unused. */
    constructor(fragment: VallaTixQuestionsFragment, wasLoggedIn: Boolean, isLoggedIn: Boolean, continuation: Any?) : this(fragment, wasLoggedIn, isLoggedIn)

    // Runs the login change handling once the fragment is at least resumed
    override suspend fun invoke(scope: CoroutineScope) {
        // The block runs synchronously once the lifecycle is RESUMED. If it reaches DESTROYED
        // first, the block never runs and withResumed throws.
        fragment.lifecycle.withResumed(LoginChangedAction(wasLoggedIn, isLoggedIn, fragment))
    }
}
