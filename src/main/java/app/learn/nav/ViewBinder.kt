package app.learn.nav

import androidx.recyclerview.widget.RecyclerView
import app.holder.ValueHolder
import binding.BindingBase

/**
 * A list row binder typed by its model [M] and binding [B]: the list adapter's untyped calls
 * (app.recycler.ViewBinder) reach [bind] and [prepareHolder] with the row's own types.
 */
interface ViewBinder<M, B> : app.recycler.ViewBinder {
    fun bind(binder: B, model: M, extra: ValueHolder?)

    fun prepareHolder(holder: RecyclerView.ViewHolder, index: Int)

    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: BindingBase, data: Any, extra: ValueHolder?) = bind(binding as B, data as M, extra)

    override fun onViewAttached(holder: RecyclerView.ViewHolder, position: Int) = prepareHolder(holder, position)
}
