package result

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.TypedParcelableCreator

/** An activity's result: its result code and the data intent it returned, if any. */
class IntentResult(@JvmField val data: Intent?, @JvmField val resultCode: Int) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntentResult> = TypedParcelableCreator(28) as Parcelable.Creator<IntentResult>
    }
}
