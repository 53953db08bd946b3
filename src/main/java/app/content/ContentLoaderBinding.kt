package app.content

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentContainerView
import com.elvalin.magic.view.RefreshPage

/**
 * View binding of fragment_content_loader (the CMS page loader): the host of the page's own
 * navigation, the loading spinner and the refresh page shown when loading failed.
 */
class ContentLoaderBinding(
    val root: FrameLayout,
    val navHostFragment: FragmentContainerView,
    val progressCircular: ProgressBar,
    val refreshPage: RefreshPage,
) {
    /** The same views under the positional names the state callbacks use. */
    val secondary get() = navHostFragment
    val tertiary get() = progressCircular
    val quaternary get() = refreshPage
}
