// Stand-in for Okio's -Util checkOffsetAndCount under the name the copied Okio code calls it by
// (app.bytes.ByteStrings).
package app.bytes

object ByteStrings {
    @JvmStatic
    fun checkOffsetAndCount(size: Int, offset: Int, byteCount: Int) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
