// Stands in for androidx.media3's Format (I2.q_2) and Format.Builder (I2.p_2) under their obfuscated
// names, with the builder fields the caption reader sets: m sampleMimeType, d language, G
// accessibilityChannel, p initializationData. I2.F_2 is MimeTypes (l normalizeMimeType), I2.g_2 the
// constants class C (a UUID_NIL), I2.E_2 Metadata (its entries).
@file:Suppress("ClassName")

package I2

import java.util.UUID

class p_2 {
    @JvmField var m: String? = null
    @JvmField var d: String? = null
    @JvmField var G: Int = -1
    @JvmField var p: List<ByteArray>? = null
}

class q_2(builder: p_2) {
    @JvmField val sampleMimeType: String? = builder.m
    @JvmField val language: String? = builder.d
    @JvmField val accessibilityChannel: Int = builder.G
    @JvmField val initializationData: List<ByteArray> = builder.p ?: emptyList()
}

object F_2 {
    @JvmStatic
    fun l(mimeType: String?): String? = when (mimeType) {
        null -> null
        "audio/x-mpeg" -> "audio/mpeg"
        else -> mimeType.trim().lowercase()
    }
}

object g_2 {
    @JvmField
    val a: UUID = UUID(0L, 0L)
}

class E_2(@JvmField val a: List<Any?>) {
    constructor(vararg entries: Any?) : this(entries.toList())
}
