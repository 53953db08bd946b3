package util;

/**
 * The app's outlined string and number helpers (the compiled app's merged helper class), with the
 * members that agent, predicate, app/interp and ui/progress call.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** Appends value (null as "null") and the suffix to builder, and returns the whole text. */
    public static String appendValue(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends text and the closing character to builder, and returns the whole text. */
    public static String bracketed(StringBuilder builder, String text, char closing) {
        builder.append(text);
        builder.append(closing);
        return builder.toString();
    }

    /** base + fraction * (end - start): the linear step from start towards end, added to base. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return ((end - start) * fraction) + base;
    }

    /** Appends value and the suffix to builder, and returns the whole text. */
    public static String appendWithSuffix(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
