// Stand-in for Tink's KeysetManager (with the obfuscated kinds the tree constructs it with: 3 over a
// keyset builder, 1 over a binary keyset reader's stream), KeyTemplate, and the keyset-info helper
// (Util.getKeysetInfo) under the alias package keys. New keys come from the served Tink.
package keys

import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import handle.KeysetHandle
import java.io.InputStream
import proto.Keyset
import proto.KeysetBuilder

class KeyTemplate(@JvmField val proto: com.google.crypto.tink.proto.KeyTemplate)

class KeysetManager(@JvmField val kind: Int, source: Any) {
    /** Kind 3: the builder over the keyset being managed. */
    @JvmField
    val builder: Any? = if (kind == 3) source as KeysetBuilder else null

    /** Kind 1: the stream a binary keyset is read from. */
    @JvmField
    val stream: InputStream? = if (kind == 1) source as InputStream else null

    /** Adds a new enabled key made from [template] (not primary). */
    fun add(template: com.google.crypto.tink.proto.KeyTemplate): KeysetManager {
        AeadConfig.register()
        val generated = CleartextKeysetHandle.getKeyset(com.google.crypto.tink.KeysetHandle.generateNew(template))
        val keyset = (builder as KeysetBuilder).b as Keyset
        var key = generated.getKey(0)
        // A fresh id that no key of the keyset has yet.
        val used = keyset.proto.keyList.map { it.keyId }.toSet()
        var id = key.keyId
        while (id in used) id = java.security.SecureRandom().nextInt()
        key = key.toBuilder().setKeyId(id).build()
        keyset.addKey(key)
        return this
    }

    fun getKeysetHandle(): KeysetHandle {
        val keyset = (builder as KeysetBuilder).b as Keyset
        return KeysetHandle(Keyset(keyset.proto))
    }
}

/** A keyset's public description. */
class KeysetInfo(@JvmField val proto: com.google.crypto.tink.proto.KeysetInfo) {
    fun firstKeyInfo(): KeyInfo = KeyInfo(proto.getKeyInfo(0))
}

class KeyInfo(@JvmField val proto: com.google.crypto.tink.proto.KeysetInfo.KeyInfo) {
    fun keyId(): Int = proto.keyId
}

object KeysetUtil {
    /** The keyset's info: its primary key id and each key's type, status, id and prefix. */
    @JvmStatic
    fun keysetInfo(keyset: Keyset): KeysetInfo {
        val builder = com.google.crypto.tink.proto.KeysetInfo.newBuilder().setPrimaryKeyId(keyset.proto.primaryKeyId)
        for (key in keyset.proto.keyList) {
            builder.addKeyInfo(
                com.google.crypto.tink.proto.KeysetInfo.KeyInfo.newBuilder()
                    .setTypeUrl(key.keyData.typeUrl)
                    .setStatus(key.status)
                    .setOutputPrefixType(key.outputPrefixType)
                    .setKeyId(key.keyId)
                    .build()
            )
        }
        return KeysetInfo(builder.build())
    }
}
