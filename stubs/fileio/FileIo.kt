// Stands in for Okio's Path and FileSystem under the names the code uses (fileio), handing on to the
// served Okio; I/O errors come out unchecked, as Kotlin callers see them.
package fileio

class Path(val okioPath: okio.Path) {
    fun resolve(child: String): Path = Path(okioPath.resolve(child))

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
