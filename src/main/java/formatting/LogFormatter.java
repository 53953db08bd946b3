package formatting;

/**
 * The app's outlined string-building helper (the compiled app's merged helper class), with the
 * member the web page helper calls.
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    /** The four parts joined in order, a null part as "null". */
    public static String format(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** The three parts joined in order, a null part as "null" (the script runtime's error messages). */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
