package app.secure

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.crypto.KeystoreCipher
import app.model.serial.CiphertextWrapper
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Secure storage for biometric secrets.
 * Uses Android Keystore + EncryptedSharedPreferences.
 */
class EncryptedBiometricStore(context: Context) {

    private val jsonLazy = lazy { Json }

    private val masterKey: MasterKey =
        MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

    /**
     * Key names use deterministic AES-SIV, so the same name always maps to the same stored entry
     * and lookups by name work; values use AES-GCM.
     */
    private val sharedPrefs: SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            "secret_shared_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    private val keyLock = KeystoreCipher()

    fun clearBiometricSecret() {
        val keyName = "biometricSecretKey"
        val ks = keyLock.keyStore
        if (ks.isKeyEntry(keyName)) {
            ks.deleteEntry(keyName)
        }
    }

    /**
     * Returns null when nothing is stored; the nullable serializer also turns a stored JSON null
     * into null instead of throwing.
     */
    internal fun getBiometricCiphertext(): CiphertextWrapper? =
        sharedPrefs.getString("biometricCiphertext", null)
            ?.let { jsonLazy.value.decodeFromString(CiphertextWrapper.serializer().nullable, it) }

    /** The keystore cipher the biometric secret is encrypted with. */
    val keystoreCipher: KeystoreCipher get() = keyLock

    /** The JSON the stored credentials are written in. */
    val json: Json get() = jsonLazy.value

    /** The encrypted preferences the ciphertext is kept in. */
    val sharedPreferences: SharedPreferences get() = sharedPrefs

    /** The keystore cipher the stored credentials are encrypted with (key "biometricSecretKey"). */
    val cipherManager: KeystoreCipher get() = keyLock
}
