package app.deeplink.persistence

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The coroutine bodies the compiled callers launch on DeepLinkRepository.scope (as classes, with
 * the trailing continuation argument the compiler passed): each runs one of the repository's
 * store updates.
 */

/** Stores a web link (the email-click link DeepLinkHandler opened in the browser). */
class SaveUriContinuation(
    private val repository: DeepLinkRepository,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.persistWebDeepLinkData(uri)
    }
}

/** Removes the stored deep link once the activity has shown it. */
class ClearDeepLinkContinuation(
    private val repository: DeepLinkRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.resetDeepLink()
    }
}

/** Removes the stored web link once the activity has opened it. */
class ClearWebLinkContinuation(
    private val repository: DeepLinkRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.clearWebLink()
    }
}
