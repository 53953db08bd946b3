// Stands in for Jetpack Compose (androidx.compose.ui.semantics): the semantics modifier runs its
// block against a receiver that writes into the node it is set on.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

/** Receives the semantics a block sets; here it writes them onto the node. */
open class SemanticsPropertyReceiver(val node: LayoutNode) {
    fun set(key: String, value: Any?) {
        node.properties[key] = value
    }

    /** set(SemanticsPropertyKey, value), a key by its name. */
    fun <T> set(key: V0.t_2<T>, value: T) = set(key.name, value)

    /** A SemanticsConfiguration of its own (on a node of its own). */
    constructor() : this(LayoutNode("Semantics"))
}

/** The block of a semantics modifier, run when the modifier is set on a node. */
class SemanticsModifier(
    val mergeDescendants: Boolean,
    val properties: SemanticsPropertyReceiver.() -> Unit
) : o0.p_2.Element {
    override fun applyTo(node: LayoutNode) {
        SemanticsPropertyReceiver(node).properties()
    }

    override fun toString(): String = "Semantics"
}

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    this.then(SemanticsModifier(mergeDescendants, properties))

fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    this.then(SemanticsModifier(false, properties))

var SemanticsPropertyReceiver.contentDescription: String
    get() = node.contentDescription ?: ""
    set(value) {
        node.contentDescription = value
    }

var SemanticsPropertyReceiver.testTag: String
    get() = node.testTag ?: ""
    set(value) {
        node.testTag = value
    }

var SemanticsPropertyReceiver.stateDescription: String
    get() = node.properties["StateDescription"] as? String ?: ""
    set(value) {
        node.properties["StateDescription"] = value
    }

var SemanticsPropertyReceiver.role: Role
    get() = Role(node.role ?: "")
    set(value) {
        node.role = value.name
    }

var SemanticsPropertyReceiver.selected: Boolean
    get() = node.selected ?: false
    set(value) {
        node.selected = value
    }

fun SemanticsPropertyReceiver.heading() {
    node.heading = true
}

fun SemanticsPropertyReceiver.invisibleToUser() {
    node.properties["InvisibleToUser"] = true
}

fun SemanticsPropertyReceiver.onClick(label: String? = null, action: (() -> Boolean)?) {
    node.onClick = action?.let { a -> { a(); Unit } }
}

fun SemanticsPropertyReceiver.disabled() {
    node.enabled = false
}

@JvmInline
value class Role(val name: String) {
    companion object {
        val Button = Role("Button")
        val Checkbox = Role("Checkbox")
        val Switch = Role("Switch")
        val RadioButton = Role("RadioButton")
        val Tab = Role("Tab")
        val Image = Role("Image")
        val DropdownList = Role("DropdownList")
    }

    override fun toString(): String = name
}
