// Stand-in for appcompat's R.styleable under its obfuscated name h.a_2: z is the Toolbar styleable
// (index 28 titleTextAppearance) and y the TextAppearance styleable (index 0 textSize), with the
// platform's attributes in those places.
package h

object a_2 {
    @JvmField val z: IntArray = IntArray(29).also { it[28] = android.R.attr.titleTextAppearance }
    @JvmField val y: IntArray = intArrayOf(android.R.attr.textSize)
}
