// Stands in for Coil's DiskLruCache: entries by key with their clean and dirty files under a
// directory, snapshots of readable entries, finishing an edit (dirty files become the clean ones, or
// are deleted on failure) and removing an entry with its files, with its journal ("journal" in the
// directory: CLEAN/REMOVE lines read back on first use, rewritten by the trim job once it has grown
// redundant), and trimming the least recently used entries until the stored size is within maxSize.
package app.diskcache

import app.dispatch.StateHolder
import listeners.CacheListener
import fileio.FileSystem
import fileio.Path
import okio.BufferedSink
import okio.buffer

class DiskLruCache(
    val maxSize: Long,
    @JvmField val fileSystem: FileSystem,
    @JvmField val directory: Path,
    val listener: CacheListener?,
) {
    private val entries = LinkedHashMap<String, DiskCacheEntry>(0, 0.75f, true)
    private val journalFile = directory.resolve("journal").okioPath
    private val journalFileTmp = directory.resolve("journal.tmp").okioPath

    @JvmField var initialized = false
    @JvmField var closed = false
    @JvmField var journalReadFailed = false
    @JvmField var rebuildFailed = false
    @JvmField var trimFailed = false
    /** Journal lines that no longer describe a live entry. */
    @JvmField var redundantOpCount = 0
    @JvmField var journalWriter: BufferedSink? = null

    /** Reads the journal back (or writes a fresh one) on first use. */
    @Synchronized
    fun initialize() {
        if (initialized) return
        try {
            if (fileSystem.delegate.exists(journalFile)) readJournal() else rebuildJournal()
        } catch (e: java.io.IOException) {
            journalReadFailed = true
        }
        initialized = true
    }

    /** Rebuilds the entries from the journal's CLEAN and REMOVE lines and opens it for appending. */
    @Synchronized
    fun readJournal() {
        var lineCount = 0
        val dirty = HashSet<String>()
        fileSystem.delegate.read(journalFile) {
            val header = List(5) { readUtf8Line() }
            if (header[0] != MAGIC || header[1] != VERSION) throw java.io.IOException("unexpected journal header: $header")
            while (true) {
                val line = readUtf8Line() ?: break
                lineCount++
                val parts = line.split(' ')
                if (parts.size < 2) throw java.io.IOException("unexpected journal line: $line")
                val key = parts[1]
                when (parts[0]) {
                    "CLEAN" -> {
                        val e = entries.getOrPut(key) { DiskCacheEntry(this@DiskLruCache, key) }
                        e.readable = true
                        for (i in 0 until 2) e.lengths[i] = parts.getOrNull(2 + i)?.toLong() ?: 0L
                        dirty.remove(key)
                    }
                    "DIRTY" -> {
                        entries.getOrPut(key) { DiskCacheEntry(this@DiskLruCache, key) }
                        dirty.add(key)
                    }
                    "REMOVE" -> { entries.remove(key); dirty.remove(key) }
                    "READ" -> Unit
                    else -> throw java.io.IOException("unexpected journal line: $line")
                }
            }
        }
        // An edit the journal never finished leaves only its dirty files: they go.
        for (key in dirty) {
            val e = entries[key] ?: continue
            for (i in 0 until 2) fileSystem.delete(e.dirtyFiles[i] as Path, mustExist = false)
            if (!e.readable) entries.remove(key)
        }
        redundantOpCount = lineCount - entries.size
        journalWriter?.close()
        journalWriter = fileSystem.delegate.appendingSink(journalFile, mustExist = false).buffer()
    }

    /** Writes the journal afresh from the live entries and opens it for appending. */
    @Synchronized
    fun rebuildJournal() {
        journalWriter?.close()
        fileSystem.delegate.createDirectories(directory.okioPath)
        fileSystem.delegate.write(journalFileTmp) {
            writeUtf8(MAGIC).writeByte('\n'.code).writeUtf8(VERSION).writeByte('\n'.code)
            writeUtf8("1\n2\n\n")
            for (e in entries.values) {
                if (e.currentEditor != null) writeUtf8("DIRTY ${e.key}\n")
                else writeUtf8("CLEAN ${e.key} ${e.lengths[0]} ${e.lengths[1]}\n")
            }
        }
        fileSystem.delegate.atomicMove(journalFileTmp, journalFile)
        journalWriter = fileSystem.delegate.appendingSink(journalFile, mustExist = false).buffer()
        redundantOpCount = 0
        journalReadFailed = false
        rebuildFailed = false
    }

    private fun journal(line: String) {
        val w = journalWriter ?: return
        w.writeUtf8(line).writeByte('\n'.code)
        w.flush()
    }

    /** The entry for [key], made (not yet readable) when there is none. */
    @Synchronized
    fun entry(key: String): DiskCacheEntry {
        initialize()
        return entries.getOrPut(key) { DiskCacheEntry(this, key) }
    }

    /** A snapshot of the entry for [key], or null when there is no readable entry. */
    @Synchronized
    fun snapshot(key: String): DiskCacheSnapshot? {
        initialize()
        return entries[key]?.snapshot()
    }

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
        redundantOpCount++
        if (entry.writable) {
            removeEntry(entry)
            return
        }
        if (success) entry.readable = true else if (!entry.readable) entries.remove(entry.key)
        if (entry.readable) journal("CLEAN ${entry.key} ${entry.lengths[0]} ${entry.lengths[1]}") else journal("REMOVE ${entry.key}")
    }

    /** Removes the least recently used entries (not open for editing) until their files fit in [maxSize]. */
    @Synchronized
    fun trimToSize() {
        while (entries.values.sumOf { it.lengths.sum() } > maxSize) {
            val oldest = entries.values.firstOrNull { !it.writable && it.currentEditor == null } ?: return
            removeEntry(oldest)
        }
        trimFailed = false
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
        redundantOpCount++
        journal("REMOVE ${entry.key}")
        return true
    }

    companion object {
        private const val MAGIC = "libcore.io.DiskLruCache"
        private const val VERSION = "1"
    }
}
