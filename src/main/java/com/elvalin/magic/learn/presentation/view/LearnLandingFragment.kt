/*
 * Builds the learn landing screen. onCreateView checks the inflated layout for each required view
 * and stores them in a KeysetStore. It hands the toolbars to a MagicBaseActivity host and reads an
 * optional deep-link intent from the navigation arguments into deepLinkContentId and howToApply.
 * onViewCreated then takes one of two paths through the activity-shared LearnVideosViewModel. It
 * either renders the combined carousel and video lists on the Compose surface, or fetches the
 * deep-linked content and observes it, with hideLoading falling back to the lists. onDestroyView
 * resets the deep-link state and drops the binding.
 */
package com.elvalin.magic.learn.presentation.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.keyset.KeysetStore
import app.fragment.callbacks.FragmentCallbacks
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.deeplinking.domain.DeepLinkLearn
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.learn.nav.LearnLandingLambda
import app.learn.nav.LearnLandingFragmentBase
import app.learn.viewmodel.LearnVideosViewModel
import app.account.AppBarOffsetListener
import app.account.MenuCallbackLambda
import logging.AppLogger
import app.navigation2.NavigationHelper
import observers.FragmentClickListener
import app.shop.productcard.FunctionObserver as LambdaObserver
import app.prefs.sync.Loading
import app.ui.util.UiUtils

class LearnLandingFragment : LearnLandingFragmentBase() {

    /**
     * Non-null only between onCreateView and onDestroyView; onCreateOptionsMenu dereferences it
     * with !!, so it throws if the menu is built while no view exists.
     */
    var binding: KeysetStore? = null
    /**
     * Assigned in onCreateOptionsMenu; until then isExpanded reads null as not visible and reports
     * the app bar as expanded.
     */
    var menuItem: MenuItem? = null
    private var howToApply: Boolean = false
    /**
     * An empty or blank value means no deep-linked content, which sends onViewCreated down the
     * carousel path.
     */
    private var deepLinkContentId: String = ""
    /**
     * Scoped to the activity, so the same instance and its state are shared with other fragments
     * of the host and outlive this fragment's view.
     */
    private val viewModel: LearnVideosViewModel by activityViewModels()
    private val onRetryClick = FragmentCallbacks(15, this)
    private val onTutorialClick = LearnLandingLambda(this, 1)
    private val onCarouselClick = LearnLandingLambda(this, 2)
    private val onTabClick = LearnLandingLambda(this, 3)

