// Stands in for Jetpack Compose: o0.p_2 is the obfuscated androidx.compose.ui.Modifier (the real
// name is a typealias of this interface, so that the decompiled Java that names o0.p_2 and the
// Kotlin that names Modifier see one type). Modifiers do no layout or drawing here; the ones that
// carry a test tag, semantics or a click handler hand them to the node they are set on.
package o0

import androidx.compose.ui.node.LayoutNode

interface p_2 {
    /** then */
    fun o0(other: p_2): p_2 = then(other)

    infix fun then(other: p_2): p_2 =
        if (other === Companion) this else if (this === Companion) other else app.modifier.CombinedModifier(this, other)

    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
    fun all(predicate: (Element) -> Boolean): Boolean = true
    fun any(predicate: (Element) -> Boolean): Boolean = false

    /** Every element of the chain, outer first. */
    fun elements(): List<Element> = emptyList()

    /** A single link of a modifier chain. */
    interface Element : p_2, app.modifier.ModifierChain {
        override fun elements(): List<Element> = listOf(this)
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        override fun all(predicate: (Element) -> Boolean): Boolean = predicate(this)
        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)

        /** What this element gives the node it is set on (nothing for layout and drawing). */
        fun applyTo(node: LayoutNode) {}
    }

    /** The empty modifier (Modifier.Companion). */
    companion object : p_2, app.modifier.ModifierChain, app.modifier.ModifierCompanion {
        override fun toString(): String = "Modifier"
    }
}

/** Modifier.Companion's obfuscated holder: m_2.a is the empty modifier. */
object m_2 {
    @JvmField
    val a: p_2 = p_2.Companion
}
