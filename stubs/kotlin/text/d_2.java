// Stands in for the Kotlin standard library's hex table (kotlin.text HexExtensions' BYTE_TO_LOWER_CASE_HEX_DIGITS) under the obfuscated name d_2.
package kotlin.text;

public final class d_2 {
    /** For each byte, its two lower-case hex digits: the first in the high byte, the second in the low byte. */
    public static final int[] a = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            a[i] = (digits.charAt(i >> 4) << 8) | digits.charAt(i & 0xf);
        }
    }

    private d_2() {
    }
}
