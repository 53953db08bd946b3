// Stand-in for Play services' com.google.android.gms.common.api.Scope (an OAuth scope, Parcelable).
package com.google.android.gms.common.api

import android.os.Parcel
import android.os.Parcelable

class Scope(val versionCode: Int, val scopeUri: String?) : Parcelable {
    /**
     * This stub accepts a null or empty URI, unlike Play services' Scope, which throws on one.
     */
    constructor(scopeUri: String) : this(1, scopeUri)

    override fun equals(other: Any?): Boolean = other is Scope && other.scopeUri == scopeUri
    override fun hashCode(): Int = scopeUri.hashCode()
    override fun toString(): String = scopeUri ?: ""

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(versionCode); dest.writeString(scopeUri)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Scope> = object : Parcelable.Creator<Scope> {
            override fun createFromParcel(source: Parcel): Scope = Scope(source.readInt(), source.readString())
            override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)
        }
    }
}
