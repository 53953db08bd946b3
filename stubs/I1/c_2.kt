// Stands in for androidx.core's ColorUtils under its obfuscated name I1.c_2 (b is
// calculateLuminance: the relative luminance of a colour, 0 for black to 1 for white).
package I1

object c_2 {
    @JvmStatic
    fun b(color: Int): Double {
        fun channel(v: Int): Double {
            val c = v / 255.0
            return if (c < 0.04045) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4)
        }
        val r = channel((color shr 16) and 0xff)
        val g = channel((color shr 8) and 0xff)
        val b = channel(color and 0xff)
        return 0.2126 * r + 0.7152 * g + 0.0722 * b
    }
}
