/*
 * Product listing screen with a collapsing, themed header image and either a refresh page or
 * compose content below it. createView finds every required child and builds the PlpBinding. It
 * also sets up product-card click tracking and, on a MagicBaseActivity, back handling and the
 * toolbar, and it observes the view model's kill-switch state. Each onStart reloads the listing by
 * slug, replacing the previous observer, and results reach PlpCallback handlers. renderState,
 * loadHeaderImage and applyTheme redraw the header, the bars and the content area. The binding
 * exists only from createView to onDestroyView, and every method that reads it with !! must run
 * within that span.
 */
package com.elvalin.magic.shop.presentation.view.productlisting

import app.shop.search.ProductCardActions
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.F0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.di.BaseActivity
import app.binding.PlpBinding
import app.account.FunctionObserver
import host.MagicComponentHost
import app.account.MenuCallbackLambda as NavigationCallback
import androidx.compose.foundation.lazy.LazyListState as CardListState
import app.click.ClickRouter
import com.bumptech.glide.Glide
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.shop.data.Source
import com.elvalin.magic.view.RefreshPage
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.shop.listing.LinkCardItem as ContentItem
import dagger.hilt.android.AndroidEntryPoint
import shop.page.result.PageError
import errorviews.showErrorState
import errorviews.showPageError
import analytics.schema.EventSchemas
import app.fragment.callbacks.FragmentCallbacks
import app.glide.DrawableConsumerTarget
import app.shop.listing.PLPImmersiveFragmentArgs
import app.shop.listing.PLPImmersiveHandler as PlpCallback
import app.shop.listing.ProductListingBaseFragment
import app.featureflags.ReviewState
import theme.ColorDrawableStyle
import theme.ThemeStyle
import app.functions.DispatchedActionThunk
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.model2.AlignmentPosition
import androidx.viewbinding.ViewBindings as ViewFinder
import app.shop3.MasterClassViewModel
import app.ui.alerts.ErrorType

