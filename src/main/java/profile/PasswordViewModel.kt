package profile

/**
 * The password screens' view model: the login view model, whose use case checks a password against
 * the signed-in user (ForgotPasswordViewModel is the same model under the forgot-password name).
 */
typealias PasswordViewModel = app.profile.LoginViewModel
