// The fingerprint sensor that BiometricManager reports on (a device, so a plain stand-in): whether
// it is there and enrolled, and how the next authentication run ends (succeed, fail or cancel).
package androidx.biometric;

public final class BiometricDevice {
    public static final int OUTCOME_SUCCEED = 0;
    public static final int OUTCOME_FAIL = 1;
    public static final int OUTCOME_CANCEL = 2;

    public static volatile boolean hardwarePresent = true;
    public static volatile boolean hardwareAvailable = true;
    public static volatile boolean enrolled = true;
    public static volatile boolean deviceSecure = true;
    public static volatile int nextOutcome = OUTCOME_SUCCEED;

    private BiometricDevice() {
    }

    public static void reset() {
        hardwarePresent = true;
        hardwareAvailable = true;
        enrolled = true;
        deviceSecure = true;
        nextOutcome = OUTCOME_SUCCEED;
    }
}