@AndroidEntryPoint
class PLPImmersiveFragment(
    factoryProducer: (() -> F0_2)? = null
) : ProductListingBaseFragment(factoryProducer) {

    /**
     * Null outside the view's lifetime: it is set in createView and cleared in onDestroyView.
     */
    var viewBinding: PlpBinding? = null

    /**
     * When set, the compose content is shown instead of the refresh page.
     */
    var showCompose = false

    /**
     * Compose state holders; a write to any of them recomposes the content that reads it.
     */
    val headerColorState = mutableStateOf(CardListState(0, 0))
    val listingState = mutableStateOf(ReviewState())
    val isRefreshing = mutableStateOf(false)
    /**
     * Read lazily from the fragment's navigation arguments; observeProductListing uses its slug.
     */
    val args: PLPImmersiveFragmentArgs by navArgs()

    /**
     * Builds a one-item list from a string resource title, the link the view model suspends to
     * fetch, and an action thunk that carries both. The cast throws ClassCastException if the view
     * model is not a MasterClassViewModel.
     */
    suspend fun loadFragranceFinderItems(): List<ContentItem> {
        val title = getString(2132017500)
        val target = (viewModel as MasterClassViewModel).getFragranceFinderLink()
        return listOf(ContentItem(title, target, DispatchedActionThunk(this, target, title, 8)))
    }

    override fun configureToolbar() {
        // Copied to a local val so the type check below can smart-cast it.
        val activity = activity
        if (activity is MagicBaseActivity) {
            MagicBaseActivity.applySystemBarColor(activity, FragmentCallbacks(11, this))
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated unattached; the fragment attaches the returned root itself.
        val view = inflater.inflate(2131558830, container, false)
        // id always holds the view currently being looked up. When a lookup fails, the exception
        // at the end names the first missing view, for example the collapsing toolbar when only
        // the app bar was found.
        var id = 2131362019
        val appBarLayout = ViewFinder.findChildViewById<AppBarLayout>(view, id)
        if (appBarLayout != null) {
            id = 2131362234
            val collapsingToolbar = ViewFinder.findChildViewById<CollapsingToolbarLayout>(view, id)
            if (collapsingToolbar != null) {
                id = 2131362343
                val composeView = ViewFinder.findChildViewById<ComposeView>(view, id)
                if (composeView != null) {
                    id = 2131362606
                    val imageView = ViewFinder.findChildViewById<ImageView>(view, id)
                    if (imageView != null) {
                        val root = view as FrameLayout
                        id = 2131362846
                        // The coordinator layout must be present, but it is not kept in the
                        // binding.
                        if (ViewFinder.findChildViewById<CoordinatorLayout>(view, id) != null) {
                            id = 2131362874
                            val progressIndicator = ViewFinder.findChildViewById<CircularProgressIndicator>(view, id)
                            if (progressIndicator != null) {
                                id = 2131362882
                                val refreshPage = ViewFinder.findChildViewById<RefreshPage>(view, id)
                                if (refreshPage != null) {
                                    id = 2131363176
                                    val toolbar = ViewFinder.findChildViewById<Toolbar>(view, id)
                                    if (toolbar != null) {
                                        viewBinding = PlpBinding(
                                            root,
                                            appBarLayout,
                                            collapsingToolbar,
                                            composeView,
                                            imageView,
                                            progressIndicator,
                                            refreshPage,
                                            toolbar,
                                            0
                                        )
                                        // Card clicks are tracked with a Source of ("shop",
                                        // "carousel"). mmpIntegration!! throws if it is still null
                                        // at this point.
                                        val cardActions = app.shop.search.ShopPresenter.createProductCardPresenter(shopPresenter)
                                        cardActions.tracking = MagicComponentHost(
                                            analyticsProvider as app.analytics.AnalyticsProvider,
                                            mmpIntegration!!,
                                            lifecycleScope,
                                            source = Source("shop", "carousel")
                                        )
                                        productCardClickListener = cardActions
                                        val activity = activity
                                        if (activity is MagicBaseActivity) {
                                            // Tied to viewLifecycleOwner, so the callback is
                                            // removed when the view is destroyed and is not
                                            // registered twice when the view is recreated.
                                            activity.onBackPressedDispatcher.addCallback(
                                                viewLifecycleOwner,
                                                onBackPressed = { PlpCallback(this@PLPImmersiveFragment, 1)(this) }
                                            )
                                            activity.setupToolbar(
                                                viewBinding!!.zToolbar as Toolbar,
                                                viewBinding!!.collapsingToolbar as CollapsingToolbarLayout
                                            )
                                            // Clears the activity title text.
                                            activity.setTitle("")
                                            activity.dataLoader = NavigationCallback(this, 14)
                                        }
                                        (viewModel as MasterClassViewModel).killSwitchState.observe(
                                            viewLifecycleOwner,
                                            FunctionObserver(10, PlpCallback(this, 2))
                                        )
                                        // Only reached after every lookup has succeeded.
                                        return viewBinding!!.root as FrameLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup in the chain returns null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    /** The listing last observed, whose observer the next load replaces. */
    private var listingData: LiveData<*>? = null

    fun observeProductListing() {
        val refreshPage: View = viewBinding!!.refreshPage as RefreshPage
        // Hiding the refresh page before reloading keeps an earlier error page from staying up
        // while the new data loads.
        refreshPage.visibility = View.GONE
        // Removing the old observers first means repeated onStart calls never leave two observers
        // feeding the handler. On the first call listingData is null and nothing is removed.
        listingData?.removeObservers(viewLifecycleOwner)
        // Observed with viewLifecycleOwner, so delivery stops once the view is destroyed.
        val data = (viewModel as MasterClassViewModel).loadMasterClass(args.slug)
        listingData = data
        data.observe(
            viewLifecycleOwner,
            FunctionObserver(10, PlpCallback(this, 0))
        )
    }

    fun applyTheme(style: ThemeStyle) {
        // The collapsed title, the expanded title and the toolbar title all use the style's text
        // color.
        val textColor = style.textColor
        (viewBinding!!.collapsingToolbar as CollapsingToolbarLayout).run {
            setCollapsedTitleTextColor(textColor)
            setExpandedTitleColor(style.textColor)
        }
        // SRC_ATOP keeps each icon's shape and paints the text color over it; a missing navigation
        // or overflow icon is skipped.
        val colorFilter = PorterDuffColorFilter(style.textColor, PorterDuff.Mode.SRC_ATOP)
        (viewBinding!!.zToolbar as Toolbar).run {
            setTitleTextColor(style.textColor)
            navigationIcon?.colorFilter = colorFilter
            overflowIcon?.colorFilter = colorFilter
        }
        (activity as? BaseActivity)?.setSystemBarsLight(style.isLight)
    }

    /**
     * When the style has an image source, Glide loads it and shows the background drawable as both
     * placeholder and error image. Otherwise the foreground drawable, or failing that the
     * background, goes straight to the same consumer. The background falls back to a ColorDrawable
     * of backgroundColor.
     */
    fun loadHeaderImage(style: ThemeStyle) {
        val imageData = style.image
        val backgroundDrawable = style.backgroundDrawable
            ?: ColorDrawable(style.backgroundColor)
        val imageConsumer = PlpCallback(this, 3)

        if (imageData?.imageSource != null) {
            val context = (viewBinding!!.imageView as ImageView).context
            // The image link is always loaded over https.
            val uri: Uri? = if (imageData != null) {
                val imageSource = imageData.imageSource
                if (imageSource != null) {
                    Uri.parse(imageSource)?.let { parsed ->
                        val scheme = parsed.scheme
                        if (scheme == null || scheme.isBlank() || !parsed.scheme.equals("https", ignoreCase = true)) {
                            parsed.buildUpon().scheme("https").build()
                        } else {
                            parsed
                        }
                    } ?: Uri.EMPTY
                } else {
                    Uri.EMPTY
                }
            } else {
                null
            }
            val request = if (uri != null) {
                Glide.with(context).load(uri)
            } else {
                null
            }
            // Both the placeholder and the error image are the background, so the header shows it
            // while loading and if the load fails.
            request?.placeholder(backgroundDrawable)
                ?.error(backgroundDrawable)
                ?.v(j6.n_2.d, j6.h_2())
                ?.into(DrawableConsumerTarget(imageConsumer))
        } else {
            val foregroundDrawable = style.foregroundDrawable
            imageConsumer.invoke(foregroundDrawable ?: backgroundDrawable)
        }
    }

    fun renderState(error: PageError?) {
        val activity = activity
        if (activity is BaseActivity) {
            // The theme is applied only when the activity is a BaseActivity; other activities skip
            // straight to the content area.
            val style: ThemeStyle = ColorDrawableStyle(activity)
            activity.setSystemBarsLight(style.isLight)
            loadHeaderImage(style)
            applyTheme(style)
        }
        // The refresh listener is set again on every call.
        val refreshListener = ClickRouter(27, this)
        val refreshPage = viewBinding!!.refreshPage as RefreshPage
        refreshPage.setOnRefreshListener(refreshListener)
        // Exactly one of the refresh page and the compose view is visible, chosen by showCompose.
        refreshPage.visibility = if (!showCompose) View.VISIBLE else View.GONE
        val composeView: View = viewBinding!!.composeView as ComposeView
        composeView.visibility = if (showCompose) View.VISIBLE else View.GONE
        // A known PageError gets its own page; a null error falls back to the generic
        // ErrorType.ERROR state.
        if (error != null) {
            showPageError(viewBinding!!.root as FrameLayout, error)
        } else {
            showErrorState(viewBinding!!.root as FrameLayout, ErrorType.ERROR)
        }
    }

    /**
     * true sends "content.view" and false sends "content.select", both with the same banner and
     * content context at the MAIN position. Nothing is sent when the tracker is null.
     */
    fun trackContentView(isCollectionLike: Boolean) {
        (analyticsProvider as app.analytics.AnalyticsProvider).tracker?.trackInteraction(
            interactionLoggingID = if (isCollectionLike) {
                "content.view"
            } else {
                "content.select"
            },
            contextList = listOf(
                EventSchemas.featureContextFromSource(
                    Source("Find your fragrance match", "banner", AlignmentPosition.MAIN.position),
                ),
                EventSchemas.contentContext(
                    "Find your fragrance match",
                    "Find your fragrance match",
                    "image",
                    false,
                    position = AlignmentPosition.MAIN.position
                )
            ),
            lifecycleOwner = viewLifecycleOwner,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super; any !! read of the binding after this point throws.
        viewBinding = null
    }

    override fun onStart() {
        super.onStart()
        // The listing reloads on every start, including a return from the background.
        observeProductListing()
    }

    /** Set once a theme result has come for this listing (the CMS theme, or none). */
    var isThemed: Boolean = false

    /** The screen's view binding under the name the insets callback reads it by ([viewBinding]). */
    val binding: PlpBinding? get() = viewBinding

    companion object {
        /**
         * [loadFragranceFinderItems] in the decompiled form its continuation (PLPImmersiveContinuation)
         * re-enters: the fragment and the continuation. A fresh call keeps the fragment and the
         * fragrance-finder title in a new frame and suspends on the view model's link; the re-entry
         * (label's sign bit set) builds the one item from the kept title and the link it resumed with.
         */
        @JvmStatic
        fun resolveTitle(fragment: PLPImmersiveFragment, continuation: kotlin.coroutines.Continuation<*>): Any? {
            // A continuation of any other type is treated as a fresh call.
            val resumed = continuation as? app.shop.listing.PLPImmersiveContinuation
            val frame: app.shop.listing.PLPImmersiveContinuation
            val link: Any?
            if (resumed != null && resumed.label and Int.MIN_VALUE != 0) {
                frame = resumed
                // Clears the flag bit, leaving label at 1.
                frame.label = frame.label and Int.MAX_VALUE
                // Holds the link the view model returned, or the failure it ended with.
                link = frame.result
                // A failed load resumes with Kotlin's Result failure, whose exception is rethrown.
                if (link != null && link !is com.elvalin.utils.magic.HrefData.Link) {
                    (runCatching { link.javaClass.getField("exception").get(link) }.getOrNull() as? Throwable)?.let { throw it }
                }
            } else {
                // The new frame wraps the caller's continuation; the fragment and title stored on
                // it outlive the suspension.
                frame = app.shop.listing.PLPImmersiveContinuation(fragment, continuation)
                frame.fragment = fragment
                frame.key = fragment.getString(2132017500)
                frame.label = 1
                val viewModel = fragment.viewModel as MasterClassViewModel
                // Runs the view model call with this frame as its continuation and returns the
                // link directly if it completes without suspending.
                link = suspend { viewModel.getFragranceFinderLink() }.startCoroutineUninterceptedOrReturn(frame)
                // Returning the marker makes the caller suspend as well; the list is built later
                // on re-entry.
                if (link === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return link
            }
            // A frame missing its fragment or key falls back to the given fragment or an empty
            // title.
            val host = frame.fragment ?: fragment
            val title = frame.key ?: ""
            // This cast throws ClassCastException if the resumed value is not a HrefData.Link,
            // null included.
            val target = link as com.elvalin.utils.magic.HrefData.Link
            return listOf(ContentItem(title, target, DispatchedActionThunk(host, target, title, 8)))
        }
    }
}

