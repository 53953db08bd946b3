// Stands in for Coil's DiskLruCache (the journal-less core): entries by key with their clean and
// dirty files under a directory, snapshots of readable entries, finishing an edit (dirty files become
// the clean ones, or are deleted on failure) and removing an entry with its files.
package app.diskcache

import app.dispatch.StateHolder
import listeners.CacheListener
import fileio.FileSystem
import fileio.Path

class DiskLruCache(
    val maxSize: Long,
    @JvmField val fileSystem: FileSystem,
    @JvmField val directory: Path,
    val listener: CacheListener?,
) {
    private val entries = LinkedHashMap<String, DiskCacheEntry>(0, 0.75f, true)

    /** The entry for [key], made (not yet readable) when there is none. */
    @Synchronized
    fun entry(key: String): DiskCacheEntry = entries.getOrPut(key) { DiskCacheEntry(this, key) }

    /** A snapshot of the entry for [key], or null when there is no readable entry. */
    @Synchronized
    fun snapshot(key: String): DiskCacheSnapshot? = entries[key]?.snapshot()

    @Synchronized
    fun completeEdit(editor: StateHolder, success: Boolean) {
        val entry = editor.entry
        check(entry.currentEditor === editor)
        for (i in 0 until 2) {
            val dirty = entry.dirtyFiles[i] as Path
            if (success && fileSystem.exists(dirty)) {
                val clean = entry.cleanFiles[i] as Path
                fileSystem.atomicMove(dirty, clean)
                entry.lengths[i] = fileSystem.size(clean)
            } else {
                fileSystem.delete(dirty, mustExist = false)
            }
        }
        entry.currentEditor = null
        if (entry.writable) {
            removeEntry(entry)
            return
        }
        if (success) entry.readable = true else if (!entry.readable) entries.remove(entry.key)
    }

    @Synchronized
    fun removeEntry(entry: DiskCacheEntry): Boolean {
        // An entry still open for reading is only marked; the last snapshot's close removes it.
        if (entry.openCount > 0) {
            entry.writable = true
            return true
        }
        for (i in 0 until 2) {
            fileSystem.delete(entry.cleanFiles[i] as Path, mustExist = false)
            entry.lengths[i] = 0L
        }
        entries.remove(entry.key)
        return true
    }
}
