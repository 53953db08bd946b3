/*
 * Drives Google Play in-app updates for one activity by deciding whether an update is required,
 * recommended or not needed. It compares this app's version with a minimum and a recommended
 * version string. checkUpdate makes that decision and calls requestUpdate, which fetches update
 * info from the AppUpdateManager and passes eligible updates to startAppUpdate. The shared
 * updateState flow records the consent state. onResume reads it to relaunch an update flow that is
 * still in progress or to show the restart snackbar after a flexible download. Flexible flows
 * register UpdateStateListener, and onDestroy unregisters it.
 */
package app.update

import android.content.IntentSender
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.flow.VersionScheme
import logging.AppLogger
import app.ui.alerts.ErrorType
import app.ui.snackbar.showActionSnackbar
import com.elvalin.magic.MagicBaseActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Registers itself as a lifecycle observer in init, so constructing it is enough for onResume and
 * onDestroy to be called for the given activity.
 */
class InAppUpdateController(val activity: MagicBaseActivity) : DefaultLifecycleObserver {
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    val appCurrentVersion: String = "1.47.0"
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Starts at NONE, and checkUpdate only acts while it is NONE, so any other value blocks a new
     * check until some path sets it back to NONE.
     */
    val updateState = MutableStateFlow(ConsentState.NONE)
    /**
     * A single listener instance is kept so the object registered in startAppUpdate is the same
     * one removed in onDestroy or by the listener itself.
     */
    val installStateListener = UpdateStateListener(this)

    init {
        activity.lifecycle.addObserver(this)
    }

