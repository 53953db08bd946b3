// Stand-in for androidx.fragment.app.BackStackState (a saved named back stack): keeps its fragment ids.
package androidx.fragment.app

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the fragment ids are kept. The library's state also saves the stack's transactions.
 */
class BackStackState(parcel: Parcel) : Parcelable {
    @JvmField var fragments: ArrayList<String>? = parcel.createStringArrayList()

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringList(fragments)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackStackState> = object : Parcelable.Creator<BackStackState> {
            override fun createFromParcel(source: Parcel) = BackStackState(source)
            override fun newArray(size: Int): Array<BackStackState?> = arrayOfNulls(size)
        }
    }
}
