package app.binding

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import com.elvalin.magic.view.RefreshPage
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * View binding of the immersive product listing page, built by PLPImmersiveFragment once every
 * required view was found. The header image is also read as headerImage and the progress
 * indicator as progressLoading.
 */
class PlpBinding(
    val root: FrameLayout,
    val appBarLayout: AppBarLayout,
    val collapsingToolbar: CollapsingToolbarLayout,
    val composeView: ComposeView,
    val imageView: ImageView,
    val progressIndicator: CircularProgressIndicator,
    val refreshPage: RefreshPage,
    val zToolbar: Toolbar,
    val kind: Int,
) {
    val headerImage: ImageView get() = imageView
    val progressLoading: CircularProgressIndicator get() = progressIndicator
}
