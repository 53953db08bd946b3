/*
 * Holds a product category tile's title, link and image and parcels them; the title is upper-cased
 * for display at construction.
 */
package com.elvalin.magic.shop.data

import parceling.DataModelCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import model.BaseAudioModel
import com.elvalin.common.domain.ImageData
import com.elvalin.utils.magic.HrefTarget

@Keep
class ProductCategoriesDataModel(
    private val _title: String = "",
    private val _href: HrefTarget? = null,
    private val _image: ImageData? = null,
) : Parcelable, BaseAudioModel() {

    /**
     * Upper-cased once, so "lips" becomes "LIPS". A title assigned later is not parceled.
     */
    var title: String = _title.uppercase()

    val href: HrefTarget? = _href

    var image: ImageData? = _image

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the constructor values, so the parcel carries the title as given rather than
     * upper-cased, and ignores later changes to title and image.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(_title)
            writeValue(_href)
            writeParcelable(_image, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCategoriesDataModel> = DataModelCreator(10)
    }
}
