// Stand-in for Firebase's com.google.firebase.FirebaseApp (also called under the obfuscated and
// renamed names Uc.h_2 and Uc.ServiceApp, typealiases of this class): the default app and the
// components it hands out by class. Installations is built in; others are registered by the run.
package com.google.firebase

import android.content.Context
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import standin.VendorCalls

class FirebaseApp private constructor(val applicationContext: Context, val name: String) {
    private val components = mutableMapOf<Class<*>, Any>()

    /** The application context under its obfuscated name. */
    @JvmField
    val a: Context = applicationContext

    /** checkNotDeleted under its obfuscated name (an app here is never deleted). */
    fun a() {}

    /**
     * The component registered for [type], or null (Java's platform type, as Firebase's own get);
     * the installations API and App Check's instance and Play Integrity provider are made on first
     * ask, as their registrars would.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = synchronized(components) {
        components[type] as T? ?: when (type) {
            FirebaseInstallationsApi::class.java, FirebaseInstallations::class.java ->
                FirebaseInstallations(applicationContext).also {
                    components[FirebaseInstallationsApi::class.java] = it
                    components[FirebaseInstallations::class.java] = it
                } as T
            ed.ProviderRegistry::class.java -> ed.ProviderRegistry(this).also { components[type] = it } as T
            id.ProviderSource::class.java -> id.ProviderSource(this).also { components[type] = it } as T
            else -> null as T
        }
    }

    /** Obfuscated name of [get]. */
    fun <T> b(type: Class<T>): T = get(type)

    /** Lets a run provide a component the app asks for (what Firebase's component registrars do). */
    fun <T : Any> register(type: Class<T>, component: T) = synchronized(components) { components[type] = component }

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            default ?: FirebaseApp(context.applicationContext ?: context, DEFAULT_APP_NAME).also {
                default = it
                VendorCalls.record("firebase", "initializeApp", it.name)
            }
        }

        /** Renamed form of [initializeApp] the app calls. */
        @JvmStatic
        fun initialize(context: Context): FirebaseApp? = initializeApp(context)

        /**
         * The default app. FirebaseInitProvider makes it before Application.onCreate on a device; the
         * host here (Robolectric) creates content providers only after it, so the first ask in the
         * main process does the provider's work with the application being created.
         */
        @JvmStatic
        fun getInstance(): FirebaseApp = synchronized(this) {
            default ?: (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?)
                ?.let { initializeApp(it) } ?: throw IllegalStateException(
                "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first."
            )
        }

        /** Obfuscated name of [getInstance]. */
        @JvmStatic
        fun c(): FirebaseApp = getInstance()

        /** Forgets the default app (between test runs). */
        @JvmStatic
        fun clearInstancesForTest() = synchronized(this) { default = null }
    }
}
