// Stand-in for the compiler's outlined data-class hash step under the name hashing.Hashes:
// combine(hash, factor, value) adds a boolean field's hash and multiplies by the factor.
package hashing;

public final class Hashes {
    private Hashes() {
    }

    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
