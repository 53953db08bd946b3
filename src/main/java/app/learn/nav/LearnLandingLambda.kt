/*
 * Reacts to values the landing fragment hands it, with index choosing the handler: 0 takes a video
 * fetch state, 1 a media item, 2 a carousel list, and any other index a tab name. Each branch
 * casts value to the type it expects, so a value paired with the wrong index throws
 * ClassCastException. Branches 1 and 3 launch in the fragment's lifecycleScope to fetch the site
 * id first. They therefore run after that suspend call returns and are cancelled along with the
 * scope.
 */
package app.learn.nav

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.learn.ui.LearnShoppableVideoUiState
import app.navigation2.NavigationHelper
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.prefs.sync.Unavailable
import app.ui.labels.PlayerErrorViews
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.learn.domain.VideoCarouselsList
import com.elvalin.magic.learn.presentation.view.LearnLandingFragment
import com.elvalin.utils.magic.HrefData
import directions.LearnVideoRequestFactory
import kotlinx.coroutines.launch
import logging.AppLogger
import java.util.Locale

class LearnLandingLambda(val fragment: LearnLandingFragment, val index: Int) : ThemeSettings {

	override fun invoke(value: Any?) {
		when (index) {
			0 -> {
				val state = value as UiState<*>
				when (state) {
					is Loading -> AppLogger.debug("fetchVideoById() ==> loading...")
					is Success<*> -> {
						val navController = fragment.findNavController()
						// Upper-casing with Locale.ROOT keeps the result independent of the device
						// locale, e.g. "intro" becomes "INTRO" even under a Turkish locale.
						val title = (state.data as LearnShoppableVideoUiState).video.title.uppercase(Locale.ROOT)
						navController.navigate(
							LearnVideoRequestFactory.actionLearnToLearnShoppable(
								title = title,
								video = (state.data as LearnShoppableVideoUiState).video,
							),
							NavOptions.Builder()
								.setEnterAnim(2130771997)
								.setExitAnim(2130771998)
								.setPopEnterAnim(2130772032)
								.setPopExitAnim(2130772035)
								.build(),
						)
					}
					is Error -> {
						AppLogger.debug("fetchVideoById() ==> Error fetching video")
						// The video state is reset and loading is hidden before the error shows,
						// so the loading indicator is not left on screen.
						fragment.videosViewModel.resetVideoState()
						fragment.hideLoading()
						PlayerErrorViews.showError(fragment.view, state.error, 2132017328)
					}
					is Unavailable -> {
						val view = fragment.view
						fragment.resources.getString(2132017767)
						PlayerErrorViews.showDefaultError(view)
					}
					else -> throw NoWhenBranchMatchedException()
				}
			}
			1 -> {
				val info = value as MediaInfo
				// Only the first product is used. An empty list takes the else branch and shows an
				// error instead of navigating.
				val productId = info.productList.firstOrNull()
				if (productId != null) {
					fragment.lifecycleScope.launch {
						val siteId = fragment.fetchSiteId()
						val product = HrefData.Product(siteId, productId, "#ar-tutorial")
						val navController = fragment.findNavController()
						val title = info.title.uppercase(Locale.ROOT)
						val link = product.toLink()
						NavigationHelper.navigateSafely(navController, ActionTutorialItemToProduct(title, link), null)
					}
				} else {
					PlayerErrorViews.showError(fragment.view, null, 2132017894)
				}
			}
			2 -> {
				val list = value as VideoCarouselsList
				val navController = fragment.findNavController()
				val title = list.tag.name.uppercase(Locale.ROOT)
				// The title is the upper-cased tag name and the slug is the raw name, e.g. tag
				// "Brushes" gives title "BRUSHES" and slug "Brushes".
				val slug = list.tag.name
				NavigationHelper.navigateSafely(navController, ActionLearnToLearnList(title, slug), null)
			}
			else -> {
				val tab = value as String
				fragment.lifecycleScope.launch {
					val siteId = fragment.fetchSiteId()
					// No tab opens when the site id is null, and a null tabNavigator also skips
					// the call without notice.
					if (siteId != null) {
						fragment.hostActivity().tabNavigator?.openTab(siteId, tab, "learn", null)
					}
				}
			}
		}
	}
}
