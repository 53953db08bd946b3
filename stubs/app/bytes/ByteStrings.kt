// Stand-in for Okio's Options.of (served; okio.Options) under the name the code uses
// (app.bytes.ByteStrings): the options over the given byte strings, which must all be there.
package app.bytes

object ByteStrings {
    @JvmStatic
    fun of(vararg byteStrings: ByteString?): okio.Options = okio.Options.of(*Array(byteStrings.size) { byteStrings[it]!! })
}
