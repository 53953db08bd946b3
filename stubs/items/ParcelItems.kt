// Stand-ins for parcelable classes app.parcel2.ParcelCreator builds straight from a Parcel (kinds
// 23-28 and any other kind) under the names it uses; neither their library nor their fields can
// be told from the code, and nothing reads them, so each only takes the parcel.
package items

import android.os.Parcel

class ParcelItemA(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelItemB(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelItemC(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelItemD(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelItemE(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelItemF(@Suppress("UNUSED_PARAMETER") parcel: Parcel)

class ParcelItemDefault(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
