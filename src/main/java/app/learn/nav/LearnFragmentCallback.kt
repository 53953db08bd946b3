/*
 * Shared single-argument callback whose behaviour depends on kind; owner and value are cast to the
 * types each branch expects, so a mismatched pair throws ClassCastException. Kind 0 renders a
 * listing page from a loading result. Kind 1 opens a video picked in search. Kind 2 and every
 * other kind call V0.r_2.d with the value and the owner's title.
 */
package app.learn.nav

import android.view.View
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.fragment.findNavController
import com.elvalin.magic.R
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.learn.presentation.view.LearnContentsListingPageFragment
import com.elvalin.magic.learn.presentation.view.LearnSearchFragment
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.Error
import app.prefs.sync.ConfigBaseContinuation
import app.defaults.QuestionResultItemData
import app.ui.labels.PlayerErrorViews
import app.learn.ui.LearnVideoListUiState
import views.setVisible
import logging.AppLogger
import directions.LearnVideoRequestFactory

class LearnFragmentCallback(private val kind: Int, private val owner: Any) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (owner as LearnContentsListingPageFragment).run {
                // The progress indicator shows only while the state is Loading and is hidden for
                // every other state.
                binding.progressLoading.setVisible(value is Loading<*>, true)
                // Any other value, including null, throws NoWhenBranchMatchedException.
                when (value) {
                    is Success<*> -> {
                        val item = value.data as LearnVideoListUiState
                        // The list size is used both as the plural quantity and as the format
                        // argument; for example, 3 videos passes 3 twice.
                        binding.productListingCount.text = resources.getQuantityString(R.plurals.product_count_find, item.videoList.size,  item.videoList.size)
                        // Event type 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, raised after the
                        // count text changes.
                        binding.productListingCount.sendAccessibilityEvent(8)
                        // The grid is rebuilt on each Success, tagged with the page's slug.
                        binding.composeView.setContent(
                            composableLambdaInstance(
                                key = -1973300621,
                                tracked = true,
                                block = ProductListingContent(
                                    videos = item.videoList,
                                    tag = LearnTag(
                                        args.slug
                                    ),
                                    fragment = this@run,
                                    forceQualifier = 1
                                )
                            )
                        )

                        // Only the Success branch makes the count and grid visible, and it does so
                        // after their content is set.
                        binding.productListingCount.visibility = View.VISIBLE
                        binding.composeView.visibility = View.VISIBLE
                    }
                    is Loading<*> -> AppLogger.debug("loadVideos: loading")
                    is Error -> {
                        // Error shows the error carried in the state, while ConfigBaseContinuation
                        // shows a fixed cannot-fetch message. Both call showRefreshPage first.
                        showRefreshPage()
                        PlayerErrorViews.showError(view, value.error, null, 12)
                    }
                    is ConfigBaseContinuation -> {
                        showRefreshPage()
                        PlayerErrorViews.showError(view, message = resources.getString(R.string.video_listing_can_not_fetch_msg))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val video = value as MediaInfo

                (owner as LearnSearchFragment).run {
                    // A result without a video shows an error message. A result with a video but a
                    // null videoSrc does nothing.
                    if (video.video == null) {
                        PlayerErrorViews.showMessage(
                            view = view,
                            message = R.string.learn_search_video_error_message
                        )
                    } else if (video.video.videoSrc != null) {
                        // The destination gets the title in uppercase and the whole MediaInfo.
                        findNavController().navigate(
                            LearnVideoRequestFactory.toLearnVideoFullScreen(
                                title = video.title.uppercase(),
                                video = video
                            ),
                            navOptions = null
                        )
                    }
                }
            }
            // Kind 2 and the else branch differ only in the owner type whose title is passed.
            2 -> {
                val item = owner as QuestionResultItemData
                V0.r_2.d(value as V0.j, item.title, null)
            }
            else -> {
                val info = owner as MediaInfo
                V0.r_2.d(value as V0.j, info.title, null)
            }
        }
    }
}
