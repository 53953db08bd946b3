package app.ui.shared

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.shop.productcard.ProductVideoHolder

/**
 * Makes the row of a video block for the product lists: a frame holding a player view; [compact]
 * rows (the listing grid) take their content's height, the others fill the carousel's height.
 */
fun inflateViewHolder(parent: ViewGroup, inflater: LayoutInflater, compact: Boolean): ProductVideoHolder {
    val context = inflater.context
    val frame = FrameLayout(context)
    frame.layoutParams = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        if (compact) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
    )
    val player = PlayerView(context)
    frame.addView(player, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    return ProductVideoHolder(frame, player)
}
