// Stand-ins for two small parcelable holders app.parcel2.ParcelCreator restores (kinds 13-14) under
// the names it uses; their library cannot be told from the code. ValueHolder keeps an int;
// FlagHolder is a view's saved state (the superclass state read from the parcel) with a flag.
package app.keyset

import android.os.Parcel
import android.view.View

class ValueHolder {
    var value: Int = 0
}

class FlagHolder(parcel: Parcel) : View.BaseSavedState(parcel) {
    var flag: Boolean = false
}
