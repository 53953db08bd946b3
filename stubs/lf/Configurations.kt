// Stand-in for Snowplow's configurations under their obfuscated names: lf.a_2 Configuration,
// lf.d_2 NetworkConfiguration (b endpoint, c method, d protocol), lf.h_2 TrackerConfiguration
// (a appId, d log level, e logger, the switches f..o), lf.f_2 SessionConfiguration (the two
// timeouts, d the state listener), lf.g_2 SubjectConfiguration (c user id, d use of the context).
package lf

interface a_2

class d_2 : a_2 {
    @JvmField var b: String? = null
    @JvmField var c: qf.b_2 = qf.b_2.POST
    @JvmField var d: qf.f_2 = qf.f_2.HTTPS
}

class h_2 : a_2 {
    @JvmField var a: String = ""
    @JvmField var d: sf.c_2 = sf.c_2.OFF
    @JvmField var e: sf.d_2? = null
    @JvmField var f: Boolean = true
    @JvmField var g: Boolean = true
    @JvmField var h: Boolean = true
    @JvmField var i: Boolean = true
    @JvmField var j: Boolean = false
    @JvmField var k: Boolean = true
    @JvmField var l: Boolean = true
    @JvmField var m: Boolean = false
    @JvmField var n: Boolean = true
    @JvmField var o: Boolean = false
}

class f_2(@JvmField val a: tf.c_2, @JvmField val b: tf.c_2) : a_2 {
    @JvmField var d: Any? = null
}

class g_2 : a_2 {
    @JvmField var c: String? = null
    @JvmField var d: Boolean = false
}
