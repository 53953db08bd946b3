/*
 * Receives install status changes for a flexible update and turns them into snackbars and changes
 * to the controller's state. DOWNLOADED shows the restart snackbar and FAILED resets the state to
 * NONE with an error snackbar; both then unregister this listener, while CANCELED only resets the
 * state and the other statuses are just logged.
 */
package app.update

import android.view.View
import logging.AppLogger
import app.ui.extensions.showSnackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Holds the controller to reach its AppUpdateManager, activity and updateState, and is registered
 * only by startAppUpdate for flexible flows.
 */
class UpdateStateListener(val updateManager: InAppUpdateController) : InstallStateUpdatedListener {
    override fun onStateUpdate(installState: InstallState) {
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                AppLogger.logger.info("onStateUpdate: Update DOWNLOADED - $installState")
                InAppUpdateController.showUpdateDownloadedSnackbar(updateManager)
                // Removes itself once the download is done, so no further statuses reach it; the
                // restart action itself goes through the controller's AppUpdateManager.
                updateManager.appUpdateManager.unregisterListener(this)
            }
            InstallStatus.FAILED -> {
                AppLogger.logger.warn("onStateUpdate: Update FAILED - $installState")
                updateManager.updateState.value = ConsentState.NONE
                updateManager.activity.findViewById<View>(android.R.id.content)
                    .showSnackbar(messageRes = app.lifeassistantapplication.R.string.play_store_unauthorized_update)
                updateManager.appUpdateManager.unregisterListener(this)
            }
            InstallStatus.CANCELED -> {
                AppLogger.logger.warn("onStateUpdate: Update flow cancelled - $installState")
                // Resetting to NONE lets the next checkUpdate run again, and the listener stays
                // registered until onDestroy.
                updateManager.updateState.value = ConsentState.NONE
            }
            // The remaining statuses change no state and are only logged.
            InstallStatus.PENDING -> AppLogger.logger.info("onStateUpdate: Update PENDING - $installState")
            InstallStatus.DOWNLOADING -> AppLogger.logger.info("onStateUpdate: Update DOWNLOADING - $installState")
            InstallStatus.INSTALLING -> AppLogger.logger.info("onStateUpdate: Update INSTALLING - $installState")
            InstallStatus.INSTALLED -> AppLogger.logger.info("onStateUpdate: Update INSTALLED - $installState")
            InstallStatus.UNKNOWN -> AppLogger.logger.info("onStateUpdate: Update UNKNOWN - $installState")
            else -> {}
        }
    }
}
