// Stand-in for Material's com.google.android.material.datepicker.CalendarConstraints: the start, end and
// opening month of a date picker with a validator for the days that may be picked.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable

class CalendarConstraints(
    @JvmField val start: Month?,
    @JvmField val end: Month?,
    @JvmField val validator: DateValidator?,
    @JvmField val openAt: Month?,
    @JvmField val firstDayOfWeek: Int,
) : Parcelable {

    interface DateValidator : Parcelable {
        fun isValid(date: Long): Boolean
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(start, 0)
        dest.writeParcelable(end, 0)
        dest.writeParcelable(openAt, 0)
        dest.writeParcelable(validator, 0)
        dest.writeInt(firstDayOfWeek)
    }

    /** CalendarConstraints.Builder: the whole range, opening at the current month, with the validator set. */
    class Builder {
        private var validator: DateValidator? = null

        fun setValidator(validator: DateValidator): Builder = apply { this.validator = validator }

        fun build(): CalendarConstraints = CalendarConstraints(null, null, validator, null, 0)
    }
}
