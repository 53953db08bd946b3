/*
 * Routes several immersive-listing callbacks through one function object. The constructor's kind
 * picks the branch, and the argument is cast to the type that branch expects. Kind 0 reacts to
 * listing load states, kind 1 to back presses, kind 2 to feature flags, and any other kind to a
 * new header drawable. Every branch returns Unit.
 */
package app.shop.listing

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elvalin.magic.shop.presentation.view.productlisting.PLPImmersiveFragment
import app.featureflags.FeatureFlags
import app.featureflags.ReviewState
import kotlinx.coroutines.launch
import logging.AppLogger
import shop.page.result.PageError
import shop.page.result.PageData as ShopPageData
import app.shop.ShopProductListingPageDataModel
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.UiState
import views.setVisible

class PLPImmersiveHandler(
    private val fragment: PLPImmersiveFragment,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
    0 -> {
        val uiState = arg as UiState<*>
        // The spinner shows only while the state is Loading, and every other state hides it.
        fragment.viewBinding!!.progressLoading.setVisible(uiState is Loading<*>, true)
        when (uiState) {
            is Success<*> -> {
                (uiState.data as ShopProductListingPageDataModel).productLists?.let { listing ->
                    when (listing) {
                        is ShopPageData -> {
                            fragment.updateTitle(listing)
                            // Runs in the fragment's lifecycle scope, so the suspending fragrance
                            // lookup is cancelled along with the fragment's lifecycle.
                            fragment.lifecycleScope.launch {
                                var apps: List<*> = listOf<Any>()
                                // Extra items are fetched only for the fragrance category mode.
                                // Every other mode renders with an empty list.
                                if (listing.categoryMode == "app_fragrance") {
                                    apps = fragment.loadFragranceFinderItems()
                                }
                                // Set the content of the compose view
                                fragment.viewBinding!!.composeView.apply {
                                    visibility = View.VISIBLE
                                    setContent {
                                        // Kind 1 wraps the listing in the theme before it builds
                                        // the pager column.
                                        PLPListingContentLambda(fragment, listing, apps, 1)()
                                    }
                                }
                            }
                            // Set right after the launch, so it is already true before the
                            // coroutine makes the compose view visible.
                            fragment.showCompose = true
                        }

                        is PageError -> {
                            fragment.renderState(listing)
                        }
                        else -> {}
                    }
                }
            }

            is Error -> {
                // The error is wrapped in a PageError so the fragment renders it the same way as a
                // page-level failure.
                fragment.renderState(PageError(uiState.error))
            }

            is ConfigBaseContinuation -> {
                fragment.renderState(null)
            }

            else -> {
                AppLogger.log("loadProductListing: loading")
            }
        }
    }
    1 -> {
        arg as OnBackPressedCallback
        // Back navigation is ignored while a refresh is in progress.
        if (!fragment.isRefreshing.value) {
            fragment.findNavController().navigateUp()
        }
    }
    2 -> {
        val featureFlags = arg as FeatureFlags
        // A missing immersive review state falls back to a default ReviewState, so this branch
        // never writes null into listingState.
        val reviewState = featureFlags.immersiveReviewState ?: ReviewState()
        fragment.listingState.value = reviewState
    }
    else -> {
        var r = arg as Drawable
        // Apply crossfade effect using TransitionDrawable
        val currentDrawable = fragment.viewBinding!!.headerImage.drawable
        // With no current image, the new drawable is set directly with no crossfade. Otherwise it
        // fades from the old image to the new one over 250 ms.
        if (currentDrawable != null) {
            val transitionDrawable = TransitionDrawable(arrayOf<Drawable>(currentDrawable, r))
            transitionDrawable.startTransition(250)
            r = transitionDrawable
        }
        fragment.viewBinding!!.headerImage.setImageDrawable(r)
    }
}
        return Unit
    }
}
