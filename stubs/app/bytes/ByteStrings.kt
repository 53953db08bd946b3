// Stand-in for Okio's -Util checkOffsetAndCount and Options.of (served; okio.Options) under the name
// the copied Okio and Moshi code call them by (app.bytes.ByteStrings).
package app.bytes

object ByteStrings {
    @JvmStatic
    fun checkOffsetAndCount(size: Int, offset: Int, byteCount: Int) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /** Okio's Options over the given byte strings, which must all be there. */
    @JvmStatic
    fun of(vararg byteStrings: ByteString?): okio.Options =
        okio.Options.of(*Array(byteStrings.size) { okio.ByteString.of(*byteStrings[it]!!.data) })
}
