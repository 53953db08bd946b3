package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.media3.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import com.elvalin.magic.view.RefreshPage
import com.elvalin.magic.view.utils.TitleObservableToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout

/** View binding of fragment_home_ct: the fairy header, the tabs and their pager, progress and refresh page, the toolbar. */
class HomeBinding(
    val root: CoordinatorLayout,
    val appBarLayout: AppBarLayout,
    val collapsingToolbarLayout: CollapsingToolbarLayout,
    val fairyContainer: ConstraintLayout,
    val fairyContainerBackground: ImageView,
    val fairyGlow: View,
    val fairyPlayer: PlayerView,
    val fairyPlayerDimmer: View,
    val fairySparkle: ImageView,
    val fairySubtitle: TextView,
    val fairyTitle: TextView,
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
    val progressIndicator: CircularProgressIndicator,
    val refreshPage: RefreshPage,
    val toolbar: TitleObservableToolbar,
) {
    /** The header video, as the fairy observer names it. */
    val fairyContainerVideoPlayer: PlayerView get() = fairyPlayer

    /** The sparkle image the fairy animation runs on. */
    val fairyImage: ImageView get() = fairySparkle

    /** The toolbar and its collapsing container, as the toolbar setup names them. */
    val zToolbar: TitleObservableToolbar get() = toolbar
    val toolbarContainer: CollapsingToolbarLayout get() = collapsingToolbarLayout
}
