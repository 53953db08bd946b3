/*
 * Rebuilds shop data models from parcels by kind: createFromParcel picks the constructor for the
 * kind, readSource supplies the Source that kind 9 starts with and kind 12 returns alone, and
 * newArray builds arrays of the matching type.
 */
package parceling

import android.os.Parcel
import android.os.Parcelable
import app.ui.button.ButtonState
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.common.domain.shop.product.ProductPrice
import com.elvalin.common.domain.shop.product.ProductReview
import com.elvalin.common.domain.shop.product.ProductType
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.ProductCategoriesDataModel
import com.elvalin.magic.shop.data.SearchEventData
import com.elvalin.magic.shop.data.Source
import com.elvalin.utils.magic.HrefTarget

/**
 * The shop data models' parcel creator, one kind per model; each reads the fields in the order
 * the model's writeToParcel writes them. 9: ProductCardDataModel, 10: ProductCategoriesDataModel,
 * 11: SearchEventData, 12: Source.
 */
class DataModelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun createFromParcel(parcel: Parcel): T {
        // This class loader resolves the parcelable and value classes read below.
        val loader = DataModelCreator::class.java.classLoader
        // The result is cast to T unchecked, so a creator whose kind does not match T fails only
        // where the value is used.
        return when (kind) {
            // A null string becomes empty and the boolean is read as an int, where nonzero means
            // true. A missing ProductType, ProductPrice, ProductAvailability or button name
            // throws, and an unknown button name makes valueOf throw IllegalArgumentException.
            9 -> ProductCardDataModel(
                readSource(parcel),
                parcel.readString() ?: "",
                parcel.readParcelable<ProductType>(loader)!!,
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readValue(loader) as HrefTarget?,
                parcel.readParcelable<ProductPrice>(loader)!!,
                parcel.readSerializable() as Pair<ProductPrice, ProductPrice>?,
                parcel.readParcelable<ProductAvailability>(loader)!!,
                parcel.readParcelable<ImageData>(loader),
                ButtonState.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readParcelable<ProductReview>(loader),
            )
            10 -> ProductCategoriesDataModel(
                parcel.readString() ?: "",
                parcel.readValue(loader) as HrefTarget?,
                parcel.readParcelable<ImageData>(loader),
            )
            // The two trailing ints are read as booleans, with nonzero meaning true.
            11 -> SearchEventData(
                parcel.readString() ?: "",
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
            12 -> readSource(parcel)
            else -> throw IllegalArgumentException("unknown kind $kind")
        } as T
    }

    /**
     * Null strings fall back to "-", "-" and "0", so a Source is still built from absent fields.
     */
    private fun readSource(parcel: Parcel) =
        Source(parcel.readString() ?: "-", parcel.readString() ?: "-", parcel.readString() ?: "0")

    /**
     * Any kind other than 9 to 11, including 12, gets a Source array.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        9 -> arrayOfNulls<ProductCardDataModel>(size)
        10 -> arrayOfNulls<ProductCategoriesDataModel>(size)
        11 -> arrayOfNulls<SearchEventData>(size)
        else -> arrayOfNulls<Source>(size)
    } as Array<T?>
}
