// Stands in for androidx.media3's ParsableByteArray under the obfuscated name L2.q_2: a the data, b
// the read position, a() bytesLeft, G setPosition, H skipBytes, u readUnsignedByte, x
// readUnsignedInt24, t readSynchSafeInt, s(length, charset) readString.
@file:Suppress("ClassName")

package L2

import java.nio.charset.Charset

class q_2(@JvmField var a: ByteArray, private var limit: Int = a.size) {
    constructor(size: Int) : this(ByteArray(size), size)

    @JvmField
    var b: Int = 0

    fun a(): Int = limit - b

    fun G(position: Int) {
        require(position in 0..limit)
        b = position
    }

    fun H(count: Int) {
        G(b + count)
    }

    fun u(): Int = a[b++].toInt() and 0xFF

    fun x(): Int {
        val value = (u() shl 16) or (u() shl 8) or u()
        return value
    }

    fun t(): Int {
        val b1 = u()
        val b2 = u()
        val b3 = u()
        val b4 = u()
        return (b1 shl 21) or (b2 shl 14) or (b3 shl 7) or b4
    }

    fun s(length: Int, charset: Charset): String {
        val result = String(a, b, length, charset)
        b += length
        return result
    }
}
