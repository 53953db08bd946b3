package com.elvalin.magic.web.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class WebViewConfig(
    @SerialName("snowplowTrackerId")
    val snowPlowTrackerId: String = "CTMagicAndroidApp",
    @SerialName("hasTrackingConsent")
    val hasDataConsent: Boolean,
    @SerialName("isDelegatedAuthSupported")
    val isDelegatedAuthSupported: Boolean,
) {
    companion object {
        private val json by lazy {
            Json {
                ignoreUnknownKeys = true
                isLenient = true
            }
        }

        fun toJsonString(consent: WebViewConfig): String {
            return json.encodeToString(serializer(), consent)
        }

        /** The config's JSON settings (the json above is built with them): unknown keys skipped, lenient. */
        fun configureJson(builder: kotlinx.serialization.json.JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
        }

        /** The Json the lazy above holds (the compiled initializer's name). */
        fun createLazyValue(): Json = json
    }
}
