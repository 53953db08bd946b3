// Stands in for Jetpack Compose (androidx.compose.foundation) under the obfuscated name A.J0_2:
// ScrollState, the state of a vertically or horizontally scrolling container.
@file:Suppress("ClassName")

package A

typealias J0_2 = androidx.compose.foundation.ScrollState
