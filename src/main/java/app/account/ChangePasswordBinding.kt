package app.account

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
 * View binding of the change-password screen (fragment_change_password): the collapsing app bar with
 * its toolbar, and the ComposeView the form is drawn in.
 */
class ChangePasswordBinding(
    val root: CoordinatorLayout,
    val toolbarLayout: ToolbarLayout,
    val composeView: ComposeView,
) {
    /** The included collapsing app bar: its toolbar and the collapsing layout around it. */
    class ToolbarLayout(val root: AppBarLayout, val zToolbar: Toolbar, val tertiaryHolder: CollapsingToolbarLayout)

    companion object {
        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ChangePasswordBinding {
            val root = inflater.inflate(R.layout.fragment_change_password, container, false) as CoordinatorLayout
            if (attachToParent) container?.addView(root)
            val appBar = root.require<AppBarLayout>(R.id.change_password_app_bar)
            return ChangePasswordBinding(
                root,
                ToolbarLayout(appBar, appBar.require(R.id.main_toolbar), appBar.require(R.id.collapsing_toolbar_layout)),
                root.require(R.id.change_password_compose_view),
            )
        }
    }
}
