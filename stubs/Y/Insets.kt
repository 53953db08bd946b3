// Stands in for Jetpack Compose's WindowInsets as Material3's Scaffold takes it (contentWindowInsets)
// under the obfuscated name Y.z_2: the same insets as F.u0_2.
@file:Suppress("ClassName")

package Y

typealias z_2 = F.u0_2
