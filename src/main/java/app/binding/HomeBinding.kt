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

/**
 * View binding of the home screen (fragment_home_ct), built by HomeLandingFragment once every
 * required view was found. The fairy code reads some views under second names: the video player
 * (fairyContainerVideoPlayer), the sparkle image the fairy animation moves (fairyImage), the view
 * the animation starts from (fairyStartView), the one it comes to rest above (fairyEndView: the
 * title) and the header parts it measures.
 */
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
    val fairyContainerVideoPlayer: PlayerView get() = fairyPlayer
    val fairyImage: ImageView get() = fairySparkle
    val fairyStartView: View get() = fairyGlow
    val fairyEndView: View get() = fairyTitle
    val contentLayout: ConstraintLayout get() = fairyContainer
    val headerView: ImageView get() = fairyContainerBackground
    val subtitleView: TextView get() = fairySubtitle
    val zToolbar: TitleObservableToolbar get() = toolbar
    val toolbarContainer: CollapsingToolbarLayout get() = collapsingToolbarLayout
    val layoutHelper: app.behavior.LayoutHelper get() = app.behavior.LayoutHelper(fairyTitle)
}
