// Stand-ins for parcelable classes app.parcel2.ParcelCreator builds straight from a Parcel (kinds
// 17-18) under the names it uses; neither their library nor their fields can be told from the
// code, and nothing reads them, so each only takes the parcel.
package segments

import android.os.Parcel

class SegmentInfo(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class SegmentList(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
