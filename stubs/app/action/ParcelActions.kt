// Stand-ins for three parcelable classes app.parcel.ParcelCreator builds straight from a Parcel
// (kinds 23-25) under the names it uses; neither their library nor their fields can be told from
// the code, and nothing reads them, so each only takes the parcel.
package app.action

import android.os.Parcel

class ParcelAction(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelActionRequest(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelActionResult(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
