// Stands in for Crashlytics' CrashlyticsReport.ApplicationExitInfo (its AutoValue value class) under
// the name the code builds it by (app.report.ExitInfo): one process exit as the report sends it.
package app.report

data class ExitInfo(
    val pid: Int?,
    val processName: String?,
    val reasonCode: Int?,
    val importance: Int?,
    val pss: Long?,
    val rss: Long?,
    val timestamp: Long?,
    val traceFile: String?,
    val buildIdMappingForArch: List<*>?,
)
