// Stands in for an R8-merged class of RecyclerView adapter-data observers under the obfuscated name
// Z3.e_2 (the int is the merged class's kind). Kind 3 is Material's TabLayoutMediator.PagerAdapterObserver:
// any change of the pager's adapter rebuilds the tabs (captured is the app.tabs.TabLayoutMediator).
@file:Suppress("ClassName")

package Z3

import androidx.recyclerview.widget.RecyclerView

class e_2(@JvmField val kind: Int, @JvmField val captured: Any?) : RecyclerView.AdapterDataObserver() {
    private fun changed() {
        if (kind == 3) (captured as app.tabs.TabLayoutMediator).populateTabs()
    }

    override fun onChanged() = changed()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = changed()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = changed()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = changed()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = changed()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = changed()
}
