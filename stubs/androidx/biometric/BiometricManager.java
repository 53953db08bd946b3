// Stand-in for androidx.biometric:biometric's BiometricManager. The sensor is a device: its state
// comes from BiometricDevice (hardware present, fingerprints enrolled).
package androidx.biometric;

import android.content.Context;

public class BiometricManager {
    public static final int BIOMETRIC_SUCCESS = 0;
    public static final int BIOMETRIC_STATUS_UNKNOWN = -1;
    public static final int BIOMETRIC_ERROR_UNSUPPORTED = -2;
    public static final int BIOMETRIC_ERROR_HW_UNAVAILABLE = 1;
    public static final int BIOMETRIC_ERROR_NONE_ENROLLED = 11;
    public static final int BIOMETRIC_ERROR_NO_HARDWARE = 12;
    public static final int BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED = 15;

    public interface Authenticators {
        int BIOMETRIC_STRONG = 0x000F;
        int BIOMETRIC_WEAK = 0x00FF;
        int DEVICE_CREDENTIAL = 1 << 15;
    }

    private BiometricManager() {
    }

    /**
     * Ignores the context: answers come from BiometricDevice's flags rather than the system's
     * biometric service.
     */
    public static BiometricManager from(Context context) {
        return new BiometricManager();
    }

    @Deprecated
    public int canAuthenticate() {
        return canAuthenticate(Authenticators.BIOMETRIC_WEAK);
    }

    /**
     * Unlike the library, this never answers unknown, unsupported or security update required.
     */
    public int canAuthenticate(int authenticators) {
        if ((authenticators & Authenticators.DEVICE_CREDENTIAL) != 0 && BiometricDevice.deviceSecure) {
            return BIOMETRIC_SUCCESS;
        }
        if (!BiometricDevice.hardwarePresent) return BIOMETRIC_ERROR_NO_HARDWARE;
        if (!BiometricDevice.hardwareAvailable) return BIOMETRIC_ERROR_HW_UNAVAILABLE;
        if (!BiometricDevice.enrolled) return BIOMETRIC_ERROR_NONE_ENROLLED;
        return BIOMETRIC_SUCCESS;
    }
}
