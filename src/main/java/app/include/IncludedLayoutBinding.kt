package app.include

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.elvalin.magic.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Binding of the included layout_collapsing_toolbar: the app bar ([root]), its collapsing toolbar
 * ([secondaryHolder]) and the toolbar inside it ([tertiaryHolder]).
 */
class IncludedLayoutBinding private constructor(
    @JvmField val root: AppBarLayout,
    @JvmField val secondaryHolder: CollapsingToolbarLayout,
    @JvmField val tertiaryHolder: Toolbar,
) {
    /** The toolbar, under the name the screens set it up by. */
    val zToolbar: Toolbar get() = tertiaryHolder

    /** The collapsing toolbar layout, under the name the screens set it up by. */
    val collapsingToolbar: CollapsingToolbarLayout get() = secondaryHolder

    companion object {
        /** Throws when one of the layout's views is missing, naming the first one missing. */
        @JvmStatic
        fun bind(view: View): IncludedLayoutBinding {
            val collapsing = view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
            val toolbar = view.findViewById<Toolbar>(R.id.main_toolbar)
            if (collapsing == null || toolbar == null) {
                val missing = if (collapsing == null) R.id.collapsing_toolbar_layout else R.id.main_toolbar
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missing))
            }
            return IncludedLayoutBinding(view as AppBarLayout, collapsing, toolbar)
        }
    }
}
