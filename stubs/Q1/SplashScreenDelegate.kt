// Stand-in for androidx.core.splashscreen's SplashScreen (API 31+ implementation) under the name the
// start installs it by (Q1.SplashScreenDelegate(activity).install()). The splash is the window's
// starting drawing, which the host does not render: install() only records that it was installed;
// the activity keeps its content hidden until ready through its own pre-draw listener.
package Q1

import android.app.Activity

open class SplashScreenDelegate(val activity: Activity) {
    var installed: Boolean = false
        private set

    open fun install() {
        installed = true
    }
}
