// Stand-in for Google Analytics' internal utility under the name script.ops's copied tracker calls
// (ContainerLog.toLanguageTag): a locale as lower-case "language-country", null without a language;
// and the Tag Manager log levels (verbose, warning, error, with a context or cause).
package script.ops;

import android.text.TextUtils;

import java.util.Locale;

public final class ContainerLog {
    private static final String TAG = "GoogleTagManager";

    /** The resource parser container loaders use by default. */
    public static final com.google.firebase.perf.util.a_2 defaultParser = new com.google.firebase.perf.util.a_2(0);

    private ContainerLog() {
    }

    // The Tag Manager log (zzhq/zzho): each level writes to logcat under the library's tag.

    public static void verbose(String message) {
        android.util.Log.v(TAG, message);
    }

    public static void warning(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void warnWithContext(android.content.Context context, String message) {
        android.util.Log.w(TAG, message);
    }

    public static void warnWithCause(String message, Throwable cause) {
        android.util.Log.w(TAG, message, cause);
    }

    public static void error(String message) {
        android.util.Log.e(TAG, message);
    }

    public static void errorWithCause(String message, Throwable cause) {
        android.util.Log.e(TAG, message, cause);
    }

    // The levels the copied container loaders (app.dispatch, app.container) call.

    public static void error(String message, Throwable cause) {
        android.util.Log.e(TAG, message, cause);
    }

    public static void error(String message, Throwable cause, android.content.Context context) {
        android.util.Log.e(TAG, message, cause);
    }

    public static void debug(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void info(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void warn(String message) {
        android.util.Log.w(TAG, message);
    }

    public static String toLanguageTag(Locale locale) {
        if (locale == null) {
            return null;
        }
        String language = locale.getLanguage();
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        StringBuilder sb = new StringBuilder(language.toLowerCase(locale));
        if (!TextUtils.isEmpty(locale.getCountry())) {
            sb.append('-').append(locale.getCountry().toLowerCase(locale));
        }
        return sb.toString();
    }
}
