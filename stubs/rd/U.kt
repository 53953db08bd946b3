// Stands in for Crashlytics' report model CrashlyticsReport.Session.Event.Device (an AutoValue class)
// under its obfuscated name rd.U: the device state recorded with a session event.
package rd

data class U(
    val batteryLevel: Double?,
    val batteryVelocity: Int,
    val proximityOn: Boolean,
    val orientation: Int,
    val ramUsed: Long,
    val diskUsed: Long,
)
