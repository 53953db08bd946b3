// Stand-in for navigation-fragment's FragmentKt (findNavController) under the name
// app.work.NavigationExtensions the tree calls it by.
package app.work

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

object NavigationExtensions {
    @JvmStatic
    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    /** The same under the name app.work.FragmentNavigation's callers use. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
}
