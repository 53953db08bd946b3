// Compose semantics setters as the compiled lambdas call them, on the Compose stand-in's
// SemanticsPropertyReceiver (the node records them).
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

typealias SemanticsScope = SemanticsPropertyReceiver

class SemanticsKey(@JvmField val name: String) {
    fun set(scope: SemanticsPropertyReceiver, value: Any?) = scope.set(name, value)
}

object SemanticsKeys {
    @JvmField val layerKey = SemanticsKey("layerKey")
}

object Semantics {
    @JvmStatic fun setDescription(scope: SemanticsPropertyReceiver, description: String) {
        scope.contentDescription = description
    }

    @JvmStatic fun onClick(scope: SemanticsPropertyReceiver, label: String?, action: () -> Boolean) {
        scope.onClick(label, action)
    }
}
