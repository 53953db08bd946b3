/*
 * Keeps a product card binding and hands its root view to L0_2.
 */
package app.calendar.card

import app.binding.ProductCardBinding
import androidx.recyclerview.widget.L0_2

class CardViewHolder(val binding: ProductCardBinding): L0_2(binding.root) {

    companion object {
        const val TYPE_CARD = 0
    }
}
