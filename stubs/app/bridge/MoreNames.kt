// Stands in for a further library name the tree keeps under app.bridge: W0_2 is Compose's State (a
// value read in composition).
@file:Suppress("ClassName")

package app.bridge

typealias W0_2 = androidx.compose.runtime.State<*>
