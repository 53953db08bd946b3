// Stand-in for the Snowplow tracker's built-in context plugins: 0 ScreenContext, 1 ScreenSummaryContext,
// 2 DeepLinkContext, registered under those names.
package plugins

class ContextPlugin(@JvmField val kind: Int) {
    val identifier: String
        get() = when (kind) {
            0 -> "ScreenContext"
            1 -> "ScreenSummaryContext"
            else -> "DeepLinkContext"
        }
}
