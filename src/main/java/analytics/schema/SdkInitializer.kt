/*
 * Sets up a tracker once per process. It reads the current "dataAnalysis" value, builds endpoint,
 * tracker, session and subject settings, then either reapplies them to the instance registered
 * under TENANT_ID or creates one and registers it. It then adds a user-context plugin when the
 * plugin list is empty, stores the tracker for getSdk, and logs the endpoint and app id. Finally
 * it starts a job on the feature-flag sync scope.
 */
package analytics.schema

import android.content.Context
import android.net.Uri
import app.analytics.AnalyticsProvider
import app.prefs.sync.SettingsRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SdkInitializer {

    companion object {
        private const val ENDPOINT = "https://collector.analytics.example"
        const val APP_ID = "YOUR_APP_ID"
        const val TENANT_ID = "MainAndroidApp"
        private const val GLOBAL_CONTEXT_TAG = "global_context"

        /**
         * Assigned only near the end of initialize, so if a run throws earlier this stays null and
         * the next call repeats the whole setup.
         */
        private var sdkInstance: ef.a_2? = null

        fun getSdk(): ef.a_2? = sdkInstance
    }

    suspend fun initialize(
        accountId: String,
        analyticsProvider: AnalyticsProvider,
        preferences: SettingsRepository,
        context: Context
    ) {
        // Already running
        if (sdkInstance != null) return

        // first() takes only the current value, so later changes to the setting do not reach the
        // two tracker fields set from it.
        val enabled = preferences.observeBooleanSetting("dataAnalysis").first()

        // Network configuration: an endpoint without an http(s) scheme gets "https://" prepended
        val networkConfig = lf.d_2().apply {
            c = qf.b_2.POST

            val scheme = Uri.parse(ENDPOINT).scheme
            if (scheme == null) {
                d = qf.f_2.HTTPS
                b = "https://$ENDPOINT"
            } else if (scheme == "https") {
                d = qf.f_2.HTTPS
                b = ENDPOINT
            } else if (scheme == "http") {
                d = qf.f_2.HTTP
                b = ENDPOINT
            } else {
                d = qf.f_2.HTTPS
                b = "https://$ENDPOINT"
            }
        }

        val trackerConfig = lf.h_2().apply {
            a = APP_ID
            i = true
            f = true
            m = false
            h = true
            l = enabled
            j = false
            k = enabled
            n = true
            g = true
            o = false
            d = sf.c_2.OFF
            e = SilentLoggerDelegate
        }

        // Session configuration: both timeouts are 30 minutes
        val sessionConfig = lf.f_2(
            tf.c_2(30, TimeUnit.MINUTES),
            tf.c_2(30, TimeUnit.MINUTES)
        ).apply {
            d = SessionStateListener()
        }

        // Subject configuration: links events to the given account
        val subjectConfig = lf.g_2().apply {
            d = true
            c = accountId
        }

        // The network settings stay out of this list: they go to the constructor as a separate
        // argument, or are appended to a copy when an instance is reused.
        val configurations: MutableList<lf.a_2> = mutableListOf(trackerConfig, sessionConfig, subjectConfig)

        // Reuse the instance registered under this namespace, else create one
        val existingInstance = kf.a_2.b[TENANT_ID]
        val serviceProvider: if_.m_2

        if (existingInstance != null) {
            serviceProvider = existingInstance

            // A copy, so appending networkConfig leaves the shared configurations list unchanged.
            val currentConfigurations = ArrayList(configurations.toList())
            currentConfigurations.add(networkConfig)

            // Shut down the running tracker before it is rebuilt
            existingInstance.b?.let { emitterConfig ->
                jf.c_2.c(emitterConfig.G)
                jf.c_2.c(emitterConfig.E)
                jf.c_2.c(emitterConfig.D)
                jf.c_2.c(emitterConfig.F)
                jf.c_2.c(emitterConfig.H)
                emitterConfig.b()

                val h = emitterConfig.h
                h.e()
            }

            existingInstance.c?.e()

            existingInstance.g().b = null

            existingInstance.j.a = null
            existingInstance.a().a = null
            existingInstance.f().a = null
            existingInstance.m.a = null

            // The new settings are applied only after the old references above are cleared. The
            // instance fields are then nulled before d() runs.
            existingInstance.h(currentConfigurations)

            existingInstance.c = null
            existingInstance.d = null
            existingInstance.b = null
            existingInstance.d()

        } else {
            serviceProvider = if_.m_2(
                context,
                networkConfig,
                configurations.toList()
            )

            // Locks on the class object so the map entry and the default slot are written
            // together; only the first registered instance fills the default.
            synchronized(kf.a_2::class.java) {
                kf.a_2.b[TENANT_ID] = serviceProvider

                // The first instance created becomes the default one
                if (kf.a_2.a == null) {
                    kf.a_2.a = serviceProvider
                }
            }
        }

        val tracker = serviceProvider.e()
        // Empty when contextHolder is null or buildUserContext returns null.
        val staticContexts = listOfNotNull(analyticsProvider.contextHolder?.buildUserContext())
        val contextGenerator = b0.r0_2(24).apply {
            b = Fb.i_2(staticContexts, false)
        }

        // Register the user context as a global context unless one is already registered
        val trackerProvider = tracker.b as if_.m_2
        // Each non-null entry maps to the same tag, so the block below runs only when n has no
        // non-null entries.
        val tags = trackerProvider.n.mapNotNull { it as df.b_2? }.map { GLOBAL_CONTEXT_TAG }
        if (!tags.toSet().contains(GLOBAL_CONTEXT_TAG)) {
            val plugin = df.b_2(contextGenerator)
            val pluginProvider = (trackerProvider.g.value as if_.k_2).b as if_.m_2
            val plugins = pluginProvider.n
            plugins.removeAll(c1.I_2(1))
            pluginProvider.b?.let { it.d.t(GLOBAL_CONTEXT_TAG) }
            plugins.add(plugin)
            pluginProvider.b?.a(fi.b_2.G(plugin))
        }

        // Set last, so getSdk returns null until every earlier step has completed.
        sdkInstance = tracker

        bj.c_2.a.b("log Collector Url: $ENDPOINT")
        bj.c_2.a.b("log APP ID: $APP_ID")

        // No job starts when featureFlagSync is null, and initialize returns without waiting for
        // the launched one.
        analyticsProvider.featureFlagSync?.let {
            it.scope.launch(
                block = ({ TrackingTestJob(it) })
            )
        }
    }

    // Discards all tracker log output
    object SilentLoggerDelegate : sf.d_2 {

        /**
         * All three overrides ignore their tag and message.
         */
        override fun a(
            tag: String,
            msg: String
        ) {
        }

        override fun b(
            tag: String,
            msg: String
        ) {
        }

        override fun c(
            tag: String,
            msg: String
        ) {
        }

    }
}
