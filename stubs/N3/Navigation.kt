// Stand-in for androidx.navigation under the obfuscated names the tree uses: K_2 NavController,
// F_2 NavDestination, L_2 NavInflater, N_2 NavOptions, O_2 NavOptionsBuilder, b0_2 PopUpToBuilder,
// h_2 NavArgs, i_2 NavArgsLazy, a_2 ActionOnlyNavDirections, s_2 the destination-changed listener
// (member a), G_2 NavDirections.
package N3

import android.os.Bundle

typealias K_2 = androidx.navigation.NavController
typealias G_2 = androidx.navigation.NavDirections
typealias F_2 = androidx.navigation.NavDestination
typealias L_2 = androidx.navigation.NavInflater
typealias N_2 = androidx.navigation.NavOptions
typealias O_2 = androidx.navigation.NavOptionsBuilder
typealias b0_2 = androidx.navigation.PopUpToBuilder
typealias h_2 = androidx.navigation.NavArgs
typealias i_2<T> = androidx.navigation.NavArgsLazy<T>
typealias a_2 = androidx.navigation.ActionOnlyNavDirections

fun interface s_2 {
    fun a(controller: K_2, destination: F_2, arguments: Bundle?)
}
