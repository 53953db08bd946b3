// Stands in for Optimizely's datafile cache and its disk cache (DatafileCache, Cache) under the names
// the copied datafile loader uses: the datafile JSON kept in a private file of the app.
package app.process

import android.content.Context
import org.json.JSONObject
import java.io.File

/** Cache: files in the app's private storage. */
class DiskCache(val context: Context) {
    fun exists(fileName: String): Boolean = File(context.filesDir, fileName).exists()

    fun load(fileName: String): String? = File(context.filesDir, fileName).takeIf { it.exists() }?.readText()

    fun save(fileName: String, data: String): Boolean = try {
        File(context.filesDir, fileName).writeText(data)
        true
    } catch (e: java.io.IOException) {
        false
    }
}

/** DatafileCache: the datafile of one SDK key. */
class DatafileStore(sdkKey: String, val diskCache: DiskCache) {
    val fileName = "optly-data-file-$sdkKey.json"

    fun exists(): Boolean = diskCache.exists(fileName)

    /** The cached datafile, null when there is none or it is not JSON. */
    fun load(): JSONObject? = diskCache.load(fileName)?.let {
        try {
            JSONObject(it)
        } catch (e: org.json.JSONException) {
            null
        }
    }
}
