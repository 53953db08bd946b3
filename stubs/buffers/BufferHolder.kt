// Stand-in for androidx.media3 DecoderInputBuffer: the flags a sample stream's readData sets.
package buffers

open class BufferHolder {
    @JvmField var flags: Int = 0
}
