// Stands in for Jetpack Compose's semantics setters (androidx.compose.ui.semantics) under the names
// the compiled semantics blocks use: semantics.SemanticsReceiver the property receiver,
// SemanticsSetters.setTestTag / setContentType (the autofill content type, kept as a property) and
// SemanticsFlags.setHeading, written onto the node as the Compose stand-in does.
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.testTag

typealias SemanticsReceiver = SemanticsPropertyReceiver

object SemanticsSetters {
    @JvmStatic
    fun setTestTag(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver.testTag = tag
    }

    @JvmStatic
    fun setContentType(receiver: SemanticsPropertyReceiver, contentType: String) {
        receiver.set("ContentType", contentType)
    }
}

object SemanticsFlags {
    @JvmStatic
    fun setHeading(receiver: SemanticsPropertyReceiver) = receiver.heading()
}
