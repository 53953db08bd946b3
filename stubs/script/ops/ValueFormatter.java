// Stands in for Tag Manager's install-referrer helper under the name the copied script functions
// (script.ops.ValueFunctionA) use: one parameter of a referrer string ("conv=1&name=value").
package script.ops;

import android.net.Uri;

public final class ValueFormatter {
    private ValueFormatter() {
    }

    /**
     * The value of the parameter name in referrer, "" when it has none (a miss reads as an empty
     * string); with no name, the whole referrer, null when it is empty.
     */
    public static String getParameter(String referrer, String name) {
        if (name == null) {
            return referrer.isEmpty() ? null : referrer;
        }
        String value = Uri.parse("http://referrer/?" + referrer).getQueryParameter(name);
        return value == null ? "" : value;
    }
}
