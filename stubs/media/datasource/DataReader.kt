// Stand-in for Media3's DataReader under the alias package media.datasource.
package media.datasource

fun interface DataReader {
    /** Reads up to [length] bytes into [buffer]; -1 at the end. */
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
}
