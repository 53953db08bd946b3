// Stands in for Kotlin's string helpers as the compiler inlines them, under the readable name the tree
// uses (strings.StringHelpers): format is String.format(format, *args) over the first count arguments
// (the last argument is the compiler's label for the call), appendChar appends a string and a character.
package strings

object StringHelpers {
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, format: String, label: String): String =
        String.format(format, *args.copyOf(count))

    @JvmStatic
    fun appendChar(builder: StringBuilder, text: String, ch: Char): String = builder.append(text).append(ch).toString()
}
