// Stand-in for androidx.media3.common.util.Util under its obfuscated name L2.y_2: only the SDK level
// (Util.SDK_INT, obfuscated field a) that the player's session code checks is called.
package L2;

public final class y_2 {
    public static final int a = android.os.Build.VERSION.SDK_INT;

    private y_2() {
    }
}
