// Stands in for Jetpack Compose: the tree's readable names for Modifier (ModifierChain, used by the
// decompiled Java) and Modifier.Companion (ModifierCompanion); every modifier object is both.
package app.modifier

import o0.p_2

interface ModifierChain : p_2

interface ModifierCompanion : ModifierChain {
    companion object {
        @JvmField
        val INSTANCE: p_2 = p_2.Companion

        @JvmField
        val instance: p_2 = p_2.Companion
    }
}

/** Two modifiers chained (outer first). */
class CombinedModifier(val outer: p_2, val inner: p_2) : ModifierChain {
    override fun elements(): List<p_2.Element> = outer.elements() + inner.elements()
    override fun <R> foldIn(initial: R, operation: (R, p_2.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
    override fun all(predicate: (p_2.Element) -> Boolean): Boolean = outer.all(predicate) && inner.all(predicate)
    override fun any(predicate: (p_2.Element) -> Boolean): Boolean = outer.any(predicate) || inner.any(predicate)
    override fun toString(): String = "[$outer, $inner]"
}
