// Stand-in for Tag Manager's resource load metadata (what a parsed container resource carries beside
// it) under the name app.container.ContainerLoader passes along: the version it came with, if any.
package app.constraints

class SyncRecord(@JvmField val version: String? = null)
