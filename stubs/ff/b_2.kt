// Stands in for Snowplow's screen-summary plugin (ScreenSummaryStateMachine, the
// "ScreenSummaryContext" state machine) under its obfuscated name ff.b_2; the tracker stand-in
// (stubs/if_) records the plugin when it is added.
@file:Suppress("ClassName")

package ff

class b_2(@JvmField val kind: Int) {
    /** The name the tracker's plugins know it by (what removing it names). */
    val identifier: String get() = "ScreenSummaryContext"
}
