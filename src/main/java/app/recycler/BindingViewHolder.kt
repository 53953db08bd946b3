/*
 * Wraps an inflated binding in a view holder, using its root view.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import binding.BindingBase

class BindingViewHolder(val binding: BindingBase) : RecyclerView.ViewHolder(binding.root)
