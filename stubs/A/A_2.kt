// Stands in for Jetpack Compose: A.A_2 is the obfuscated androidx.compose.foundation.BorderStroke.
@file:Suppress("ClassName")

package A

typealias A_2 = androidx.compose.foundation.BorderStroke
