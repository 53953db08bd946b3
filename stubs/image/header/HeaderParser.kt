// Stand-in for Glide's ImageHeaderParser as the reader calls it (image.header.HeaderParser): the
// orientation from a buffer, -1 when unknown.
package image.header

import com.bumptech.glide.load.ImageHeaderParser
import image.pool.ArrayPool
import java.nio.ByteBuffer

interface HeaderParser : ImageHeaderParser {
    fun getOrientation(buffer: ByteBuffer, arrayPool: ArrayPool): Int
}
