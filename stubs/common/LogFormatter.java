// Stand-in for the compiler's outlined data-class hash step under the name common.LogFormatter:
// combine(hash, factor, value) adds a long field's hash and multiplies by the factor.
package common;

public final class LogFormatter {
    private LogFormatter() {
    }

    public static int combine(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
