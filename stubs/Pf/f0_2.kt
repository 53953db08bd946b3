@file:Suppress("ClassName")

package Pf

/**
 * Stands in for Ktor client's UserAgent plugin config (UserAgentConfig) under its obfuscated name:
 * [a] is the agent string the plugin sends in the User-Agent header.
 */
class f0_2 {
    @JvmField
    var a: String = "Ktor http-client"
}
