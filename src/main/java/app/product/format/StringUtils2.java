package app.product.format;

/**
 * The app's string-building helpers (the compiled app's merged StringBuilder helpers). Only the
 * members the backend client and the start (MagicBaseActivity, DeepLinkCollector) call are here;
 * createProvider (the component's providers: CachingProvider.of(new ServiceProvider(component, id)))
 * joins them once app/di's ServiceProvider compiles.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** A builder holding {@code first} then {@code second}, for the caller to append to. */
    public static StringBuilder concatPair(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    /** {@code first} followed by {@code second} (the builders' "missing properties" lists grow this way). */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** A builder holding the five parts in order, for the caller to append to. */
    public static StringBuilder concatFive(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** {@code prefix} followed by {@code value} (null as "null"). */
    public static String prefixed(String prefix, Object value) {
        return prefix + value;
    }

    /** {@code prefix} followed by {@code value} (null as "null"); the value comes first in the call. */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** {@code first} followed by {@code second} (null as "null"): a link from its base and path, a log line. */
    public static String format(String first, Object second) {
        return first + second;
    }

    /** A builder holding {@code prefix}, for the caller to append to. */
    public static StringBuilder newBuilder(String prefix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        return builder;
    }

    /** The value, or fallback when it is null. */
    public static String nullToDefault(String value, String fallback) {
        return value == null ? fallback : value;
    }

    /** Appends {@code value} and the closing mark to the builder and returns the whole text (a data class's toString end). */
    public static String appendClosing(StringBuilder builder, Object value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    /** Appends {@code value} then {@code suffix} to the builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The three parts joined in order, a null part as "null" (a script string with one part replaced). */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The app component's binding of {@code id} (AppComponent's lettered providers): ServiceProvider
     * builds it on the first get, later gets hand out the same object (each binding is one per app).
     */
    public static app.inject.Provider createProvider(app.di.AppComponent component, int id) {
        return app.inject.CachingProvider.of(new app.di.ServiceProvider(component, id));
    }
}
