// Stand-ins for parcelable classes app.parcel2.ParcelCreator builds straight from a Parcel (kinds
// 21-22) under the names it uses; neither their library nor their fields can be told from the
// code, and nothing reads them, so each only takes the parcel.
package records

import android.os.Parcel

class ParcelRecordB(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelRecordC(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
