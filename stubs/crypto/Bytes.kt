// Stand-in for Tink's util.Bytes and util.SecretBytes under the alias package crypto: an immutable
// byte sequence, and secret key material holding one.
package crypto

class Bytes private constructor(@JvmField val data: ByteArray) {
    fun toByteArray(): ByteArray = data.copyOf()

    fun size(): Int = data.size

    override fun equals(other: Any?): Boolean = other is Bytes && other.data.contentEquals(data)
    override fun hashCode(): Int = data.contentHashCode()

    companion object {
        @JvmStatic
        fun copyFrom(data: ByteArray): Bytes = Bytes(data.copyOf())
    }
}

class SecretKeyBytes(@JvmField val bytes: Any?) {
    companion object {
        @JvmStatic
        fun copyFrom(data: ByteArray): SecretKeyBytes = SecretKeyBytes(Bytes.copyFrom(data))
    }
}
