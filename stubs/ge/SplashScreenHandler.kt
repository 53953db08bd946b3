// Stand-in for androidx.core.splashscreen's SplashScreen (before API 31) under the name the start
// installs it by (ge.SplashScreenHandler(activity).install()): the same as Q1.SplashScreenDelegate.
package ge

import android.app.Activity

class SplashScreenHandler(activity: Activity) : Q1.SplashScreenDelegate(activity)
