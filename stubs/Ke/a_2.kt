// Stands in for an obfuscated no-argument callback interface (Ke.a_2, member k).
package Ke

interface a_2 {
    fun k()
}
