/*
 * Holds ciphertext bytes together with the IV needed to decrypt them.
 */
package app.crypto

data class EncryptedData(
    val data: List<Byte>,
    val initializationVector: List<Byte>
)
