// Stand-in for Play in-app update's AppUpdateManagerFactory and the manager it makes. No store is
// asked: the version on offer is the one the setting "standin.play.availableVersionCode" (a system
// property) names; with none set, or one not above the installed version, no update is available.
// Started flows, completions and listeners are recorded under "play".
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import standin.VendorCalls

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = SettingAppUpdateManager(context.applicationContext ?: context)
}

internal class SettingAppUpdateManager(private val context: Context) : AppUpdateManager {
    private val listeners = mutableListOf<InstallStateUpdatedListener>()
    private var installStatus = InstallStatus.UNKNOWN

    private fun installedVersionCode(): Long = try {
        @Suppress("DEPRECATION")
        val info: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        info.longVersionCode
    } catch (e: Exception) {
        0L
    }

    override fun getAppUpdateInfo(): Task<AppUpdateInfo> {
        val offered = System.getProperty("standin.play.availableVersionCode")?.trim()?.toIntOrNull()
        val availability = when {
            offered == null -> UpdateAvailability.UPDATE_NOT_AVAILABLE
            installStatus == InstallStatus.DOWNLOADING -> UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            offered > installedVersionCode() -> UpdateAvailability.UPDATE_AVAILABLE
            else -> UpdateAvailability.UPDATE_NOT_AVAILABLE
        }
        VendorCalls.record("play", "getAppUpdateInfo", offered)
        return Tasks.forResult(AppUpdateInfo(context.packageName, offered ?: 0, availability, installStatus, 0, null))
    }

    override fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int): Boolean {
        VendorCalls.record("play", "startUpdateFlowForResult", appUpdateInfo.availableVersionCode(), appUpdateType, requestCode)
        if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return false
        // An immediate flow is Play's own full-screen update: the app gets no install states from it.
        if (appUpdateType == com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE) return true
        installStatus = InstallStatus.DOWNLOADED
        val state = InstallState(installStatus, 0, 0, 0, context.packageName)
        listeners.toList().forEach { it.onStateUpdate(state) }
        return true
    }

    override fun completeUpdate(): Task<Void> {
        VendorCalls.record("play", "completeUpdate")
        installStatus = InstallStatus.INSTALLED
        return Tasks.forResult<Void?>(null) as Task<Void>
    }

    override fun registerListener(listener: InstallStateUpdatedListener) {
        VendorCalls.record("play", "registerListener", listener)
        listeners.add(listener)
    }

    override fun unregisterListener(listener: InstallStateUpdatedListener) {
        VendorCalls.record("play", "unregisterListener", listener)
        listeners.remove(listener)
    }
}
