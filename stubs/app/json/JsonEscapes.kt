// Stand-in for Moshi's JsonUtf8Writer.REPLACEMENT_CHARS (private in the served Moshi) under the name
// the code uses (app.json.JsonEscapes): for each ASCII char, the text that stands for it inside a
// JSON string, or null when it is written as it is. Control chars become \u00XX, except \t \b \n \r
// \f; the quote and the backslash are escaped.
package app.json

object JsonEscapes {
    @JvmField
    val REPLACEMENT_CHARS: Array<String?> = arrayOfNulls<String>(128).also { chars ->
        for (i in 0..0x1f) {
            chars[i] = String.format("\\u%04x", i)
        }
        chars['"'.code] = "\\\""
        chars['\\'.code] = "\\\\"
        chars['\t'.code] = "\\t"
        chars['\b'.code] = "\\b"
        chars['\n'.code] = "\\n"
        chars['\r'.code] = "\\r"
        chars['\u000c'.code] = "\\f"
    }
}
