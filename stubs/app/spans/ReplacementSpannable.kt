// Stand-in for EmojiCompat's UnprecomputeTextOnModificationSpannable under the name
// app.coordinator.TypedHolder builds: the Spannable it wraps, spans set straight on it.
package app.spans

import android.text.Spannable

class ReplacementSpannable(private val text: Spannable) : Spannable by text {
    override fun toString(): String = text.toString()
}
