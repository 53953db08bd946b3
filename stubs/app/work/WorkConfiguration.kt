// Stand-in for WorkManager's Configuration and WorkerParameters.RuntimeExtras under the names the
// tree uses (app.work): the work manager's settings and a worker's run-time extras.
package app.work

class Configuration(
    @JvmField val minimumLoggingLevel: Int = android.util.Log.INFO,
    @JvmField val maxSchedulerLimit: Int = 20,
)

class RuntimeExtras {
    @JvmField var triggeredContentUris: List<android.net.Uri> = emptyList()
    @JvmField var triggeredContentAuthorities: List<String> = emptyList()
}
