// Stands in for androidx.recyclerview.selection.StableIdKeyProvider-style ItemKeyProvider<Long> (not
// served here): a list item's key is its adapter position as a Long.
package app.keys

import androidx.recyclerview.widget.RecyclerView

class PositionKeyProvider {
    @JvmField
    var recyclerView: RecyclerView? = null

    fun getPosition(key: Any?): Int = (key as? Long)?.toInt() ?: RecyclerView.NO_POSITION
}
