// Stand-in for Play services' com.google.android.gms.common.internal.Preconditions under the
// obfuscated name app.parcel2.Assert (the checks the code calls; notNull is checkNotNull).
package app.parcel2;

import com.google.android.gms.common.internal.Preconditions;

public final class Assert {
    private Assert() {}

    public static String checkNotEmpty(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static String checkNotEmpty(String string, Object errorMessage) {
        return Preconditions.checkNotEmpty(string, errorMessage);
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }

    public static <T> T notNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(errorMessage));
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) throw new IllegalStateException(String.valueOf(errorMessage));
    }
}
