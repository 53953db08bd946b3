// Stand-in for AndroidX media's android.support.v4.media.RatingCompat: a rating style and value.
package android.support.v4.media

import android.os.Parcel
import android.os.Parcelable

class RatingCompat(@JvmField val ratingStyle: Int, @JvmField val ratingValue: Float) : Parcelable {
    override fun describeContents(): Int = ratingStyle
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ratingStyle)
        dest.writeFloat(ratingValue)
    }
}
