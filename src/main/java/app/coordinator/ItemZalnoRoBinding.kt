package app.coordinator

import android.view.View

/** View binding of a beauty profile item (item_beauty_profile): its icon, lock and label, set by the item view. */
class ItemZalnoRoBinding {
    lateinit var icon: View
    lateinit var lock: View
    lateinit var label: View
}
