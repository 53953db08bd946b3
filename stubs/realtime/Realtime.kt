// Stand-in for Firebase Remote Config's realtime pieces (ConfigFetchHandler with its metadata
// client's preferences, ConfigUpdateListener, and the fetch retry the realtime handler schedules)
// under the alias package realtime.
package realtime

import android.content.SharedPreferences

/** The fetch metadata kept in preferences (last_template_version among them). */
class ConfigMetadata(@JvmField val preferences: SharedPreferences)

class ConfigFetchHandler(@JvmField val metadata: ConfigMetadata)

/** Told of realtime config updates. */
interface ConfigUpdateListener {
    fun onError()
}

/** Fetches the template [targetVersion], with [retriesRemaining] tries left, for [owner]. */
class RetryTask(
    @JvmField val owner: Any,
    @JvmField val retriesRemaining: Int,
    @JvmField val targetVersion: Long,
) : Runnable {
    /** What running the task does; set by whoever schedules the fetches. */
    var onRun: ((RetryTask) -> Unit)? = null

    override fun run() {
        onRun?.invoke(this)
    }
}
