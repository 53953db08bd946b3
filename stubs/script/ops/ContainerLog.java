// Stand-in for Google Analytics' internal utility under the name script.ops's copied tracker calls
// (ContainerLog.toLanguageTag): a locale as lower-case "language-country", null without a language.
package script.ops;

import android.text.TextUtils;

import java.util.Locale;

public final class ContainerLog {
    private ContainerLog() {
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
