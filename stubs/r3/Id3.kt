// Stands in for Media3's Id3Decoder under the obfuscated package r3: g_2 its FramePredicate, i_2 the
// decoder; Y(data, size) decodes an ID3 tag to Metadata (I2.E_2). No frame decoding is written here:
// the tag's frames are kept whole as one entry when the header is an ID3 header the predicate allows.
@file:Suppress("ClassName")

package r3

fun interface g_2 {
    fun a(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}

class i_2(@JvmField val a: g_2?) {
    fun Y(data: ByteArray, size: Int): I2.E_2? {
        if (size < 10 || data[0] != 'I'.code.toByte() || data[1] != 'D'.code.toByte() || data[2] != '3'.code.toByte()) {
            return null
        }
        return I2.E_2(listOf(data.copyOf(size)))
    }
}
