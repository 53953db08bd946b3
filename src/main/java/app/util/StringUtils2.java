package app.util;

/**
 * The app's toString helper under the name its result classes call (g): the value and the suffix
 * appended to the builder, as one string.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String g(int value, String suffix, StringBuilder builder) {
        return text.StringUtils2.appendValue(value, suffix, builder);
    }
}
