// Stand-in for Glide's ByteBufferUtil.rewind under the alias package image.util.
package image.util

import java.nio.ByteBuffer

object ByteBuffers {
    /** The buffer with its position set back to 0. */
    @JvmStatic
    fun rewind(buffer: ByteBuffer?): ByteBuffer? = buffer?.also { it.position(0) }
}
