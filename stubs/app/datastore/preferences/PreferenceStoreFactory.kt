// Stands in for androidx.datastore's PreferenceDataStoreFactory.create under the name the app's
// component uses: a corruption handler and the file to keep the preferences in, with migrations
// and scope left at their defaults (the trailing int is the default-argument mask of the compiled
// call).
package app.datastore.preferences

import androidx.datastore.core.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.datastore.DataStoreHandle
import app.functions.Callable2
import java.io.File

object PreferenceStoreFactory {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(corruptionHandler: Callable2, produceFile: () -> Any?, defaultsMask: Int): DataStoreHandle =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { corruptionHandler.produceNewData(it) as Preferences },
            produceFile = { produceFile() as File },
        )
}
