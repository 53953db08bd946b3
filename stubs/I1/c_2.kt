// Stands in for androidx.core's ColorUtils under its obfuscated name I1.c_2 (b is
// calculateLuminance: the relative luminance of a colour, 0 for black to 1 for white;
// e setAlphaComponent, c compositeColors).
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

    /** setAlphaComponent: the colour with its alpha replaced (0 to 255). */
    @JvmStatic
    fun e(color: Int, alpha: Int): Int {
        require(alpha in 0..255) { "alpha must be between 0 and 255." }
        return (color and 0x00ffffff) or (alpha shl 24)
    }

    /** compositeColors: foreground drawn over background (source-over). */
    @JvmStatic
    fun c(foreground: Int, background: Int): Int {
        val bgAlpha = android.graphics.Color.alpha(background)
        val fgAlpha = android.graphics.Color.alpha(foreground)
        val a = 0xff - (0xff - bgAlpha) * (0xff - fgAlpha) / 0xff
        fun channel(f: Int, b: Int): Int = if (a == 0) 0 else (0xff * f * fgAlpha + b * bgAlpha * (0xff - fgAlpha)) / (a * 0xff)
        return android.graphics.Color.argb(a,
            channel(android.graphics.Color.red(foreground), android.graphics.Color.red(background)),
            channel(android.graphics.Color.green(foreground), android.graphics.Color.green(background)),
            channel(android.graphics.Color.blue(foreground), android.graphics.Color.blue(background)))
    }
}
