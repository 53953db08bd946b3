// Stands in for kotlin-reflect's JVM metadata pieces (not served as such) under the obfuscated
// package Ih: f_2 is JvmMetadataVersion (g the version this reader knows; b isCompatible), a_2
// BitEncoding (a decodeBytes).
@file:Suppress("ClassName")

package Ih

class f_2(versionArray: IntArray?, @JvmField val isStrictSemantics: Boolean) {
    @JvmField
    val numbers: IntArray = versionArray ?: IntArray(0)

    private fun part(i: Int) = if (i < numbers.size) numbers[i] else 0

    /** isCompatible: the same major version, and a minor no newer than one past this reader's. */
    fun b(reader: f_2): Boolean {
        if (numbers.isEmpty()) return false
        val major = part(0)
        val minor = part(1)
        if (major != reader.part(0)) return major == 1 && minor >= 4 && reader.part(0) == 2 && !isStrictSemantics
        return if (isStrictSemantics) minor <= reader.part(1) else minor <= reader.part(1) + 1
    }

    override fun toString(): String = numbers.joinToString(".")

    companion object {
        @JvmField
        val g: f_2 = f_2(intArrayOf(2, 1, 0), false)
    }
}

object a_2 {
    /** decodeBytes: the metadata strings back to the bytes they encode (one char a byte). */
    @JvmStatic
    fun a(data: Array<String>): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        for (s in data) for (ch in s) out.write(ch.code and 0xFF)
        return out.toByteArray()
    }
}

/** ExtensionRegistryLite of the JVM metadata protos (a: the registry with the JVM extensions). */
open class i_2 {
    companion object {
        @JvmField
        val a = i_2()
    }
}
