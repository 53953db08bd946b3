package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.OnDestinationChangedListener
import androidx.navigation.NavDestination
import logging.AppLogger

/** Logs each destination the launcher's bottom navigation reaches, with its arguments. */
object NavDestinationListener : OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        AppLogger.debug("onDestinationChanged: ${destination.displayName} $arguments")
    }
}
