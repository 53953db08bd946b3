// Stand-in for Play in-app update's AppUpdateInfo: what the store reports for this app.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {
    private final String packageName;
    private final int availableVersionCode;
    private final int updateAvailability;
    private final int installStatus;
    private final int updatePriority;
    private final Integer clientVersionStalenessDays;

    public AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus,
                         int updatePriority, Integer clientVersionStalenessDays) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.updatePriority = updatePriority;
        this.clientVersionStalenessDays = clientVersionStalenessDays;
    }

    public String packageName() { return packageName; }
    public int availableVersionCode() { return availableVersionCode; }
    public int updateAvailability() { return updateAvailability; }
    public int installStatus() { return installStatus; }
    public int updatePriority() { return updatePriority; }
    public Integer clientVersionStalenessDays() { return clientVersionStalenessDays; }

    /** Both flows are offered whenever an update is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // The type argument is ignored here. In Play, the answer depends on the type asked for, so
        // an available update can still refuse one flow.
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }

    @Override
    public String toString() {
        return "AppUpdateInfo{packageName=" + packageName + ", availableVersionCode=" + availableVersionCode
                + ", updateAvailability=" + updateAvailability + ", installStatus=" + installStatus + "}";
    }
}
