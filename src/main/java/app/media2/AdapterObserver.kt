package app.media2

import androidx.recyclerview.widget.RecyclerView
import ui.search.SuggestionController

/**
 * A list adapter's data observer; [kind] selects the body and the type [target] is cast to.
 * 2: the shop search's results (target its presenter): a new list arriving at the top scrolls the results back to it.
 */
class AdapterObserver(@JvmField val kind: Int, @JvmField val target: Any?) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        when (kind) {
            2 -> if (positionStart == 0) {
                (target as SuggestionController).binding?.variableType?.scrollToPosition(0)
            }
            else -> {}
        }
    }
}
