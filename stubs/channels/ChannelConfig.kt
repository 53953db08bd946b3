// Stand-in for the library configuration object the class-file filter reads (its root, unused).
package channels

object ChannelConfig {
    @JvmField
    var root: Any? = null
}
