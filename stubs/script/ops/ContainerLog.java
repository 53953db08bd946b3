// Stand-in for Google Analytics' internal utility under the name script.ops's copied tracker calls
// (ContainerLog.toLanguageTag): a locale as lower-case "language-country", null without a language;
// and the Tag Manager log levels (verbose, warning, error, with a context or cause).
package script.ops;

import android.text.TextUtils;

import java.util.Locale;

public final class ContainerLog {
    private static final String TAG = "GoogleTagManager";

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