    /**
     * Each call launches a new collector in the view lifecycle scope, so collection stops when the
     * view is destroyed; both onViewCreated and hideLoading start one.
     */
    private fun loadVideos() {
        val carousels = viewModel.carouselsState.asLiveData().asFlow()
        val videos = viewModel.videosState.asLiveData().asFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits only after both flows have produced a value, then again on every
            // change of either, always pairing the latest carousels with the latest videos.
            combine(carousels, videos) { carouselItems, videoItems -> carouselItems to videoItems }
                .collect { (carouselItems, videoItems) ->
                    binding?.composeView?.setContent {
                        VideoCarouselsMainSurface(
                            carouselItems,
                            videoItems,
                            onTutorialClick,
                            onCarouselClick,
                            onTabClick,
                            onRetryClick
                        )
                    }
                }
        }
    }

    /**
     * The search item is found, kept in menuItem and hidden at first; an offset listener is then
     * registered on the app bar, which needs the binding from onCreateView.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu_tfa, menu)
        val item = menu.findItem(R.id.action_search)
        menuItem = item
        item?.isVisible = false
        binding!!.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(2, this))
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_learn_landing, container, false)
        // missingId always holds the id of the view being checked, so when a lookup fails the
        // thrown message names it; e.g. with no collapsing_toolbar in the layout the chain stops
        // with missingId = R.id.collapsing_toolbar.
        var missingId = R.id.app_bar_layout
        val appBarLayout = UiUtils.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout)
        if (appBarLayout != null) {
            missingId = R.id.collapsing_toolbar
            val collapsingToolbar = UiUtils.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar)
            if (collapsingToolbar != null) {
                missingId = R.id.compose_view
                val composeView = UiUtils.findChildViewById<ComposeView>(view, R.id.compose_view)
                if (composeView != null) {
                    missingId = R.id.search_view
                    // The search view is only required to exist; it is not kept in the binding.
                    if (UiUtils.findChildViewById<SearchView>(view, R.id.search_view) != null) {
                        missingId = R.id.search_overlay
                        val searchOverlay = UiUtils.findChildViewById<View>(view, R.id.search_overlay)
                        if (searchOverlay != null) {
                            missingId = R.id.search_group
                            val group = UiUtils.findChildViewById<Group>(view, R.id.search_group)
                            if (group != null) {
                                // Assumes the layout's root is a CoordinatorLayout; any other root
                                // type throws ClassCastException here.
                                val root = view as CoordinatorLayout
                                val toolbar = UiUtils.findChildViewById<Toolbar>(view, R.id.z_toolbar)
                                if (toolbar != null) {
                                    binding = KeysetStore().apply {
                                        this.root = root
                                        this.appBarLayout = appBarLayout
                                        this.collapsingToolbar = collapsingToolbar
                                        this.composeView = composeView
                                        this.searchOverlay = searchOverlay
                                        this.group = group
                                        this.zToolbar = toolbar
                                    }
                                    // Toolbar setup, the options menu and the dataLoader are only
                                    // wired for a MagicBaseActivity host; any other host gets none
                                    // of them.
                                    val hostActivity = activity
                                    if (hostActivity is MagicBaseActivity) {
                                        hostActivity.setupToolbar(binding!!.zToolbar, binding!!.collapsingToolbar)
                                        setHasOptionsMenu(true)
                                        hostActivity.dataLoader = MenuCallbackLambda(this, 17)
                                    }
                                    binding!!.searchOverlay.setOnClickListener(FragmentClickListener(1, this))

                                    // The Navigation component stores the intent of a deep link in
                                    // the destination's arguments under this key.
                                    val args = arguments
                                    if (args != null) {
                                        val intent = (
                                            if (Build.VERSION.SDK_INT >= 33) {
                                                args.getParcelable(
                                                    "android-support-nav:controller:deepLinkIntent",
                                                    Intent::class.java
                                                )
                                            } else {
                                                args.getParcelable<Parcelable>("android-support-nav:controller:deepLinkIntent")
                                            }
                                            ) as Intent?
                                        if (intent != null) {
                                            // The last path segment is either "how-to-apply" or a content id
                                            val lastPathSegment = intent.data?.lastPathSegment
                                            // E.g. a path ending in "How-To-Apply" (matched
                                            // ignoring case) sets howToApply, a path ending in
                                            // "abc123" makes "abc123" the content id, and a URI
                                            // with no path segment takes DeepLinkLearn's defaults.
                                            val deepLink = when {
                                                lastPathSegment == null -> DeepLinkLearn()
                                                lastPathSegment.equals("how-to-apply", ignoreCase = true) ->
                                                    DeepLinkLearn(isHowToApply = true)
                                                else -> DeepLinkLearn(videoId = lastPathSegment)
                                            }
                                            deepLinkContentId = deepLink.videoId
                                            howToApply = deepLink.isHowToApply
                                        }
                                        // Clearing the arguments once a deep link was taken stops
                                        // a later onCreateView, after onDestroyView reset the
                                        // fields, from reading the same intent again.
                                        if (!deepLinkContentId.isBlank() || howToApply) args.clear()
                                    }

                                    return binding!!.root as View
                                }
                                // Set only after the toolbar lookup fails, because missingId still
                                // held R.id.search_group at that point.
                                missingId = R.id.z_toolbar
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup in the chain failed; the resource name makes the message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Together with args.clear in onCreateView, this makes a recreated view show the carousels
        // instead of repeating the deep link.
        deepLinkContentId = ""
        howToApply = false
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AppLogger.d("onOptionsItemSelected: ${item.itemId}")
        return if (item.itemId == R.id.action_search) {
            // The search action navigates to R.id.action_googleSignIn and consumes the event; all
            // other items go to the base class.
            NavigationHelper.navigate(findNavController(), ActionOnlyNavDirections(R.id.action_googleSignIn), null)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A blank deepLinkContentId takes the carousel path; otherwise the deep-linked content is
        // fetched.
        if (deepLinkContentId.isBlank()) {
            loadVideos()
        } else {
            val contentId = deepLinkContentId
            val learnViewModel = viewModel
            // Setting Loading before the fetch starts means the observer below first sees a
            // loading state rather than content left from an earlier fetch.
            learnViewModel.selectedContent.value = Loading(null)
            // Runs in the view model's scope, so the fetch keeps going if this view is destroyed
            // before it completes.
            learnViewModel.viewModelScope.launch {
                learnViewModel.fetchContent(contentId)
            }
            learnViewModel.selectedContent.asLiveData()
                .observe(viewLifecycleOwner, LambdaObserver(LearnLandingLambda(this, 0)))
        }
    }

    /** The landing's view model, under the name the landing lambdas read it by. */
    val videosViewModel: LearnVideosViewModel get() = viewModel

    /** The store code the product and tab links are built for. */
    suspend fun fetchSiteId(): String = viewModel.getLanguageCode()

    /** The host activity (a MagicBaseActivity; another host throws). */
    fun hostActivity(): MagicBaseActivity = requireActivity() as MagicBaseActivity

    /**
     * Ends the wait for a deep-linked video that could not be fetched: the landing's carousels
     * load instead.
     */
    fun hideLoading() {
        // Starts a fresh collector of the carousel and video lists, like the non-deep-link path in
        // onViewCreated.
        loadVideos()
    }

    /** A tutorial tapped on the landing (opens its product). */
    val tutorialClickAction: (Any?) -> Unit get() = onTutorialClick

    /** A carousel's title tapped on the landing (opens the tag's listing). */
    val carouselClickAction: (Any?) -> Unit get() = onCarouselClick

    /** A tab picked on the landing by its name (opens it in the host's tabs). */
    val tabClickAction: (Any?) -> Unit get() = onTabClick

    /** The deep-linked content's id ("" when the landing was not opened for one). */
    val featured: String get() = deepLinkContentId

    /** Whether the app bar is expanded: the search item shows only once it is collapsed. */
    val isExpanded: Boolean get() = menuItem?.isVisible != true
}
