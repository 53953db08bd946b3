package services

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * What a screen's composables reach the app through: the screen's [fragment] (its view for
 * messages) and its navigation.
 */
class AppServices(val fragment: Fragment) {
    val navController: NavController get() = fragment.findNavController()
}
