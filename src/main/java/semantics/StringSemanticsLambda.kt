package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The compiled semantics block over a string (kind 15: the help section's title, set as its content description). */
class StringSemanticsLambda(private val text: String, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        Semantics.setDescription(receiver as SemanticsPropertyReceiver, text)
    }
}
