// Stand-in for Tink's Android Keystore integration (AndroidKeystoreKmsClient, AndroidKeysetManager)
// under the alias package keystore. Robolectric has no Android Keystore: master keys live in this
// process, one AES-256-GCM key per key URI, made by the served Tink.
package keystore

import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import java.security.GeneralSecurityException

class KeystoreKmsClient {
    /** The Aead of the master key [keyUri]; throws when there is no such key. */
    fun getAead(keyUri: String?): Aead =
        synchronized(keys) { keys[keyUri ?: throw GeneralSecurityException("no key uri")] }
            ?: throw GeneralSecurityException("no master key $keyUri")

    companion object {
        private val keys = HashMap<String, Aead>()

        /** Makes the master key [keyUri] unless it exists; true when it was made now. */
        @JvmStatic
        fun generateKeyIfMissing(keyUri: String?): Boolean {
            if (keyUri == null) throw GeneralSecurityException("no key uri")
            synchronized(keys) {
                if (keys.containsKey(keyUri)) return false
                AeadConfig.register()
                val handle = com.google.crypto.tink.KeysetHandle.generateNew(KeyTemplates.get("AES256_GCM"))
                @Suppress("DEPRECATION")
                keys[keyUri] = handle.getPrimitive(Aead::class.java)
                return true
            }
        }
    }
}

/** The built keyset manager: what its builder read or generated. */
class AndroidKeysetManager(@JvmField val builder: Any) {
    companion object {
        /** Reading and generating keysets happens under this lock. */
        @JvmField
        val lock = Any()
    }
}
