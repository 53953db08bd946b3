/*
 * Rebuilds a ProductAvailability from a parcel by reading the status name first and then the
 * stock.
 */
package com.elvalin.common.domain.shop.product

import android.os.Parcel
import android.os.Parcelable

class ProductAvailabilityCreator : Parcelable.Creator<ProductAvailability> {
    /**
     * valueOf throws if the name matches no constant.
     */
    override fun createFromParcel(parcel: Parcel) =
        ProductAvailability(
            availability = ProductAvailability.Availability.valueOf(
                parcel.readString()!!
            ),
            stock = parcel.readInt(),
        )
    override fun newArray(size: Int): Array<ProductAvailability?> = arrayOfNulls(size)
}
