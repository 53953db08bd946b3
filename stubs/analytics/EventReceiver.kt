// Stand-in for Firebase Crashlytics' AnalyticsEventReceiver: told of each analytics event logged.
package analytics

import android.os.Bundle

interface EventReceiver {
    fun onEventLogged(bundle: Bundle?, eventName: String?)
}
