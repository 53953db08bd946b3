/*
 * Adapts the Navigation listener interface to the base fragment by passing on the controller and
 * the new destination and dropping the arguments Bundle.
 */
package app.vallatix

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** Destination-changed listener forwarding navigation events back to the base fragment. */
class DestinationChangeListener(
    private val fragment: VallaTixResultsBaseFragment,
) : androidx.navigation.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // The base fragment registers one of these in addDestinationListener and removes it in
        // onDestroyView.
        fragment.onDestinationChanged(controller, destination)
    }
}
