/*
 * Handles a scroll-to-top request by scrolling the card list to position 0 and expanding the
 * fragment's header app bar.
 */
package app.content.web

import binding.HeaderBinding
import com.elvalin.magic.home.presentation.view.content.ContentUIFragment
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import list.CardListState
import listener.AppBarStateChangeListener

internal class AppBarExpandListener(
    private val scope: CoroutineScope,
    private val fragment: ContentUIFragment,
    private val helper: CardListState,
) : AppBarStateChangeListener
{
    override fun scrollToTop() {
        // The scroll is launched as a coroutine, so the expand call below runs without waiting for
        // it.
        scope.launch {
            helper.scrollToPosition(0)
        }
        ((fragment.binding.header as HeaderBinding?)?.collapsingLayout as AppBarLayout?)?.setExpanded(true)
    }
}
