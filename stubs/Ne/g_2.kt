// Stands in for an obfuscated interface (Ne.g_2) that reads a value out of a Cg.k_2 holder (member b).
package Ne

interface g_2 {
    fun b(k: Cg.k_2): Any?
}
