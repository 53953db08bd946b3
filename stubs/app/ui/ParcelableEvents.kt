// Stand-ins for three parcelable classes app.parcel.ParcelCreator builds straight from a Parcel
// (kinds 15-17) under the names it uses; neither their library nor their fields can be told from
// the code, and nothing reads them, so each only takes the parcel.
package app.ui

import android.os.Parcel

class ParcelableEvent(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelableEventRecord(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelableEventSnapshot(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
