// Stand-in for Material's SingleDateSelector: the one picked day (field a, obfuscated), or null.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable

class SingleDateSelector : Parcelable {
    @JvmField var a: Long? = null

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeValue(a)
}
