// Stand-in for Jetpack Glance's GlanceStateDefinition (androidx.glance.state) under the name app.storage
// uses: where the state of a file key lives (resolveFile: getLocation) and the store kept there
// (readContent: getDataStore, which app.storage.DefaultStorageLocator answers without suspending).
package app.storage

import android.content.Context
import java.io.File

interface ChannelConfig {
    fun resolveFile(context: Context, name: String): File

    fun readContent(context: Context, path: String): Any?
}
