/*
 * Inflates the beauty-profile results layout without attaching it to its container, then binds its
 * views: the coordinator root, the included collapsing app bar with its toolbar, and the
 * ComposeView the results are drawn in.
 */
package app.coordinator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.elvalin.magic.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * View binding of the beauty-profile result screens (fragment_vallatix_results): the collapsing app
 * bar with its toolbar and the ComposeView the results are drawn in.
 */
class VallaTixResultsBinding(
    val root: CoordinatorLayout,
    val toolbarLayout: ToolbarLayout,
    val composeView: ComposeView,
) {
    /** The included collapsing app bar. */
    class ToolbarLayout(val root: AppBarLayout, val zToolbar: Toolbar, val collapsingToolbar: CollapsingToolbarLayout)

    companion object {
        /**
         * Finds a required view by id. If the layout lacks it, a NullPointerException names the
         * missing resource, so inflation fails at once.
         */
        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): VallaTixResultsBinding {
            // With attachToRoot false, the caller attaches the returned root itself.
            val root = inflater.inflate(R.layout.fragment_vallatix_results, container, false) as CoordinatorLayout
            val appBar = root.require<AppBarLayout>(R.id.vallatix_results_app_bar)
            // The toolbar ids are looked up inside the app bar, so a view with the same id
            // elsewhere under the root is never picked.
            return VallaTixResultsBinding(
                root,
                ToolbarLayout(appBar, appBar.require(R.id.main_toolbar), appBar.require(R.id.collapsing_toolbar_layout)),
                root.require(R.id.vallatix_results_compose_view),
            )
        }
    }
}
