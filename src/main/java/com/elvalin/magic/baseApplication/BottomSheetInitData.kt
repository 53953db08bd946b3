/*
 * Parcelable launch data for a bottom sheet, holding the navigation graph, the source, an optional
 * title, whether it can be dragged, an analytics id and optional account details. writeToParcel
 * and CREATOR must read and write the fields in the same order.
 */
package com.elvalin.magic.baseApplication

import account.navigation.Destination
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.elvalin.magic.shop.presentation.view.web.AccountDetails

@Keep
data class BottomSheetInitData(
    val graph: Destination,
    val source: String = "home",
    val title: String? = null,
    val isDraggable: Boolean = true,
    val analyticsContentID: String? = null,
    val accountDetails: AccountDetails? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as the enum name and restored with valueOf, so renaming a Destination constant
        // breaks parcels that hold the old name.
        dest.writeString(graph.name)
        dest.writeString(source)
        dest.writeString(title)
        // The boolean is stored as 1 or 0, and any non-zero value reads back as true.
        dest.writeInt(if (isDraggable) 1 else 0)
        dest.writeString(analyticsContentID)
        // A presence flag comes first; a 0 is read back as null and no account details follow.
        if (accountDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            accountDetails.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetInitData> {
        override fun createFromParcel(parcel: Parcel): BottomSheetInitData {
            return BottomSheetInitData(
                graph = Destination.valueOf(parcel.readString()!!),
                source = parcel.readString()!!,
                title = parcel.readString(),
                isDraggable = parcel.readInt() != 0,
                analyticsContentID = parcel.readString(),
                accountDetails = if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<AccountDetails>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BottomSheetInitData?> {
            return arrayOfNulls(size)
        }
    }
}
