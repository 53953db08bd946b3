// Stand-in for Play services' GoogleSignInAccount (Parcelable): no Google sign-in is offered here.
package com.google.android.gms.auth.api.signin

import android.os.Parcel
import android.os.Parcelable

class GoogleSignInAccount(val id: String?, val email: String?, val displayName: String?) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes just these three strings in order, the order CREATOR reads them back; Play services'
     * class parcels more fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id); dest.writeString(email); dest.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoogleSignInAccount> = object : Parcelable.Creator<GoogleSignInAccount> {
            override fun createFromParcel(source: Parcel) = GoogleSignInAccount(source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<GoogleSignInAccount?> = arrayOfNulls(size)
        }
    }
}
