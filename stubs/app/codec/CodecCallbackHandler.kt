// Stand-in for Media3's AsynchronousMediaCodecCallback (app.codec.CodecCallbackHandler): the flush count kept under its lock.
package app.codec

open class CodecCallbackHandler {
    @JvmField val lock = Any()
    @JvmField var isShutdown = false
    @JvmField var pendingFlushCount = 0L
    @JvmField var pendingException: IllegalStateException? = null

    /** A flush has completed; no codec runs here. */
    open fun onFlushCompleted() {}
}
