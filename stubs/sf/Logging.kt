// Stand-in for Snowplow's logging types under their obfuscated names: sf.c_2 LogLevel, sf.d_2
// LoggerDelegate (a error, b debug, c verbose).
package sf

enum class c_2 { OFF, ERROR, DEBUG, VERBOSE }

interface d_2 {
    fun a(tag: String, msg: String)
    fun b(tag: String, msg: String)
    fun c(tag: String, msg: String)
}
