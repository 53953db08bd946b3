package app.dispatch5

import account.model.TokenResult
import callbacks.FileStore
import host.MagicComponentHost

/**
 * The callbacks the web screens hand to the cookie writer, chosen by kind. Kind 17 (WebConfigLoader):
 * once the cookies of [tokenResult] are written, the page's login callback goes on as signed in.
 */
class DispatchLambda(
    private val tokenResult: TokenResult,
    private val callback: FileStore?,
    private val host: MagicComponentHost,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(cookiesSet: Boolean) {
        when (kind) {
            17 -> callback?.onLoginFinished(true)
        }
    }
}
