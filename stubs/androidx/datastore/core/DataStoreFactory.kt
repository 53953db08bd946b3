// Stand-in for androidx.datastore:datastore-core's DataStoreFactory and its single-process store: the
// value lives in one file, is read on first use, written on every update (through a temporary file
// renamed into place) and offered as a Flow of the current value.
package androidx.datastore.core

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

interface DataMigration<T> {
    suspend fun shouldMigrate(currentData: T): Boolean

    suspend fun migrate(currentData: T): T

    suspend fun cleanUp()
}

class ReplaceFileCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) {
    fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}

object DataStoreFactory {
    @JvmOverloads
    fun <T> create(
        serializer: Serializer<T>,
        corruptionHandler: ReplaceFileCorruptionHandler<T>? = null,
        migrations: List<DataMigration<T>> = listOf(),
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile: () -> File,
    ): DataStore<T> = FileDataStore(produceFile, serializer, corruptionHandler, migrations, scope)
}

internal class FileDataStore<T>(
    private val produceFile: () -> File,
    private val serializer: Serializer<T>,
    private val corruptionHandler: ReplaceFileCorruptionHandler<T>?,
    private val migrations: List<DataMigration<T>>,
    @Suppress("unused") private val scope: CoroutineScope,
) : DataStore<T> {
    private val file: File by lazy {
        val f = produceFile()
        synchronized(activeFiles) {
            // Paths go into activeFiles and are never removed, and the scope is never used, so any
            // second store on the same path in this process fails here. The library frees the path
            // once the store's scope completes.
            check(activeFiles.add(f.absolutePath)) {
                "There are multiple DataStores active for the same file: $f. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
            }
        }
        f
    }
    private val mutex = Mutex()

    @Suppress("UNCHECKED_CAST")
    private val state = MutableStateFlow<State<T>>(UnInitialized as State<T>)

    override val data: Flow<T> = flow {
        val current = state.value
        if (current !is Data) {
            mutex.withLock { readIfNeeded() }
        }
        emitAll(
            state.dropWhile { it is UnInitialized }.map {
                when (it) {
                    is Data -> it.value
                    is ReadException -> throw it.readException
                    is Final -> throw it.finalException
                    else -> error("This is a bug in DataStore.")
                }
            }.distinctUntilChanged()
        )
    }

    override suspend fun updateData(transform: suspend (t: T) -> T): T = mutex.withLock {
        // No checkHashCode runs around the transform, so a held value that was mutated passes
        // unnoticed. The library checks the hash before and after the transform.
        val current = readIfNeeded()
        val newValue = transform(current)
        if (newValue != current) {
            writeData(newValue)
            state.value = Data(newValue, newValue.hashCode(), state.value.version + 1)
        }
        newValue
    }

    private suspend fun readIfNeeded(): T {
        val current = state.value
        if (current is Data) return current.value
        return try {
            var value = readData()
            for (migration in migrations) {
                if (migration.shouldMigrate(value)) {
                    value = migration.migrate(value)
                    writeData(value)
                }
            }
            // cleanUp runs for every migration, even one whose shouldMigrate returned false. The
            // library cleans up only the migrations that ran.
            migrations.forEach { it.cleanUp() }
            state.value = Data(value, value.hashCode(), 0)
            value
        } catch (e: Throwable) {
            state.value = ReadException(e, 0)
            throw e
        }
    }

    private suspend fun readData(): T = withContext(Dispatchers.IO) {
        try {
            FileInputStream(file).use { serializer.readFrom(it) }
        } catch (e: FileNotFoundException) {
            if (file.exists()) throw e
            serializer.defaultValue
        } catch (e: CorruptionException) {
            val handler = corruptionHandler ?: throw e
            val value = handler.handleCorruption(e)
            writeData(value)
            value
        }
    }

    private suspend fun writeData(value: T) = withContext(Dispatchers.IO) {
        file.parentFile?.mkdirs()
        val scratch = File(file.absolutePath + ".tmp")
        try {
            FileOutputStream(scratch).use { stream ->
                serializer.writeTo(value, stream)
                stream.fd.sync()
            }
            if (!scratch.renameTo(file)) {
                throw IOException("Unable to rename $scratch to $file.")
            }
        } catch (e: IOException) {
            if (scratch.exists()) scratch.delete()
            throw e
        }
    }

    companion object {
        internal val activeFiles = mutableSetOf<String>()
    }
}
