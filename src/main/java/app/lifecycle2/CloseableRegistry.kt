/*
 * Collects AutoCloseable objects in insertion order under a lock so they can be closed together
 * later. Once the volatile closed flag is set, any object added afterwards is closed at once
 * instead. A failure while closing comes back as a RuntimeException wrapping the cause.
 */
package app.lifecycle2

class CloseableRegistry {
    @Volatile
    var closed = false

    val map = LinkedHashMap<String, AutoCloseable>()
    val closeables = LinkedHashSet<AutoCloseable>()
    val lock = LockObject()

    fun addCloseable(closeable: AutoCloseable) {
        // Once closed, new closeables are closed right away instead of being kept.
        if (closed) {
            closeQuietly(closeable)
        } else {
            synchronized(lock) { closeables.add(closeable) }
        }
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            closeable?.let {
                try {
                    it.close()
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
