/*
 * Launches a token refresh on the session view model's scope, suspends until it writes a non-null
 * value into a shared flow, then passes that value to processAccessToken with SyncStateLambda as
 * the callback.
 */
package app.solrorex

import account.model.AuthResult
import webview.RefreshTokenAction
import androidx.lifecycle.viewModelScope
import app.shop3.SessionViewModel
import host.MagicComponentHost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InitWebStateLambda(private val controller: MagicComponentHost) {
    suspend operator fun invoke() {
        val vm = controller.sessionsOrRootDir as SessionViewModel
        // Null means no result yet; if nothing non-null is ever written, this call stays
        // suspended.
        val state = MutableStateFlow<Any?>(null)
        vm.viewModelScope.launch { RefreshTokenAction(vm, state).refresh() }
        // Waits for the first result published by the refresh job.
        val token = state.filter { it != null }.first()!!
        MagicComponentHost.processAccessToken(controller, token, SyncStateLambda(controller)::invoke)
    }
}
