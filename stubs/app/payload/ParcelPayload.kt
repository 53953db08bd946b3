// Stand-in for the parcelable class app.parcel.ParcelCreator builds straight from a Parcel for any
// other kind, under the name it uses; neither its library nor its fields can be told from the code,
// and nothing reads it, so it only takes the parcel.
package app.payload

import android.os.Parcel

class ParcelPayload(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
