// Stand-in for Play services' com.google.android.gms.common.api.Status (Parcelable), with the
// obfuscated names of its constants the code reads: e (success) and f (internal error).
package com.google.android.gms.common.api

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable

class Status @JvmOverloads constructor(
    val statusCode: Int,
    val statusMessage: String? = null,
    val resolution: PendingIntent? = null,
    val connectionResult: Parcelable? = null,
) : Parcelable {
    /** Obfuscated name of the status code field. */
    @JvmField val a: Int = statusCode
    val isSuccess: Boolean get() = statusCode <= 0
    val isCanceled: Boolean get() = statusCode == 16
    val isInterrupted: Boolean get() = statusCode == 14
    fun hasResolution(): Boolean = resolution != null

    override fun equals(other: Any?): Boolean =
        other is Status && other.statusCode == statusCode && other.statusMessage == statusMessage && other.resolution == resolution
    override fun hashCode(): Int = statusCode * 31 + (statusMessage?.hashCode() ?: 0)
    /**
     * Prints the bare number, where Play services' Status prints the message or else the code's
     * name, such as SUCCESS.
     */
    override fun toString(): String = "Status{statusCode=$statusCode, resolution=$resolution}"

    override fun describeContents(): Int = 0
    /**
     * Plain fields in order, read back in that order by CREATOR; Play services' Status writes its
     * SafeParcelable layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(statusCode); dest.writeString(statusMessage)
        dest.writeParcelable(resolution, flags); dest.writeParcelable(connectionResult, flags)
    }

    companion object {
        @JvmField val RESULT_SUCCESS = Status(0)
        @JvmField val RESULT_INTERNAL_ERROR = Status(8)
        @JvmField val RESULT_CANCELED = Status(16)

        /** Obfuscated name of RESULT_SUCCESS. */
        @JvmField val e = RESULT_SUCCESS
        /** Obfuscated name of RESULT_INTERNAL_ERROR. */
        @JvmField val f = RESULT_INTERNAL_ERROR

        @JvmField
        val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
            override fun createFromParcel(source: Parcel): Status {
                val loader = Status::class.java.classLoader
                @Suppress("DEPRECATION")
                return Status(source.readInt(), source.readString(), source.readParcelable(loader), source.readParcelable(loader))
            }
            override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
        }
    }
}
