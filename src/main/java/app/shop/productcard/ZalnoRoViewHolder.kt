package app.shop.productcard

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The product listing's header row: its [binding] and the [context] its texts are read in. */
class ZalnoRoViewHolder(
    val context: Context,
    val binding: ProductListingHeaderBinding,
) : RecyclerView.ViewHolder(binding.root)
