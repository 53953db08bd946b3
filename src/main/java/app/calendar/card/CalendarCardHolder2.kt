package app.calendar.card

import app.binding.ProductListingCalendarCardBinding
import app.binding.ProductListingCalendarCardBindingImpl
import app.calendar.controller.ProductCardActions
import app.calendar3.CalendarCardViewHolder
import app.recycler.CardDataModelHolder
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductListingCalendarCardDataModel
import app.calendar.callback.ProductCarouselAdapter
import logging.AppLogger

/**
 * Calendar card showing a horizontal product carousel. Card callbacks go through a
 * [CardDelegate], and the carousel's saved scroll position is restored on bind.
 */
class CalendarCardHolder2(val binding: ProductListingCalendarCardBinding, callback: ProductCardActions) : VideoCardHolder(binding.root) {
    /**
     * Shared by every instance and created on first access; entries are keyed by the card model's
     * id.
     */
    companion object {
        @JvmField
        val scrollStateStore = lazy { CardDataModelHolder() }

        /**
         * Saves the carousel's layout-manager state under the card model's id, for restoreScrollState
         * on the next bind (c_2.h's body in the left-out glide c_2 file, over this holder's names).
         */
        @JvmStatic
        fun saveScrollState(holder: CalendarCardHolder2) {
            val mediaId = holder.model?.id
            AppLogger.log("saveScrollState $mediaId")
            if (mediaId != null) {
                val layoutManager = holder.binding.listView.layoutManager
                // With no layout manager attached, nothing is saved.
                if (layoutManager != null) {
                    val savedState = layoutManager.onSaveInstanceState()
                    AppLogger.log("saveScrollState $mediaId $savedState")
                    // A later save replaces the earlier one for the same id.
                    scrollStateStore.value.items.put(mediaId, savedState)
                }
            }
        }
    }

    /**
     * Null until the first bind; restoreScrollState returns early while it is null.
     */
    var model: ProductListingCalendarCardDataModel? = null

    /**
     * Built once per holder; its callback is the CardDelegate that bind later casts back.
     */
    val binder = CalendarCardViewHolder(binding, CardDelegate(this, callback), binding.root)

    override fun releasePlayer() {
        // nothing to release for this card
    }

    override fun bind(type: CalendarType, data: CalendarCardDataModel) {
        val dataModel = data as ProductListingCalendarCardDataModel
        model = dataModel

        // Binds the header with this card's data model.
        val headerBinding = binder.binding as ProductListingCalendarCardBindingImpl
        headerBinding.setData(dataModel)
        val slug = dataModel.slug
        // With no slug, any listener from an earlier bind is cleared from the button.
        if (slug != null) {
            binding.actionButton.setOnClickListener { binder.handleActionButtonClick(slug, dataModel) }
        } else {
            binding.actionButton.setOnClickListener(null)
        }

        binding.listView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            itemAnimator = null
            // At most the first 10 products are shown: a listing of 25 gives 10 items, a listing
            // of 4 gives 4.
            adapter = ProductCarouselAdapter(context, dataModel.copy(productListing = dataModel.productListing.take(10)), binder.callback as CardDelegate)
        }

        // Must run after the layout manager and adapter are set, because the restored state is
        // applied to that layout manager.
        this@CalendarCardHolder2.restoreScrollState(binding.listView)
    }

    private fun restoreScrollState(recyclerView: RecyclerView) {
        val mediaId = model?.id
        AppLogger.log("restoreScrollState $mediaId")
        // Cards without an id never restore a scroll position.
        if (mediaId == null) return
        val layoutManager = recyclerView.layoutManager ?: return
        val store = scrollStateStore.value
        val savedState = store.items[mediaId] as Parcelable?
        AppLogger.log("restoreScrollState $mediaId $savedState")
        // The entry is removed once read, so a saved position applies to one bind only.
        store.items.remove(mediaId)
        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState)
        }
    }
}
