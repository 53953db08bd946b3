// Stands in for Okio's Path and FileSystem under the names the code uses (fileio), handing on to the
// served Okio; I/O errors come out unchecked, as Kotlin callers see them.
package fileio

import okio.buffer

class Path(val okioPath: okio.Path) {
    fun resolve(child: String): Path = Path(okioPath.resolve(child))

    fun toFile(): java.io.File = okioPath.toFile()

    override fun equals(other: Any?): Boolean = other is Path && other.okioPath == okioPath
    override fun hashCode(): Int = okioPath.hashCode()
    override fun toString(): String = okioPath.toString()
}

class FileSystem(val delegate: okio.FileSystem = okio.FileSystem.SYSTEM) {
    fun exists(path: Path): Boolean = delegate.exists(path.okioPath)

    fun delete(path: Path, mustExist: Boolean = false) = delegate.delete(path.okioPath, mustExist)

    fun atomicMove(source: Path, target: Path) = delegate.atomicMove(source.okioPath, target.okioPath)

    fun size(path: Path): Long = delegate.metadataOrNull(path.okioPath)?.size ?: 0L
}

/** Okio's FileSystem.SYSTEM under the name DiskCacheBuilder reads it by. */
object FileSystems {
    @JvmField
    val SYSTEM: FileSystem = FileSystem(okio.FileSystem.SYSTEM)
}

/** Okio's blackhole sink (every byte written is dropped). */
class BlackHoleSink : okio.Sink by okio.blackholeSink()

/** Okio's buffer(Sink) under the name the copied cache code calls it by. */
object ByteStrings {
    @JvmStatic
    fun buffer(sink: okio.Sink): okio.BufferedSink = sink.buffer()
}
