// Stand-in for androidx.fragment.app.FragmentState (a saved fragment) under its obfuscated name r0_2:
// keeps class name, who, tag and arguments.
package androidx.fragment.app

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class r0_2(parcel: Parcel) : Parcelable {
    @JvmField var className: String? = parcel.readString()
    @JvmField var who: String? = parcel.readString()
    @JvmField var tag: String? = parcel.readString()
    @JvmField var arguments: Bundle? = parcel.readBundle(r0_2::class.java.classLoader)

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(className)
        dest.writeString(who)
        dest.writeString(tag)
        dest.writeBundle(arguments)
    }
}
