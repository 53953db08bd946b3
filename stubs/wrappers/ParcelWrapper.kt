// Stand-in for a parcelable class app.parcel2.ParcelCreator builds straight from a Parcel (kind 15)
// under the name it uses; neither its library nor its fields can be told from the code, and
// nothing reads it, so it only takes the parcel.
package wrappers

import android.os.Parcel

class ParcelWrapper(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
