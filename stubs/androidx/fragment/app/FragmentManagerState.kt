// Stand-in for androidx.fragment.app.FragmentManagerState (the saved state of a FragmentManager), with
// the obfuscated field names a..h the code sets.
package androidx.fragment.app

import android.os.Parcel
import android.os.Parcelable

/**
 * Unlike AndroidX's, this stub has no CREATOR, so a Parcel can't rebuild it.
 */
class FragmentManagerState : Parcelable {
    @JvmField var a: ArrayList<String>? = null
    @JvmField var b: ArrayList<String>? = null
    @JvmField var c: Array<BackStackRecordState>? = null
    @JvmField var d: Int = 0
    @JvmField var e: String? = null
    @JvmField var f: ArrayList<String>? = ArrayList()
    @JvmField var g: ArrayList<BackStackState>? = ArrayList()
    @JvmField var h: ArrayList<M_2.LaunchedFragmentInfo>? = null

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(a)
        dest.writeStringList(b)
        dest.writeTypedArray(c, flags)
        dest.writeInt(d)
        dest.writeString(e)
        dest.writeStringList(f)
        dest.writeTypedList(g)
        dest.writeTypedList(h)
    }
}
