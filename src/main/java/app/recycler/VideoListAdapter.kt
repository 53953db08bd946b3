/*
 * Shows a list where every item uses the same binding layout. It inflates that layout into a
 * BindingViewHolder and hands each binding, its item and the shared extra value to the ViewBinder.
 * It also tells the binder when a holder is attached. Diffing uses ItemDiffCallback mode 0, so
 * items match by their toString text.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.BindingBase
import b2.BindingInflater
import app.holder.ValueHolder

class VideoListAdapter(
    val viewType: Int,
    val binder: ViewBinder
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(0)) {

    var extra: ValueHolder? = null

    init {
        if (currentList.isEmpty()) {
        }
    }

    override fun getItemCount(): Int = currentList.size

    /**
     * The item id is just the position, so ids shift when items are inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The constructor's viewType is used, not the parameter, though both hold the same value
        // because getItemViewType always returns it.
        val binding: BindingBase = BindingInflater.inflate(inflater, this.viewType, parent, false)!!
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)!!
        val binding = (holder as BindingViewHolder).binding

        // extra is passed as it stands and is null until it is set.
        binder.bind(binding, data, extra)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        holder as BindingViewHolder
        super.onViewAttachedToWindow(holder)
        binder.onViewAttached(holder, holder.bindingAdapterPosition)
    }

}
