// Stand-in for androidx.core.app.ActivityRecreator (d_2) and its LifecycleCheckCallbacks (c_2) under their R8 names.
package androidx.core.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/** The reflective handles ActivityRecreator uses before API 28: b mMainThread, c mToken, d/e performStopActivity, f requestRelaunchActivity, g the main handler. */
object d_2 {
    val b: Field get() = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }
    val c: Field get() = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }
    @JvmField val d: Method? = null
    @JvmField val e: Method? = null
    @JvmField val f: Method? = null
    @JvmField val g: Handler = Handler(Looper.getMainLooper())
}

/** The lifecycle callbacks watching the activity being recreated; a is the token being recreated. */
class c_2(@JvmField var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    @JvmField var a: Any? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) { if (this.activity === activity) this.activity = null }
}
