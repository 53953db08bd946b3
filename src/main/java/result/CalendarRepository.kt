/*
 * Carries a request to launch an IntentSender across a Parcel. It holds the sender, an optional
 * fill-in intent and two flag integers, written in a fixed order.
 */
package result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.TypedParcelableCreator

/** A request to start an IntentSender for a result: the sender, its fill-in intent and flag mask/values. */
class CalendarRepository(
    @JvmField val intentSender: IntentSender,
    @JvmField val fillInIntent: Intent?,
    @JvmField val flagsMask: Int,
    @JvmField val flagsValues: Int,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields enter the parcel in this order: sender, fill-in intent, mask, values. Whatever
        // reads them back must use the same order.
        dest.writeParcelable(intentSender, flags)
        // fillInIntent may be null. writeParcelable then writes a null marker in place of the
        // object.
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarRepository> = TypedParcelableCreator(29) as Parcelable.Creator<CalendarRepository>
    }
}
