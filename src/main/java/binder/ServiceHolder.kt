/*
 * Carries a ServiceCallback through a parcel: writing stores only the callback's binder, and an
 * unset callback writes a null binder.
 */
package binder

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.TypedParcelableCreator

/** Carries a [ServiceCallback] across a parcel as its binder. */
class ServiceHolder : Parcelable {
    @JvmField var callback: ServiceCallback? = null

    /**
     * Only a binder is written and no file descriptors, so the contents flags are zero.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStrongBinder(callback?.asBinder())

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceHolder> = TypedParcelableCreator(6) as Parcelable.Creator<ServiceHolder>
    }
}
