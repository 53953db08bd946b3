/*
 * Draws the lazy-list item for an empty feed. The custom and default paths run in replace groups
 * with different keys, so each keeps its own composition slots.
 */
package app.contentcards2

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ui.Alignments
import com.braze.ui.R
import com.google.crypto.tink.shaded.protobuf.t0_2

/**
 * Item shown when the feed has no cards: the custom [emptyContent] if given, else a text.
 */
class EmptyFeedItem(
    val emptyText: String?,
    val emptyContent: ((Any?, Any?) -> Any?)?
) : (Any?, Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        p1 as LazyItemScope
        (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Skips only when changed masked with 0x81 equals 128 and the composer allows skipping.
        // For example, 128 skips, while 129 or 0 recomposes.
        if ((changed and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content = emptyContent
            if (content != null) {
                composer.startReplaceGroup(649468673)
                // The custom content receives the composer and 0 as its changed flags.
                content.invoke(composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(649564525)
                composer.startReplaceGroup(-1364513538)
                // A given emptyText wins; otherwise the string resource is read inside its own
                // nested group.
                val text = emptyText ?: t0_2.C(composer, R.string.com_braze_feed_empty)
                composer.endReplaceGroup()
                com.bumptech.glide.e_2.l(
                    6,
                    0L,
                    composer,
                    text,
                    c_2.o(a_2.j(c_2.c, 20f), Alignments.center, 2)
                )
                composer.endReplaceGroup()
            }
        }
        return Unit
    }
}
