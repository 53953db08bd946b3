package app.dispatch3

import kotlinx.coroutines.CoroutineScope

// The names the biometric prompt's success case (CaseDispatchFunction case 0) uses: the biometric
// login view model stores the credentials through EncryptAndStoreCredentials.
typealias ServerTokenEncryptor = BiometricLoginViewModel

/** The coroutine body that encrypts and stores [userName] and [secret] ([completion] is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun EncryptServerTokenTask(
    viewModel: BiometricLoginViewModel,
    userName: String,
    secret: String,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = { EncryptAndStoreCredentials(viewModel, userName, secret).invoke(this) }
