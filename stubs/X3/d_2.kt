// Stands in for an obfuscated encoder interface (X3.d_2): e(value) gives its string form.
package X3

interface d_2 {
    fun e(t: Any?): String
}
