/*
 * Inflates the refresh-toolbar layout and wraps its views in one binding. inflate finds the
 * layout's root and looks up each child by id. It hands the included app bar to
 * LayoutAppbarToolbarColtoolBinding.bind, so both bindings point into the same inflated tree.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.elvalin.magic.R
import com.elvalin.magic.view.RefreshPage
import com.google.android.material.progressindicator.CircularProgressIndicator

/** View binding of layout_rv_refresh_loading_refreshtoolbar: a toolbar over a compose list with its refresh page. */
class LayoutRvRefreshLoadingRefreshtoolbarBinding(
    val root: CoordinatorLayout,
    val coordinatorlayout: CoordinatorLayout,
    val incAbToolbar: LayoutAppbarToolbarColtoolBinding,
    val constraintLayout: ConstraintLayout,
    val tvTrafficJam: TextView,
    val composeView: ComposeView,
    val refreshPage: RefreshPage,
    val productListingCount: TextView,
    val progressLoading: CircularProgressIndicator,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutRvRefreshLoadingRefreshtoolbarBinding {
            val view = inflater.inflate(R.layout.layout_rv_refresh_loading_refreshtoolbar, parent, attachToParent)
            // With attachToParent set, inflate returns the parent rather than the new layout, so
            // the root is taken as the parent's last child; a null parent then throws.
            val root = (if (attachToParent) parent!!.getChildAt(parent.childCount - 1) else view) as CoordinatorLayout
            // root fills both the root and the coordinatorlayout slots; any missing id makes its
            // !! throw NullPointerException before the binding is built.
            return LayoutRvRefreshLoadingRefreshtoolbarBinding(
                root,
                root,
                LayoutAppbarToolbarColtoolBinding.bind(root.findViewById<View>(R.id.inc_ab_toolbar)!!),
                root.findViewById<ConstraintLayout>(R.id.constraint_layout)!!,
                root.findViewById<TextView>(R.id.tv_traffic_jam)!!,
                root.findViewById<ComposeView>(R.id.compose_view)!!,
                root.findViewById<RefreshPage>(R.id.refresh_page)!!,
                root.findViewById<TextView>(R.id.product_listing_count)!!,
                root.findViewById<CircularProgressIndicator>(R.id.progress_loading)!!,
            )
        }
    }
}
