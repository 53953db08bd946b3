package productstatus

import androidx.recyclerview.widget.RecyclerView
import app.shop.productcard.ButtonStatusPayload
import app.ui.button.ButtonState
import com.elvalin.magic.shop.data.ProductCardDataModel

/**
 * The card button's delayed switch (posted by ProductCardViewHolder.bindPayloads): the card takes
 * [nextStatus] and its item at [position] is rebound with that status as payload.
 */
class ButtonStatusUpdate(
    private val model: ProductCardDataModel,
    private val nextStatus: ButtonState,
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
) : Runnable {
    override fun run() {
        model.buttonStatusRef = nextStatus
        adapter.notifyItemChanged(position, ButtonStatusPayload(nextStatus, null))
    }
}
