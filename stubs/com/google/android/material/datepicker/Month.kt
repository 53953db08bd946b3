// Stand-in for Material's com.google.android.material.datepicker.Month: a year and month (0-based month,
// as java.util.Calendar numbers them).
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.TimeZone

/**
 * Material's Month also holds the first day of the week and the days in the month; this stub keeps
 * only year and month.
 */
class Month private constructor(@JvmField val year: Int, @JvmField val month: Int) : Parcelable, Comparable<Month> {
    /**
     * Computed again on each read, at midnight UTC on day 1: year 2024, month 0 gives 1 January
     * 2024. Material computes it once, in the constructor.
     */
    val timeInMillis: Long
        get() = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(year, month, 1)
        }.timeInMillis

    override fun compareTo(other: Month): Int = compareValuesBy(this, other, { it.year }, { it.month })
    override fun equals(other: Any?): Boolean = other is Month && other.year == year && other.month == month
    override fun hashCode(): Int = year * 12 + month

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(month)
    }

    companion object {
        @JvmStatic
        fun create(year: Int, month: Int): Month = Month(year, month)

        @JvmField
        val CREATOR: Parcelable.Creator<Month> = object : Parcelable.Creator<Month> {
            override fun createFromParcel(source: Parcel): Month = create(source.readInt(), source.readInt())
            override fun newArray(size: Int): Array<Month?> = arrayOfNulls(size)
        }
    }
}
