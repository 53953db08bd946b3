/*
 * Wraps a single tag name as a Parcelable: writeToParcel stores just the name string, and the
 * Parcel constructor, used by CREATOR, reads it back, turning a null string into an empty name.
 */
package com.elvalin.magic.learn.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LearnTag(
    val name: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LearnTag> {
        override fun createFromParcel(parcel: Parcel): LearnTag {
            return LearnTag(parcel)
        }

        override fun newArray(size: Int): Array<LearnTag?> {
            return arrayOfNulls(size)
        }
    }
}
