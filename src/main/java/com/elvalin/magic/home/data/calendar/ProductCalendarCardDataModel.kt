/*
 * Wraps a product card for the calendar. Title, image and link are read through the wrapped
 * product, with fallbacks when it is null. Only id, type, badge and the product are written to the
 * Parcel, since every other value is derived from the product.
 */
package com.elvalin.magic.home.data.calendar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.c_2
import androidx.annotation.StringRes
import app.ui.button.ButtonState
import com.elvalin.common.domain.ImageData
import com.elvalin.magic.R
import com.elvalin.magic.shop.data.ProductCardDataModel

data class ProductCalendarCardDataModel(
    override val id: String,
    override val type: String,
    override val badge: String,
    val productCardDataModel: ProductCardDataModel?
) : CalendarCardDataModel() {
    override val title: String get() = productCardDataModel?.titleText ?: ""
    override val image: ImageData? get() = productCardDataModel?.imageRef
    /** The play button's link: the card's only link is its product's. */
    val videoHref: com.elvalin.utils.magic.HrefTarget? get() = productCardDataModel?.linkValue
    /**
     * Computed once at construction, unlike the getters above. A null product gives ENABLED and
     * the back in stock label.
     */
    val availability = productCardDataModel?.buttonStatusRef ?: ButtonState.ENABLED
    @StringRes val labelRes = productCardDataModel?.getAvailabilityLabelRes() ?: R.string.back_in_stock

    /**
     * An empty badge yields the product card string.
     */
    override fun getBadgeText(context: Context): String =
        badge.takeIf { it.isNotEmpty() } ?: context.getString(R.string.product_card)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(badge)
        parcel.writeParcelable(productCardDataModel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCalendarCardDataModel> =
            c_2(10) as Parcelable.Creator<ProductCalendarCardDataModel>
    }
}
