package app.text;

/**
 * The app's string helper under the name the binder mapper calls (concat): the message prefix
 * followed by the value (null as "null"); the value comes first in the call.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String concat(Object value, String prefix) {
        return app.product.format.StringUtils2.withPrefix(value, prefix);
    }
}
