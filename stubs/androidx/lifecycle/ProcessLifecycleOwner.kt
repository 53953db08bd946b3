// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process) under its obfuscated name j0_2:
// the whole app's lifecycle, moved by the activities' starts and stops. Obfuscated members the tree
// uses: a started count, b resumed count, c pause sent, d stop sent, f registry, i the instance.
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

typealias ProcessLifecycleOwner = j0_2

class j0_2 private constructor() : LifecycleOwner {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = true
    @JvmField var d = true
    @JvmField val f = LifecycleRegistry(this)
    private var handler: Handler? = null
    private val delayedPause = Runnable { dispatchPauseIfNeeded(); dispatchStopIfNeeded() }

    override val lifecycle: Lifecycle get() = f

    private fun attach(app: Application) {
        handler = Handler(Looper.getMainLooper())
        f.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) = activityStarted()
            override fun onActivityResumed(activity: Activity) = activityResumed()
            override fun onActivityPaused(activity: Activity) = activityPaused()
            override fun onActivityStopped(activity: Activity) = activityStopped()
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun activityStarted() {
        a += 1
        if (a == 1 && d) {
            f.handleLifecycleEvent(Lifecycle.Event.ON_START)
            d = false
        }
    }

    fun activityResumed() {
        b += 1
        if (b == 1) {
            if (c) {
                f.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                c = false
            } else {
                handler?.removeCallbacks(delayedPause)
            }
        }
    }

    fun activityPaused() {
        b -= 1
        if (b == 0) handler?.postDelayed(delayedPause, TIMEOUT_MS)
    }

    fun activityStopped() {
        a -= 1
        dispatchStopIfNeeded()
    }

    private fun dispatchPauseIfNeeded() {
        if (b == 0) {
            c = true
            f.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    private fun dispatchStopIfNeeded() {
        if (a == 0 && c) {
            f.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            d = true
        }
    }

    companion object {
        const val TIMEOUT_MS = 700L

        /**
         * This stub attaches the instance when the class loads, through the hidden
         * ActivityThread.currentApplication(). If that gives null, no callbacks are registered and
         * the lifecycle never gets ON_CREATE. In androidx, the startup initializer attaches it.
         */
        @JvmField
        val i: j0_2 = j0_2().also { owner ->
            val app = runCatching { android.app.ActivityThread.currentApplication() }.getOrNull()
            if (app != null) owner.attach(app)
        }

        @JvmStatic
        fun get(): j0_2 = i
    }
}
