package app.solrorex

import account.model.TokenResult
import host.MagicComponentHost

/**
 * Passed to processAccessToken as the callback that forwards the token result to syncIxneRix.
 */
class SyncStateLambda(private val controller: MagicComponentHost) {
    suspend operator fun invoke(result: TokenResult) {
        MagicComponentHost.syncIxneRix(controller, result)
    }
}
