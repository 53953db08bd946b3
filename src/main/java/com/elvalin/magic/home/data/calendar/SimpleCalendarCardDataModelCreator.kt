/*
 * Rebuilds a SimpleCalendarCardDataModel from a Parcel by reading four strings and then an
 * optional ImageData, so these reads must follow the same order in which the model writes its
 * fields.
 */
package com.elvalin.magic.home.data.calendar

import android.os.Parcel
import android.os.Parcelable
import com.elvalin.common.domain.ImageData
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel.SimpleCalendarCardDataModel

class SimpleCalendarCardDataModelCreator : Parcelable.Creator<SimpleCalendarCardDataModel> {
    override fun createFromParcel(parcel: Parcel): SimpleCalendarCardDataModel {
        // Each readString() result is asserted with !!, so a null string in the parcel throws
        // NullPointerException here instead of producing a model.
        return SimpleCalendarCardDataModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<ImageData>(SimpleCalendarCardDataModel::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<SimpleCalendarCardDataModel?> =
        arrayOfNulls(size)
}
