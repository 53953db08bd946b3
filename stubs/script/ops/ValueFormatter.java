// Stands in for Tag Manager's install-referrer helper under the name the copied script functions
// (script.ops.ValueFunctionA) use: one parameter of a referrer string ("conv=1&name=value").
package script.ops;

import android.net.Uri;

public final class ValueFormatter {
    private ValueFormatter() {
    }

    /** The value of the parameter name in referrer, null when it has none; with no name, the whole referrer. */
    public static String getParameter(String referrer, String name) {
        if (name == null) {
            return referrer.isEmpty() ? null : referrer;
        }
        return Uri.parse("http://referrer/?" + referrer).getQueryParameter(name);
    }
}
