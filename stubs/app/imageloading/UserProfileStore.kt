// Stands in for Optimizely's UserProfileCache.DiskCache and its save task (the AsyncTask that writes
// the user profile cache) under the names app.dispatch.ServiceCallTask uses: the cache file is
// "optly-user-profile-service-<fileKey>.json" in the file store; UserProfileLoadTask writes the given
// profiles there as JSON on the store's executor.
package app.imageloading

import android.os.AsyncTask
import app.storage.FileStore
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class UserProfileStore(
    @JvmField val fileStore: Any?,
    @JvmField val fileKey: Any?,
    @JvmField val executor: Executor = Executors.newSingleThreadExecutor(),
    @JvmField val logger: Any? = LoggerFactory.getLogger("UserProfileCache"),
) {
    val fileName: String get() = "optly-user-profile-service-$fileKey.json"
}

@Suppress("DEPRECATION")
class UserProfileLoadTask(private val store: UserProfileStore, private val profiles: Map<*, *>) :
    AsyncTask<Void, Void, Boolean>() {

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): Boolean {
        val saved = (store.fileStore as FileStore).write(store.fileName, JSONObject(profiles).toString())
        val logger = store.logger as Logger
        if (saved) logger.info("Saved user profiles to disk.") else logger.warn("Unable to save user profiles to disk.")
        return saved
    }
}
