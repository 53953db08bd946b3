// Stand-in for kotlinx-serialization JSON's ESCAPE_MARKERS and ESCAPE_STRINGS (internal in the served
// library) under the name app.ui.TypedHolder uses. Marker 0: the char is written as it is; 1: it is
// written as its escapeStrings entry (\u00XX); else a backslash and the marker's char.
package app.escape

object EscapeTables {
    @JvmField
    val escapeStrings: Array<String?> = arrayOfNulls<String>(93).also { strings ->
        for (c in 0..0x1f) {
            strings[c] = String.format("\\u%04x", c)
        }
        strings['"'.code] = "\\\""
        strings['\\'.code] = "\\\\"
        strings['\t'.code] = "\\t"
        strings['\b'.code] = "\\b"
        strings['\n'.code] = "\\n"
        strings['\r'.code] = "\\r"
        strings[0x0c] = "\\f"
    }

    @JvmField
    val escapeMarkers: ByteArray = ByteArray(93).also { markers ->
        for (c in 0..0x1f) {
            markers[c] = 1
        }
        markers['"'.code] = '"'.code.toByte()
        markers['\\'.code] = '\\'.code.toByte()
        markers['\t'.code] = 't'.code.toByte()
        markers['\b'.code] = 'b'.code.toByte()
        markers['\n'.code] = 'n'.code.toByte()
        markers['\r'.code] = 'r'.code.toByte()
        markers[0x0c] = 'f'.code.toByte()
    }
}
