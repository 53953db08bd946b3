// Stand-in for Tink's generated protos Keyset, EncryptedKeyset and KeyStatusType and their lite
// builders (with the obfuscated builder members: b the instance, e copyOnWrite, a build) under the
// alias package proto; each holds the served Tink proto and hands on to it.
package proto

import com.google.crypto.tink.shaded.protobuf.F_2
import com.google.crypto.tink.shaded.protobuf.h_2
import com.google.crypto.tink.shaded.protobuf.n_2
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream

enum class KeyStatus {
    UNKNOWN_STATUS,
    ENABLED,
    DISABLED,
    DESTROYED,
}

/** A builder over one mutable message instance [b]. */
class KeysetBuilder(@JvmField val b: Any) {
    /** copyOnWrite: the instance is already this builder's own. */
    fun e() {}

    /** build */
    fun a(): Any = b
}

/** One key of a keyset. */
class KeysetKey(@JvmField val proto: com.google.crypto.tink.proto.Keyset.Key) {
    fun keyId(): Int = proto.keyId

    fun status(): KeyStatus = when (proto.status) {
        com.google.crypto.tink.proto.KeyStatusType.ENABLED -> KeyStatus.ENABLED
        com.google.crypto.tink.proto.KeyStatusType.DISABLED -> KeyStatus.DISABLED
        com.google.crypto.tink.proto.KeyStatusType.DESTROYED -> KeyStatus.DESTROYED
        else -> KeyStatus.UNKNOWN_STATUS
    }
}

class Keyset(@JvmField var proto: com.google.crypto.tink.proto.Keyset) {
    fun keyCount(): Int = proto.keyCount

    fun getKey(index: Int): KeysetKey = KeysetKey(proto.getKey(index))

    fun toByteArray(): ByteArray = proto.toByteArray()

    /** A builder over a copy of this keyset. */
    fun toBuilder(): KeysetBuilder = KeysetBuilder(Keyset(proto))

    /** Adds [key] to the keyset. */
    fun addKey(key: com.google.crypto.tink.proto.Keyset.Key) {
        proto = proto.toBuilder().addKey(key).build()
    }

    override fun equals(other: Any?): Boolean = other is Keyset && other.proto == proto
    override fun hashCode(): Int = proto.hashCode()

    companion object {
        @JvmStatic
        fun newBuilder(): KeysetBuilder = KeysetBuilder(Keyset(com.google.crypto.tink.proto.Keyset.getDefaultInstance()))

        @JvmStatic
        fun setPrimaryKeyId(keyset: Keyset, keyId: Int) {
            keyset.proto = keyset.proto.toBuilder().setPrimaryKeyId(keyId).build()
        }

        @JvmStatic
        fun parseFrom(bytes: ByteArray, registry: n_2): Keyset = try {
            Keyset(com.google.crypto.tink.proto.Keyset.parseFrom(bytes, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry()))
        } catch (ex: InvalidProtocolBufferException) {
            throw F_2(ex.message)
        }

        @JvmStatic
        fun parseFrom(stream: InputStream, registry: n_2): Keyset = try {
            Keyset(com.google.crypto.tink.proto.Keyset.parseFrom(stream, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry()))
        } catch (ex: InvalidProtocolBufferException) {
            throw F_2(ex.message)
        }
    }
}

class EncryptedKeyset(@JvmField var proto: com.google.crypto.tink.proto.EncryptedKeyset) {
    fun toByteArray(): ByteArray = proto.toByteArray()

    companion object {
        @JvmStatic
        fun newBuilder(): KeysetBuilder =
            KeysetBuilder(EncryptedKeyset(com.google.crypto.tink.proto.EncryptedKeyset.getDefaultInstance()))

        @JvmStatic
        fun setEncryptedKeyset(keyset: EncryptedKeyset, bytes: h_2) {
            keyset.proto = keyset.proto.toBuilder().setEncryptedKeyset(bytes.byteString).build()
        }

        @JvmStatic
        fun setKeysetInfo(keyset: EncryptedKeyset, info: keys.KeysetInfo) {
            keyset.proto = keyset.proto.toBuilder().setKeysetInfo(info.proto).build()
        }

        @JvmStatic
        fun parseFrom(bytes: ByteArray): EncryptedKeyset =
            EncryptedKeyset(com.google.crypto.tink.proto.EncryptedKeyset.parseFrom(bytes, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry()))
    }
}
