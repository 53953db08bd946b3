// Stand-in for androidx.versionedparcelable's ParcelImpl (not served): the parcelable wrapper of a
// VersionedParcelable that app.parcel2.ParcelCreator (kind 12) makes from a Parcel. No versioned
// parcelable is read here.
package androidx.versionedparcelable

import android.os.Parcel

class ParcelImpl(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
