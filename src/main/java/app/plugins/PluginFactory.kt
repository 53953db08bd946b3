/*
 * Supplies a new NegotiationConfig on each call, and the companion holds one shared factory.
 */
package app.plugins

/** Creates a fresh [NegotiationConfig]. */
class PluginFactory : Function0<NegotiationConfig> {
    override fun invoke(): NegotiationConfig {
        return NegotiationConfig()
    }

    companion object {
        val instance = PluginFactory()
    }
}
