// Stand-in for the Snowplow tracker's PluginConfiguration to Plugin adapter: the configuration is the plugin.
package adapters

import pluginconfig.PluginConfiguration

object Plugins {
    @JvmStatic fun fromConfiguration(configuration: PluginConfiguration): Any = configuration
}
