package app.profile

import app.api.DispatchFunction
import com.elvalin.magic.data.me.ZalnoRoResultDataModel

/**
 * The count is held as text, not a number; data may be null.
 */
data class Header2(
    val productListingCount: String,
    val divideText: String,
    val data: ZalnoRoResultDataModel?,
    val showEmptyList: Boolean,
    val clickable: () -> Any?,
) : storeselector.ClickableItem {
    /** A tap on the header runs its callback. */
    override val onClick: (() -> Any?)? get() = clickable
}
