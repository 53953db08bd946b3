package app.recycler

import androidx.recyclerview.widget.RecyclerView
import app.holder.ValueHolder
import binding.BindingBase

/** Fills a list row's binding from its item, for [VideoListAdapter]. */
interface ViewBinder {
    /** Binds [data] into [binding]; [extra] is the adapter's click target, if any. */
    fun bind(binding: BindingBase, data: Any, extra: ValueHolder?)

    /** Called when the row at [position] is attached to the window. */
    fun onViewAttached(holder: RecyclerView.ViewHolder, position: Int)
}
