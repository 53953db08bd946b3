/*
 * Binds fragment_marketing_preferences by inflating it and finding the included app bar and the
 * ComposeView by id, wrapping the app bar in IncludedLayoutBinding.
 */
package app.marketing.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.include.IncludedLayoutBinding
import com.elvalin.magic.R

/**
 * View binding of the marketing preferences screen (fragment_marketing_preferences): the included
 * collapsing app bar ([expandedContent]) and the ComposeView the preferences are set on
 * ([recommendations]).
 */
class MarketingPreferencesBinding(
    val root: CoordinatorLayout,
    val expandedContent: IncludedLayoutBinding,
    val recommendations: ComposeView,
) {
    companion object {
        /**
         * Throws a NullPointerException naming the resource when the id is absent, so a layout
         * that lacks either view fails during inflate rather than at first use.
         */
        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): MarketingPreferencesBinding {
            // With attachToRoot false the root comes back unattached to container, which only
            // supplies layout parameters.
            val root = inflater.inflate(R.layout.fragment_marketing_preferences, container, false) as CoordinatorLayout
            return MarketingPreferencesBinding(
                root,
                IncludedLayoutBinding.bind(root.require(R.id.marketing_app_bar)),
                root.require(R.id.marketing_compose_view),
            )
        }
    }
}
