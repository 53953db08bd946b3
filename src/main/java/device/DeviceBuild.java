package device;

import android.os.Build;

/**
 * The running platform's build facts that SystemInfo reads.
 */
public final class DeviceBuild {
    private DeviceBuild() {
    }

    /** The platform's API level (Build.VERSION.SDK_INT). */
    public static int getVersionCode() {
        return Build.VERSION.SDK_INT;
    }
}
