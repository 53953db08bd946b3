package app.onboarding.video

import account.usecase.LoginState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import webview.WebViewModel

/** The stored login state (CT_LOGIN and its soft/expired forms) as the authentication step reads it. */
val WebViewModel.currentUserFlow: Flow<LoginState>
    get() = loginStateFlow.map { LoginState(isLoggedIn = it) }
