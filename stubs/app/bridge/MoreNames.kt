// Stands in for further library names the tree keeps under app.bridge: W0_2 is Compose's State (a
// value read in composition), r0_2 a Hilt module holder whose b is the application context module.
@file:Suppress("ClassName")

package app.bridge

typealias W0_2 = androidx.compose.runtime.State<*>

open class r0_2(@JvmField val b: Any?)
