// Stands in for Media3's Assertions under its obfuscated name L2.m_2 (i is checkState).
package L2;

public final class m_2 {
    private m_2() {
    }

    public static void i(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
