// Stands in for AndroidX Navigation's Fragment.findNavController (NavHostFragment.findNavController)
// under the name app.work.NavigationExt.navControllerOf.
package app.work

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

object NavigationExt {
    @JvmStatic
    fun navControllerOf(fragment: Fragment): NavController = FragmentAccess.findNavController(fragment)
}
