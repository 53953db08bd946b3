// Stands in for the obfuscated merged suspend lambda If.b_2 of the copied Ktor plugin bodies: kind 7 is
// the logging plugin's receive-hook handler (built with the plugin's level). Ktor logs a failed body
// read there through the call's logger, which this stand-in does not hold: it passes the call on.
@file:Suppress("ClassName")

package If

class b_2(@JvmField val level: Any?, continuation: Any?, @JvmField val kind: Int) : suspend (Any?, Any?) -> Unit {
    override suspend fun invoke(context: Any?, call: Any?) {}
}
