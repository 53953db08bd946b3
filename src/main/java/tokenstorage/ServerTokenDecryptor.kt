package tokenstorage

import biometric.BiometricFragmentDelegate
import kotlinx.coroutines.CoroutineScope

/** A login screen that reads the biometric-protected credentials back. */
interface ServerTokenDecryptor {
    /** The stored, encrypted credentials; null when none are stored. */
    val authData: Any?

    fun authViewModel(): BiometricFragmentDelegate

    /** Decrypts [authData] and logs in with the credentials. */
    suspend fun decryptServerToken(authData: Any)
}

/** The coroutine body that decrypts the stored credentials ([completion] is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DecryptServerTokenTask(
    decryptor: ServerTokenDecryptor,
    authData: Any,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = { decryptor.decryptServerToken(authData) }