    companion object {
        fun showUpdateDownloadedSnackbar(controller: InAppUpdateController) {
            // The snackbar anchors to the activity's content view and is indefinite, so it stays
            // until dismissed or until the restart action calls completeUpdate.
            val parentView = controller.activity.findViewById<View>(android.R.id.content)
            showActionSnackbar(
                ErrorType.WARNING,
                parentView!!,
                app.lifeassistantapplication.R.string.snackbar_update_downloaded,
                app.lifeassistantapplication.R.string.snackbar_button_restart,
                { controller.appUpdateManager.completeUpdate() },
                Snackbar.LENGTH_INDEFINITE,
                Rect()
            )
        }

        fun startAppUpdate(controller: InAppUpdateController, appUpdateInfo: AppUpdateInfo, updateType: Int) {
            val appUpdateManager = controller.appUpdateManager
            val updateState = controller.updateState
            try {
                // 100 is the request code the activity receives for the update flow result
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, controller.activity, 100)
                // Immediate flows are tracked as MANDATORY with no listener, while flexible flows
                // register the install listener so that the finished download can be reported.
                if (updateType == AppUpdateType.IMMEDIATE) {
                    updateState.value = ConsentState.MANDATORY
                } else {
                    appUpdateManager.registerListener(controller.installStateListener)
                    updateState.value = ConsentState.OPTIONAL
                }
            } catch (e: IntentSender.SendIntentException) {
                // If the flow cannot be launched, the state returns to NONE so that a later
                // checkUpdate can try again.
                AppLogger.logger.error("startAppUpdate exception found", arrayOf<Any>(), e)
                updateState.value = ConsentState.NONE
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val state = updateState.value
        // Only a flow this controller started is followed up on resume; NONE, CHECKING and
        // MANDATORY_CANCELLED do nothing here.
        if (state == ConsentState.MANDATORY || state == ConsentState.OPTIONAL) {
            val isImmediateUpdate = state == ConsentState.MANDATORY
            owner.lifecycleScope.launch(dispatcher) {
                try {
                    // Waits at most 3000 ms for the update info; a timeout throws and lands in the
                    // catch below like any other failure.
                    withTimeout(3000) {
                        val appUpdateInfo = appUpdateManager.appUpdateInfo.await()
                        AppLogger.logger.debug("checkAppUpdateOnResume appUpdateInfo $appUpdateInfo")
                        // A completed download is shown as OPTIONAL with the restart snackbar, and
                        // the snackbar is built on the main thread because this coroutine runs on
                        // the IO dispatcher.
                        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            updateState.value = ConsentState.OPTIONAL
                            withContext(Dispatchers.Main) {
                                showUpdateDownloadedSnackbar(this@InAppUpdateController)
                            }
                        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            // An update flow the app triggered that is still in progress is
                            // relaunched as IMMEDIATE.
                            startAppUpdate(this@InAppUpdateController, appUpdateInfo, AppUpdateType.IMMEDIATE)
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.logger.error("onResume exception while waiting for the app info", arrayOf<Any>(), e)
                    // A failed check during a mandatory update marks it MANDATORY_CANCELLED and
                    // finishes the activity, so it is not left running without the required
                    // update; an optional update simply resets to NONE.
                    updateState.value = if (isImmediateUpdate) ConsentState.MANDATORY_CANCELLED else ConsentState.NONE
                    if (isImmediateUpdate) activity.finish()
                }
            }
        }
    }

    suspend fun requestUpdate(updateType: Int) {
        // This state is used only for logging and for choosing the failure state; the real
        // MANDATORY or OPTIONAL value is set inside startAppUpdate.
        val state = if (updateType == AppUpdateType.IMMEDIATE) ConsentState.MANDATORY else ConsentState.OPTIONAL
        AppLogger.logger.debug("checkAppUpdateManager for update $state")
        withContext(dispatcher) {
            try {
                withTimeout(3000) {
                    val appUpdateInfo = appUpdateManager.appUpdateInfo.await()
                    AppLogger.logger.debug("checkAppUpdateOnLaunch appUpdateInfo $appUpdateInfo")
                    // A flow starts only when Play reports an available update that allows the
                    // requested type; for example, an IMMEDIATE request for an update that permits
                    // only FLEXIBLE ends as NONE.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(updateType)
                    ) {
                        startAppUpdate(this@InAppUpdateController, appUpdateInfo, updateType)
                    } else {
                        AppLogger.logger.debug("checkAppUpdateOnLaunch no update available for $state")
                        updateState.value = ConsentState.NONE
                    }
                }
            } catch (e: Exception) {
                AppLogger.logger.error("checkAppUpdateManager exception found : $state", arrayOf<Any>(), e)
                // Unlike onResume, a failure here does not finish the activity;
                // MANDATORY_CANCELLED is left for the caller to observe.
                updateState.value = if (state == ConsentState.MANDATORY) ConsentState.MANDATORY_CANCELLED else ConsentState.NONE
            }
        }
    }

    /**
     * Every branch returns the same updateState flow, so callers can also observe values set later
     * by onResume or the listener.
     */
    suspend fun checkUpdate(appUpdate: Boolean, minVersion: String, recommendedVersion: String, forceUpdate: Boolean): MutableStateFlow<ConsentState> {
        if (updateState.value == ConsentState.NONE) {
            if (appUpdate) {
                // CHECKING is set before the suspending request, so a second call made meanwhile
                // sees a non-NONE state and skips.
                updateState.value = ConsentState.CHECKING
                val versionFormat = VersionScheme.DEFAULT_SCHEME
                val currentAppVersion = versionFormat.parse(appCurrentVersion)
                val minimumAppVersion = versionFormat.parse(minVersion)
                // The minimum check runs first, so a version behind both the minimum and the
                // recommended version gets IMMEDIATE and never FLEXIBLE.
                if (currentAppVersion.compareVersions(minimumAppVersion) < 0) {
                    requestUpdate(AppUpdateType.IMMEDIATE)
                } else {
                    val recommendedAppVersion = versionFormat.parse(recommendedVersion)
                    if (currentAppVersion.compareVersions(recommendedAppVersion) < 0) {
                        if (forceUpdate) {
                            requestUpdate(AppUpdateType.FLEXIBLE)
                        } else {
                            AppLogger.logger.debug("checkRemoteVersions: recommended update not allowed")
                            // A recommended update without forceUpdate is skipped, and the state
                            // goes from CHECKING back to NONE.
                            updateState.value = ConsentState.NONE
                        }
                    } else {
                        AppLogger.logger.debug("checkRemoteVersions: no need to update current($currentAppVersion), minimum ($minimumAppVersion), recommended ($recommendedAppVersion)")
                        updateState.value = ConsentState.NONE
                    }
                }
            } else {
                // With updates disabled the state stays NONE, because CHECKING is only set inside
                // the branch above.
                AppLogger.logger.debug("checkUpdate: appUpgrade is disabled ignore")
            }
        } else {
            // A non-NONE state means a check is running or a flow has started, so nothing is
            // requested and onResume handles the follow-up.
            AppLogger.logger.debug("checkUpdate: update in progress checking in onResume")
        }
        return updateState
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Covers flexible flows whose listener never saw DOWNLOADED or FAILED; CANCELED, for
        // example, leaves it registered.
        appUpdateManager.unregisterListener(installStateListener)
    }
}
