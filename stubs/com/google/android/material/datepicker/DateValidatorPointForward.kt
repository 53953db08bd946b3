// Stand-in for Material's DateValidatorPointForward (obfuscated g_2): days from a point on are valid.
package com.google.android.material.datepicker

import android.os.Parcel

class DateValidatorPointForward(@JvmField val point: Long) : CalendarConstraints.DateValidator {
    override fun isValid(date: Long): Boolean = date >= point
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(point)
}

typealias g_2 = DateValidatorPointForward
