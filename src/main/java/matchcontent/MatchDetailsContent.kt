/*
 * Draws the match list as a Compose body: invoke either skips when Compose allows it or, for kind
 * 1, lays out one full-width clickable text per row of state, in the order state.rows holds them;
 * any other kind draws nothing.
 */
package matchcontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import matchdetails.MatchDetailsState

/**
 * The "your matches" screen's composable content; [kind] selects the body.
 * 1: the match rows of [state], each opening its destination when clicked ([host] is the screen).
 */
class MatchDetailsContent(
    @JvmField val state: MatchDetailsState,
    @JvmField val host: Any?,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body reruns unless the low two bits of changed equal 2 and the composer may skip; in
        // that case it jumps to the group end instead.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            1 -> Column(modifier = Modifier.fillMaxWidth()) {
                for (row in state.rows) {
                    Text(
                        text = if (row.done) row.title + " \u2713" else row.title,
                        modifier = Modifier.fillMaxWidth().clickable { state.onClick(row.destination) }.padding(16.dp),
                    )
                }
            }
            else -> {}
        }
    }
}
