// Stand-in for Snowplow's namespace registry under its obfuscated name kf.a_2: a the default
// tracker's service provider, b the providers by namespace.
package kf

object a_2 {
    @JvmField
    var a: if_.m_2? = null

    @JvmField
    val b: HashMap<String, if_.m_2> = HashMap()
}
