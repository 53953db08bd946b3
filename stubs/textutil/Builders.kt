// Stand-in for the compiler's string-builder helper: appends a value and a closing character.
package textutil

object Builders {
    @JvmStatic fun appendClosing(builder: StringBuilder, value: Int, closing: Char): String =
        builder.append(value).append(closing).toString()
}
