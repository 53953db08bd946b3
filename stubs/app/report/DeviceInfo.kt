// Stands in for Crashlytics' CrashlyticsReport.Session.Device (its AutoValue value class) under the
// name the code builds it by (app.report.DeviceInfo): the device a session ran on.
package app.report

data class DeviceInfo(
    val arch: Int?,
    val model: String?,
    val cores: Int?,
    val ram: Long?,
    val diskSpace: Long?,
    val simulator: Boolean?,
    val state: Int?,
    val manufacturer: String?,
    val modelClass: String?,
)
