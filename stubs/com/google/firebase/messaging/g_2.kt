// Stand-in for the Firebase analytics connector R8 named com.google.firebase.messaging.g_2: o(bundle)
// logs the Crashlytics "_ae" event. Plain stand-in: the events are kept in order.
// R8 merged other small classes into it under a kind number (constructor (kind, target)); as a
// component supplier (Hilt's ApplicationComponentManager creator), kind 13 builds the application's
// component over the target application.
package com.google.firebase.messaging

import android.app.Application
import android.os.Bundle

open class g_2() : Ef.ComponentSupplier {
    @JvmField val logged = ArrayList<Bundle?>()
    @JvmField var a: Int = 0
    @JvmField var b: Any? = null

    constructor(kind: Int, target: Any?) : this() {
        a = kind
        b = target
    }

    open fun o(bundle: Bundle?) { logged.add(bundle) }

    override fun get(): Any = when (a) {
        // app.di.AppComponentFactory.create(application); looked up by name so that this stand-in
        // compiles while app/di is still left out of the build.
        13 -> Class.forName("app.di.AppComponentFactory")
            .getMethod("create", Application::class.java)
            .invoke(null, b as Application)!!
        else -> throw IllegalStateException("no component for kind $a")
    }

    /**
     * Crashlytics' CachedSettingsIo.readCachedSettings(): the settings JSON cached in the file b, or
     * null when the file does not exist or can't be read (logged).
     */
    open fun z(): org.json.JSONObject? = try {
        val file = b as java.io.File
        if (file.exists()) {
            org.json.JSONObject(file.readText())
        } else {
            android.util.Log.d("FirebaseCrashlytics", "Settings file does not exist.")
            null
        }
    } catch (e: Exception) {
        android.util.Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        null
    }
}
