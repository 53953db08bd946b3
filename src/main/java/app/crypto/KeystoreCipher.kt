/*
 * Encrypts and decrypts strings with AES keys restricted to GCM, kept in the Android keystore
 * under one alias per identifier. encrypt fetches or generates the key, initialises the instance's
 * reused Cipher and returns the ciphertext plus the IV the cipher chose, as EncryptedData.
 * decryptData rebuilds a GCM spec from that stored IV and reverses the work with the same alias.
 * Both suspend entry points run under one mutex shared by every instance, so init and doFinal on a
 * reused Cipher do not interleave. Strings use UTF-8 in both directions.
 */
package app.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import logging.AppLogger
import java.nio.charset.Charset
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class KeystoreCipher {

    val keyStoreName: String = "AndroidKeyStore"
    val algorithm: String = "AES"
    val cipherTransformation: String = DEFAULT_CIPHER_TRANSFORMATION

    init {
        // check throws IllegalStateException, so a blank name fails construction.
        check(keyStoreName.isNotBlank())
        check(algorithm.isNotBlank())
        check(cipherTransformation.isNotBlank())
    }

    private val charset: Charset by lazy { Charsets.UTF_8 }

    /**
     * Loading with null sets up the Android keystore, which takes no stream or password; this
     * happens once, on first use.
     */
    val keyStore: KeyStore by lazy { KeyStore.getInstance(keyStoreName).apply { load(null) } }

    private val keyGenerator: KeyGenerator by lazy { KeyGenerator.getInstance(algorithm, keyStoreName) }

    /**
     * One Cipher per instance is reused by every call, so init and doFinal must run while the
     * mutex is held.
     */
    val cipher: Cipher by lazy { Cipher.getInstance(cipherTransformation) }

    // Decrypt

    suspend fun decryptData(identifier: String, data: EncryptedData): String =
        mutex.withLock {
            // This IV must be the one produced at encryption, or GCM authentication fails in
            // doFinal.
            val cipher: Cipher = createDecryptCipher(identifier, data.initializationVector.toByteArray())
            decryptToString(cipher, data.data.toByteArray())
        }

    // functioning of Keystore

    fun createDecryptCipher(identifier: String, initializationVector: ByteArray?): Cipher {
        val cipher: Cipher = cipher
        // 128 is the tag length in bits; a null IV falls back to whatever IV the shared cipher
        // last held.
        val spec: GCMParameterSpec = GCMParameterSpec(128, initializationVector ?: cipher.iv)
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(identifier), spec)
        return cipher
    }

    // Encrypt

    suspend fun encrypt(identifier: String, value: String): EncryptedData =
        mutex.withLock {
            val cipher: Cipher = cipher
            // No IV is passed, so the provider picks one; encryptString reads it back after
            // doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(identifier))
            encryptString(cipher, value)
        }

    // functioning of Keystore

    fun getOrCreateKey(identifier: String): SecretKey {
        // If SecretKey is
        // available under alias identifier then we will retrieve and return it for reuse
        val key: Key? = keyStore.getKey(identifier, null)
        if (key != null) {
            // The cast throws ClassCastException if the alias holds a key that is not a SecretKey.
            return key as SecretKey
        }

        // if the Key wasn't available then we need to create a new one
        val keyGenSpec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
            identifier,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(false)
            .build()

        val keyGen: KeyGenerator = keyGenerator
        // With this spec, generateKey stores the key in the keystore under identifier, so later
        // getKey calls find it.
        keyGen.init(keyGenSpec)
        return keyGen.generateKey()
    }

    // Encrypt and decrypt functions

    fun encryptString(cipher: Cipher, value: String): EncryptedData {
        try {
            // For GCM the returned bytes include the authentication tag after the ciphertext.
            val encryptedBytes = cipher.doFinal(value.toByteArray(charset))
            val initializationVector: ByteArray = cipher.iv
            return EncryptedData(
                data = encryptedBytes.asList(),
                initializationVector = initializationVector.asList()
            )
        } catch (e: Exception) {
            // The error is logged and then rethrown, so callers still see it.
            AppLogger.d("doEncrypt: exception", exception = e)
            throw e
        }
    }

    fun decryptToString(cipher: Cipher, encryptedBytes: ByteArray): String {
        try {
            // doFinal also checks the GCM tag and throws if the key, IV or ciphertext do not
            // match.
            val decryptedBytes = cipher.doFinal(encryptedBytes)
            return String(decryptedBytes, charset)
        } catch (e: Exception) {
            AppLogger.d("doDecrypt: exception on $encryptedBytes", exception = e)
            throw e
        }
    }

    companion object {
        // Shared by all instances so that keystore operations never overlap
        private val mutex: Mutex = Mutex()
    }
}
