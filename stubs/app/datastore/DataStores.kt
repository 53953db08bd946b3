// Stands in for androidx.datastore under the names the app's component uses (app.datastore):
// DataStoreHandle is a preferences DataStore, StoreMigration a DataMigration, and
// DataStoreBuilder.create the DataStoreFactory.create call with the corruption handler and scope
// left at their defaults (the trailing int is the default-argument mask of the compiled call).
package app.datastore

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.Preferences
import e2.g0_2
import e2.j
import java.io.File

typealias DataStoreHandle = DataStore<Preferences>

typealias StoreMigration = DataMigration<*>

object DataStoreBuilder {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun <T> create(
        serializer: g0_2<T>,
        migrations: List<StoreMigration>,
        produceFile: () -> Any?,
        defaultsMask: Int,
    ): j<T> = j.of(
        DataStoreFactory.create(
            serializer = serializer.asSerializer(),
            migrations = migrations as List<DataMigration<T>>,
            produceFile = { produceFile() as File },
        )
    )
}
