/*
 * Pairs an availability status with a stock count, lets two such values be merged, and writes
 * itself to a parcel that ProductAvailabilityCreator reads back.
 */
package com.elvalin.common.domain.shop.product

import android.os.Parcel
import android.os.Parcelable

data class ProductAvailability(
    val availability: Availability,
    val stock: Int
): Parcelable {

    enum class Availability {
        AVAILABLE, COMING_SOON, OUT_OF_STOCK, DISCONTINUED
    }

    // Merges two availabilities: stock is summed and the more available status wins,
    // except that AVAILABLE always stays and DISCONTINUED takes the other's status.
    fun combine(other: ProductAvailability): ProductAvailability = with(this) {
        val newStock = stock + other.stock

        when (availability) {
            // Keeps AVAILABLE whatever the other status is, so combine is not symmetric:
            // a.combine(b) and b.combine(a) can give different statuses.
            Availability.AVAILABLE ->
                    ProductAvailability(availability, newStock )
            Availability.COMING_SOON -> {
                val newAvailability = when (other.availability) {
                    Availability.AVAILABLE -> other.availability
                    else -> availability
                }

                ProductAvailability(newAvailability, newStock)
            }
            Availability.OUT_OF_STOCK -> {
                val newAvailability = when (other.availability) {
                    // For example, OUT_OF_STOCK with stock 0 combined with COMING_SOON with stock
                    // 5 gives COMING_SOON with stock 5.
                    Availability.AVAILABLE, Availability.COMING_SOON -> other.availability
                    else -> availability
                }

                ProductAvailability(newAvailability, newStock)
            }
            Availability.DISCONTINUED ->
                    ProductAvailability(other.availability, newStock)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The status is written by name before the stock, and the creator reads them back in this
        // same order.
        dest.writeString(availability.name)
        dest.writeInt(stock)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAvailability> = ProductAvailabilityCreator()
    }

}
