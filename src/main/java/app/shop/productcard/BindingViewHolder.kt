/*
 * Holds a data-binding object for a recycler row whose root must be a ConstraintLayout, since any
 * other root fails the cast at construction; VIEW_TYPE marks this row as view type 0.
 */
package app.shop.productcard

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.BindingBase as EventDispatcher

class BindingViewHolder(
    val context: Context,
    val binding: EventDispatcher,
) : RecyclerView.ViewHolder(
    binding.root as ConstraintLayout
) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
