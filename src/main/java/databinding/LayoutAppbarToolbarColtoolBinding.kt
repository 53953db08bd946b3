/*
 * Binds an already inflated app bar view: the view itself becomes the root, and its collapsing
 * toolbar and toolbar are looked up by id.
 */
package databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.elvalin.magic.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/** View binding of layout_appbar_toolbar_coltool: the app bar with its collapsing toolbar. */
class LayoutAppbarToolbarColtoolBinding(
    val root: AppBarLayout,
    val colToolbar: CollapsingToolbarLayout,
    val zToolbar: Toolbar,
) {
    companion object {
        /**
         * Throws ClassCastException if the view is not an AppBarLayout, and NullPointerException
         * if either child id is missing.
         */
        @JvmStatic
        fun bind(view: View): LayoutAppbarToolbarColtoolBinding = LayoutAppbarToolbarColtoolBinding(
            view as AppBarLayout,
            view.findViewById<CollapsingToolbarLayout>(R.id.col_toolbar)!!,
            view.findViewById<Toolbar>(R.id.z_toolbar)!!,
        )
    }
}
