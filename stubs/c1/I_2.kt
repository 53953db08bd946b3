// Stands in for a lambda class R8 merged under the obfuscated name c1.I_2; kind 1 is the test
// Snowplow's ServiceProvider.addPlugin removes the earlier plugin with: the plugin's identifier is
// the new one's ("global_context", the only identifier a GlobalContext plugin df.b_2 has here).
@file:Suppress("ClassName")

package c1

class I_2(@JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(plugin: Any?): Boolean = plugin is df.b_2
}
