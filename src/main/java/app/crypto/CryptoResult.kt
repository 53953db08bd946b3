package app.crypto

/** The outcome of a keystore operation: [AuthToken] with the clear text, or [Failure]. */
sealed interface CryptoResult

/** AES in GCM mode without padding: the cipher KeystoreCipher uses with its 128-bit tag. */
const val DEFAULT_CIPHER_TRANSFORMATION = "AES/GCM/NoPadding"
