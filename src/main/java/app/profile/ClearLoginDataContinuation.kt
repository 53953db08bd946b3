package app.profile

internal suspend inline fun clearLoginData(
    account: LoginViewModel2,
    clear2faData: Boolean
) {
    // clear2faData is passed through to decide whether 2FA data is also cleared.
    account.accountRepository.clearLoginData(clear2faData)
}
