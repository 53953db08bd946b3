package app.navigation2

import logging.AppLogger
import com.bumptech.glide.e_2
import N3.G_2
import N3.K_2
import N3.N_2

object NavigationHelper {
    @JvmField
    val uppercaseListener = ArgumentUppercaseListener()

    @JvmStatic
    fun navigate(controller: K_2, direction: G_2, navOptions: N_2?) {
        controller.g()?.let { destinationNode ->
            val destinationId = direction.a()
            // names is only used in the warning.
            val names = e_2.O(controller.a_3, destinationId)

            // Navigation happens only when the current destination resolves destinationId;
            // otherwise the request is only logged. When g() is null, nothing happens.
            if (destinationNode.i(destinationId) != null) controller.o(direction, navOptions)
            else AppLogger.warn("cannot navigate from ${destinationNode.j()} to $names ignore")
        }
    }

    /** navigate under the name the click handlers call. */
    @JvmStatic
    fun navigateSafely(controller: K_2, direction: G_2, navOptions: N_2?) = navigate(controller, direction, navOptions)

    /** The back navigation of [fragment]'s nav controller. */
    @JvmStatic
    fun forFragment(fragment: androidx.fragment.app.Fragment): BackNavigator =
        BackNavigator(app.work.FragmentAccess.findNavController(fragment))
}

/** Navigates back on [controller]: pops the current destination off its back stack. */
class BackNavigator(private val controller: androidx.navigation.NavController) {
    fun navigateBack(): Boolean = controller.popBackStack()
}

/** Navigates by [direction] only when the current destination knows it (NavigationHelper.navigate). */
fun K_2.navigateSafely(direction: G_2, navOptions: N_2?) = NavigationHelper.navigate(this, direction, navOptions)
