// Stands in for Jetpack Compose (androidx.compose.ui.semantics), obfuscated: V0.j is
// SemanticsPropertyReceiver, V0.k_2.a the semantics modifier, V0.r_2 the property setters, V0.t_2
// a property key.
package V0

import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

typealias j = SemanticsPropertyReceiver

object k_2 {
    /** semantics(mergeDescendants, properties) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: o0.p_2, mergeDescendants: Boolean, properties: Function1<*, *>): o0.p_2 =
        modifier.then(SemanticsModifier(mergeDescendants) { (properties as Function1<Any?, Any?>).invoke(this) })
}

object r_2 {
    /** onClick(label, action) */
    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, label: String?, action: Function0<*>?) {
        receiver.set("OnClickLabel", label)
        if (action != null) receiver.node.onClick = { action.invoke() }
    }

    /** testTag */
    @JvmStatic
    fun e(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver.node.testTag = tag
    }

    /** role */
    @JvmStatic
    fun f(receiver: SemanticsPropertyReceiver, role: Any?) {
        receiver.node.role = role?.toString()
    }
}

object s_2 {
    /** heading */
    @JvmStatic
    fun a(receiver: SemanticsPropertyReceiver) {
        receiver.node.heading = true
    }
}

/** SemanticsPropertyKey(name, merge policy) */
class t_2<T>(val name: String, val mergePolicy: Any? = null)
