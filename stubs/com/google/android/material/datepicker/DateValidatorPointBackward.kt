// Stand-in for Material's DateValidatorPointBackward (obfuscated f_2): days up to a point are valid.
package com.google.android.material.datepicker

import android.os.Parcel

class DateValidatorPointBackward(@JvmField val point: Long) : CalendarConstraints.DateValidator {
    override fun isValid(date: Long): Boolean = date <= point
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(point)

    companion object {
        @JvmStatic
        fun before(point: Long): DateValidatorPointBackward = DateValidatorPointBackward(point)
    }
}

typealias f_2 = DateValidatorPointBackward
