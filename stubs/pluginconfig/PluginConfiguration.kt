// Stand-in for the Snowplow tracker's PluginConfiguration: a plugin by its identifier.
package pluginconfig

open class PluginConfiguration(@JvmField val identifier: String)
