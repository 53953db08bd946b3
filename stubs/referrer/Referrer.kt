// Stands in for Snowplow's install-referrer pieces under the names the code uses: InstallReferrerInfo
// is the InstallReferrerDetails entity (the Play install referrer and its timestamps), ReferrerLogger
// the tracker's logger (level "e"/"d"/... and message, to android.util.Log).
package referrer

import android.util.Log

data class InstallReferrerInfo(
    val installReferrer: String?,
    val referrerClickTimestamp: Long,
    val installBeginTimestamp: Long,
    val googlePlayInstant: Boolean,
)

object ReferrerLogger {
    @JvmStatic
    fun log(level: String, message: String) {
        when (level) {
            "e" -> Log.e("InstallReferrer", message)
            "d" -> Log.d("InstallReferrer", message)
            else -> Log.v("InstallReferrer", message)
        }
    }
}
