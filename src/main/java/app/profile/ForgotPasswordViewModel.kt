package app.profile

/**
 * The forgotten-password screen's view model: LoginViewModel, whose VerifyCodeUseCase asks the
 * backend to send the reset mail (the component builds it under that name).
 */
typealias ForgotPasswordViewModel = LoginViewModel
