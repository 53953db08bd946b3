/*
 * Exposes the device build's version code through one shared instance.
 */
package platform;

import device.DeviceBuild;

public final class SystemInfo {
    public static final SystemInfo INSTANCE = new SystemInfo();

    public final int getVersionCode() {
        return DeviceBuild.getVersionCode();
    }
}
