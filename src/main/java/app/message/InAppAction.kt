package app.message

import android.os.Parcel
import android.os.Parcelable

/**
 * What tapping an inbox card, an in-app message or one of its buttons does: the kinds are
 * BrazeInAppAction.Link (open a path in the app) and BrazeInAppAction.CopyToClipboard (copy a
 * code), and [None] when the message carries neither.
 */
abstract class InAppAction : Parcelable {
    abstract val title: String

    /** A message with no link and no code: tapping it does nothing of the app's own. */
    object None : InAppAction() {
        override val title: String get() = ""

        override fun writeToParcel(dest: Parcel, flags: Int) {}

        override fun describeContents() = 0

        override fun toString() = "None"

        @JvmField
        val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(source: Parcel) = None

            override fun newArray(size: Int) = arrayOfNulls<None>(size)
        }
    }
}
