// Stand-in for protobuf-lite's ByteString (h_2, with g = copyFrom(bytes, offset, size)),
// InvalidProtocolBufferException (F_2) and ExtensionRegistryLite (n_2, with a = getEmptyRegistry)
// under the obfuscated names of Tink's shaded protobuf the tree uses; they hand on to the served
// protobuf-javalite.
package com.google.crypto.tink.shaded.protobuf

import java.io.IOException

class h_2 private constructor(@JvmField val byteString: com.google.protobuf.ByteString) {
    fun toByteArray(): ByteArray = byteString.toByteArray()

    override fun equals(other: Any?): Boolean = other is h_2 && other.byteString == byteString
    override fun hashCode(): Int = byteString.hashCode()

    companion object {
        @JvmStatic
        fun g(bytes: ByteArray, offset: Int, size: Int): h_2 =
            h_2(com.google.protobuf.ByteString.copyFrom(bytes, offset, size))
    }
}

open class F_2(message: String?) : IOException(message)

class n_2 private constructor(@JvmField val registry: com.google.protobuf.ExtensionRegistryLite) {
    companion object {
        private val EMPTY = n_2(com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry())

        @JvmStatic
        fun a(): n_2 = EMPTY
    }
}
