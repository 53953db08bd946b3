// Stand-in for androidx.fragment.app.BackStackRecordState (a saved back stack entry): keeps its name and index.
package androidx.fragment.app

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the name and index survive parceling. The library's state also saves the transaction's ops,
 * so restoring can rebuild the transaction.
 */
class BackStackRecordState(parcel: Parcel) : Parcelable {
    @JvmField var name: String? = parcel.readString()
    @JvmField var index: Int = parcel.readInt()

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackStackRecordState> = object : Parcelable.Creator<BackStackRecordState> {
            override fun createFromParcel(source: Parcel) = BackStackRecordState(source)
            override fun newArray(size: Int): Array<BackStackRecordState?> = arrayOfNulls(size)
        }
    }
}
