package app.createaccount

/**
 * The registration form's callbacks under the name the sign-up screen's body (ScreenContentLambda
 * body 4) makes them by: [createaccount.RegisterFormCallback] (fragment, kind): 0 checks the email,
 * 1 the password, 2 submits the form when both are valid.
 */
typealias CreateAccountCallback = createaccount.RegisterFormCallback
