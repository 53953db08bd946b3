// Stand-in for Braze's configuration (BrazeConfig and its Builder, BrazeConfigurationProvider,
// CachedConfigurationProvider, RuntimeAppConfigurationProvider): the values set are kept. The
// obfuscated one-letter statics are Braze's internal log-message lambdas.
package com.braze.configuration

import android.content.Context
import com.braze.support.BrazeInternalMessage

class BrazeConfig private constructor(val values: Map<String, Any?>) {
    class Builder {
        private val values = LinkedHashMap<String, Any?>()
        fun setApiKey(apiKey: String) = apply { values["apiKey"] = apiKey }
        fun setCustomEndpoint(endpoint: String) = apply { values["customEndpoint"] = endpoint }
        fun setDefaultNotificationChannelName(name: String) = apply { values["defaultNotificationChannelName"] = name }
        fun setDefaultNotificationChannelDescription(description: String) = apply { values["defaultNotificationChannelDescription"] = description }
        fun setHandlePushDeepLinksAutomatically(handle: Boolean) = apply { values["handlePushDeepLinksAutomatically"] = handle }
        fun setIsFirebaseCloudMessagingRegistrationEnabled(enabled: Boolean) = apply { values["firebaseMessagingRegistrationEnabled"] = enabled }
        fun setSessionTimeout(seconds: Int) = apply { values["sessionTimeout"] = seconds }
        fun build(): BrazeConfig = BrazeConfig(LinkedHashMap(values))

        companion object {
            @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfig.Builder.d", args)
            @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfig.Builder.e", args)
        }
    }

    override fun toString(): String = "BrazeConfig$values"
}

open class CachedConfigurationProvider(val context: Context) {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("CachedConfigurationProvider.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("CachedConfigurationProvider.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("CachedConfigurationProvider.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("CachedConfigurationProvider.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("CachedConfigurationProvider.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("CachedConfigurationProvider.f", args)
    }
}

open class BrazeConfigurationProvider(context: Context) : CachedConfigurationProvider(context) {
    /**
     * This returns only what the last Braze.configure call passed, or null before any call,
     * whereas Braze's provider also reads settings from the app's resources, which are ignored
     * here.
     */
    val config: BrazeConfig? get() = com.braze.Braze.configuredConfig
    /**
     * This is fixed at true whatever is configured, whereas Braze reads the setting from its
     * configuration and uses true only as the default.
     */
    val isPushDeepLinkBackStackActivityEnabled: Boolean get() = true
    val doesHandlePushDeepLinksAutomatically: Boolean
        get() = config?.values?.get("handlePushDeepLinksAutomatically") as? Boolean ?: false

    companion object {
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.g", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.h", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.i", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.j", args)
        @JvmStatic fun k(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.k", args)
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.l", args)
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.m", args)
        @JvmStatic fun n(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.n", args)
        @JvmStatic fun o(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.o", args)
        @JvmStatic fun p(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.p", args)
        @JvmStatic fun q(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.q", args)
        @JvmStatic fun s(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.s", args)
        @JvmStatic fun t(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.t", args)
        @JvmStatic fun u(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeConfigurationProvider.u", args)
    }
}

class RuntimeAppConfigurationProvider(val context: Context) {
    companion object {
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("RuntimeAppConfigurationProvider.b", args)
    }
}
