package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.include.IncludedLayoutBinding
import com.elvalin.magic.R

/**
 * View binding of the virtual make-up studio's landing screen (fragment_vr_makeup_studio_landing): the
 * included collapsing app bar ([toolbarHolder]) and the ComposeView the landing content is set on.
 */
class LandingBinding(
    val root: CoordinatorLayout,
    val toolbarHolder: IncludedLayoutBinding,
    val composeView: ComposeView,
) {
    companion object {
        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): LandingBinding {
            val root = inflater.inflate(R.layout.fragment_vr_makeup_studio_landing, container, false) as CoordinatorLayout
            return LandingBinding(
                root,
                IncludedLayoutBinding.bind(root.require(R.id.vr_landing_app_bar)),
                root.require(R.id.vr_landing_compose_view),
            )
        }
    }
}
