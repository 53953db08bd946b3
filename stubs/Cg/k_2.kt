// Stands in for an obfuscated holder class (Cg.k_2): the one field its readers take (I).
package Cg

open class k_2 {
    @JvmField
    var I: Any? = null
}
