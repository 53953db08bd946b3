// Stands in for androidx.datastore's DataStore and DataStoreFactory with their type arguments erased,
// under the alias package store that app.datastore.DataStoreDelegate uses. create hands on to the
// datastore stand-in (androidx.datastore.core): the value is the file's raw bytes, and the corruption
// handler it is given (app.bridge.TypedHolder as e2.c_2) answers a corrupt file.
package store

import androidx.datastore.core.DataMigration
import androidx.datastore.core.ReplaceFileCorruptionHandler
import androidx.datastore.core.Serializer
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

typealias DataStore = androidx.datastore.core.DataStore<Any?>

object DataStoreFactory {
    @Suppress("UNCHECKED_CAST")
    fun create(
        serializer: app.bridge.TypedHolder?,
        produceMigrations: List<*>,
        scope: CoroutineScope,
        produceFile: () -> File,
    ): DataStore = androidx.datastore.core.DataStoreFactory.create(
        serializer = BytesSerializer,
        corruptionHandler = serializer?.let { handler -> ReplaceFileCorruptionHandler<Any?> { handler.t(it) } },
        migrations = produceMigrations as List<DataMigration<Any?>>,
        scope = scope,
        produceFile = produceFile,
    )

    private object BytesSerializer : Serializer<Any?> {
        override val defaultValue: Any? = ByteArray(0)

        override suspend fun readFrom(input: InputStream): Any? = input.readBytes()

        override suspend fun writeTo(t: Any?, output: OutputStream) {
            output.write(t as ByteArray)
        }
    }
}
