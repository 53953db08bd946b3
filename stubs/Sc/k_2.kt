// Stands in for an obfuscated interface (Sc.k_2) that AppInterfaceAdapter implements: the one member it overrides.
package Sc

interface k_2 {
    val isActive: Boolean
}
