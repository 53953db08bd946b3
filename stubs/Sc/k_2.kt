// Stands in for an obfuscated interface (Sc.k_2) that AppInterfaceAdapter implements: the one member it overrides.
// It is also an engine wrapper (F2.b_2, like Tink's EngineWrapper): ValueHolder asks it for engines by c.
package Sc

interface k_2 : F2.b_2 {
    val isActive: Boolean
}
