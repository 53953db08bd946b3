// Stand-in for Glide's ArrayPool under the alias package image.pool: byte arrays handed out and
// taken back for reuse.
package image.pool

class ArrayPool {
    private val free = ArrayList<ByteArray>()

    @Synchronized
    fun get(size: Int): ByteArray {
        val index = free.indexOfFirst { it.size >= size }
        return if (index >= 0) free.removeAt(index) else ByteArray(size)
    }

    @Synchronized
    fun put(array: ByteArray) {
        free.add(array)
    }
}
