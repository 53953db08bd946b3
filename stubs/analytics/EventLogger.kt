// Stand-in for Firebase Crashlytics' AnalyticsEventLogger: logs the "_ae" app-exception event.
package analytics

import android.os.Bundle

interface EventLogger {
    fun logEvent(bundle: Bundle?)
}
