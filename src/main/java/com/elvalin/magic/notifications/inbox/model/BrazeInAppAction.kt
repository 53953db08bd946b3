/*
 * Groups two Parcelable in-app actions, a link and a copy-to-clipboard code. Each is written as
 * its title and then its second string, and its CREATOR reads them back in that same order. Both
 * nested classes extend InAppAction, not BrazeInAppAction, so the sealed class only acts as a
 * naming scope.
 */
package com.elvalin.magic.notifications.inbox.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.jvm.JvmField
import app.message.InAppAction

sealed class BrazeInAppAction {

    @Keep
    data class Link(override val title: String, val path: String) : InAppAction() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(path)
        }

        override fun describeContents() = 0

        companion object {
            /**
             * Exposed as a static field because Android's Parcelable lookup reads a static
             * CREATOR.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Link> = object : Parcelable.Creator<Link> {
                // Reads must follow writeToParcel's order. The !! relies on both strings having
                // been written non-null, which the non-null properties ensure.
                override fun createFromParcel(source: Parcel) =
                    Link(source.readString()!!, source.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Link>(size)
            }
        }
    }

    @Keep
    data class CopyToClipboard(override val title: String, val code: String) : InAppAction() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(code)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CopyToClipboard> = object : Parcelable.Creator<CopyToClipboard> {
                override fun createFromParcel(source: Parcel) =
                    CopyToClipboard(source.readString()!!, source.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<CopyToClipboard>(size)
            }
        }
    }
}
