/*
 * Builds the binding for the calendar item layout by inflating it and then finding its three child
 * views by id. The root is always inflated unattached, and this method adds it to the parent
 * itself when asked.
 */
package viewbindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.elvalin.magic.R
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * View binding of fragment_calendar_item (the calendar item page): its collapsing toolbar and the
 * stub the card's own layout is inflated into.
 */
class MStorePickerFragmentBinding(
    val root: LinearLayout,
    val mainAppBarCollapsingToolbar: CollapsingToolbarLayout,
    val zToolbar: Toolbar,
    val cardContainer: ViewStub,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MStorePickerFragmentBinding {
            val view = inflater.inflate(R.layout.fragment_calendar_item, parent, false)
            // With a null parent nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Throws a cast or null-pointer exception when the root is not a LinearLayout or when any
         * of the three ids is missing.
         */
        @JvmStatic
        fun bind(view: View): MStorePickerFragmentBinding = MStorePickerFragmentBinding(
            view as LinearLayout,
            view.findViewById<CollapsingToolbarLayout>(R.id.main_app_bar_collapsing_toolbar)!!,
            view.findViewById<Toolbar>(R.id.z_toolbar)!!,
            view.findViewById<ViewStub>(R.id.card_container)!!,
        )
    }
}
