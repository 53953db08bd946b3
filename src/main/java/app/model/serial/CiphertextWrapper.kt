/*
 * Serializable holder for a ciphertext and the initialization vector needed to decrypt it.
 */
package app.model.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.magic.login.data.CiphertextWrapper")
data class CiphertextWrapper(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray
)
