package app.logging

/** Stands in for the Snowplow tracker's Logger under the name app.tasks calls it by: error lines go to logcat. */
object LogUtil {
    @JvmStatic
    fun log(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }
}
