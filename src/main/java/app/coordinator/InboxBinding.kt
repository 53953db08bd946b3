/*
 * Inflates the inbox screen's layout without attaching it to its container, then gathers its views
 * into one binding: the coordinator root, the included app bar with its toolbar and collapsing
 * layout, and the ComposeView that holds the cards.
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

/** View binding of the inbox screen (fragment_inbox_braze): the app bar with its toolbar and the cards' ComposeView. */
class InboxBinding(
    val root: CoordinatorLayout,
    val appBarLayout: AppBar,
    val composeView: ComposeView,
) {
    /** The included collapsing app bar: zToolbar the toolbar, secondaryHolder its collapsing layout. */
    class AppBar(val root: AppBarLayout, val zToolbar: Toolbar, val secondaryHolder: CollapsingToolbarLayout)

    companion object {
        /**
         * Finds a view by id below this view. A missing view throws a NullPointerException naming
         * the resource, so a layout change shows up at inflation rather than later.
         */
        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): InboxBinding {
            val root = inflater.inflate(R.layout.fragment_inbox_braze, container, false) as CoordinatorLayout
            // The toolbar and collapsing layout are then searched inside the app bar only, not the
            // whole root.
            val appBar = root.require<AppBarLayout>(R.id.inbox_app_bar)
            return InboxBinding(
                root,
                AppBar(appBar, appBar.require(R.id.main_toolbar), appBar.require(R.id.collapsing_toolbar_layout)),
                root.require(R.id.inbox_compose_view),
            )
        }
    }
}
