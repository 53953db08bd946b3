// Stand-in for Tink's KeysetHandle under the alias package handle: the keyset it holds (read as the
// field keyset, as Tink's package-private getKeyset), made from a plain keyset or read from an
// encrypted one with the master Aead (empty associated data); the served Tink does the crypto.
package handle

import com.google.crypto.tink.Aead
import java.security.GeneralSecurityException
import keys.KeysetManager
import proto.EncryptedKeyset
import proto.Keyset

class KeysetHandle(@JvmField val keyset: Any) {
    companion object {
        @JvmStatic
        fun fromKeyset(keyset: Keyset): KeysetHandle {
            if (keyset.keyCount() == 0) throw GeneralSecurityException("empty keyset")
            return KeysetHandle(keyset)
        }

        /** Reads the encrypted keyset from [reader]'s stream and decrypts it with [masterKey]. */
        @JvmStatic
        fun read(reader: KeysetManager, masterKey: Aead): KeysetHandle {
            val bytes = reader.stream!!.readBytes()
            val encrypted = EncryptedKeyset.parseFrom(bytes)
            val plain = masterKey.decrypt(encrypted.proto.encryptedKeyset.toByteArray(), ByteArray(0))
            val keyset = Keyset(com.google.crypto.tink.proto.Keyset.parseFrom(plain, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry()))
            return fromKeyset(keyset)
        }
    }
}
