/*
 * Hosts the home screen: it builds a binding over the inflated layout, sets up the animated
 * header, links a tab strip to a ViewPager2 of home tabs, and shows loading or refresh views from
 * the home view model's UI state. onCreateView creates the binding, adapter and tab listener and
 * then calls observeHomeState, and onViewCreated starts the view model's startup work. _binding,
 * pagerAdapter and tabSelectionListener are only set between onCreateView and onDestroyView.
 * onPause saves the selected tab into the view model so it outlives the view.
 */
package com.elvalin.magic.home.presentation.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import app.account.FunctionObserver
import app.account2.AppHelper
import app.animation2.FairyLifecycleObserver
import app.binding.HomeBinding
import app.calendar4.HomeViewModel
import app.callbacks.SwitchCallback
import app.click.ClickRouter
import app.compose.util.CollectionViewModel
import app.content.serialization.ContentState
import app.deeplink2.DeepLinkRoute
import app.dispatch.TaskRunnable2
import app.fragment.callbacks.FragmentCallbacks
import app.handlers.CaptureDispatcher
import com.elvalin.magic.MagicBaseActivity as HostActivity
import logging.AppLogger
import app.nav.action.BaseFragment
import app.nav.action.HomeTabListener
import app.nav.action.HomeTabsAdapter
import app.nav.action.PageChangeCallback
import app.prefs.sync.Loading
import app.prefs.sync.UserDataSource
import app.process.DatafileParser
import app.theme.ThemeViewModel
import app.theme.LoadThemeJob
import app.prefs.sync.UiState
import Bg.u_2
import T1.v_2
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.view.RefreshPage
import com.elvalin.magic.view.utils.TitleObservableToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import app.ui.util.a_2
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ri.z0_2
import theme.ThemeStyleProvider

/**
 * factoryProducer is passed to all three activityViewModels delegates; when it is null, the
 * delegates use the activity's default factory.
 */
class HomeLandingFragment(
        factoryProducer: (() -> ViewModelProvider.Factory)? = null
) : BaseFragment() {

    /**
     * Set at the end of the lookups in onCreateView and cleared in onDestroyView, so it is
     * non-null only while the view exists.
     */
    private var _binding: HomeBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView builds the binding or after
     * onDestroyView clears it.
     */
    val binding get() = _binding!!
    private var pagerAdapter: HomeTabsAdapter? = null
    /** The tabs adapter, the view model and the tab list state under the names the state callback uses. */
    val adapter get() = pagerAdapter
    val viewModel get() = homeViewModel
    /**
     * feedState and tabListener both return the same tabSelectionListener instance, or null once
     * the view is destroyed.
     */
    val feedState: HomeTabListener? get() = tabSelectionListener
    val tabListener: HomeTabListener? get() = tabSelectionListener
    private var tabSelectionListener: HomeTabListener? = null

    /**
     * Scoped to the host activity, so selectedCalendar, uiState and selectedIndex outlive this
     * fragment's view. The getter gets its own JVM name so it cannot clash with the public
     * function getHomeViewModel below.
     */
    @get:JvmName("homeViewModelDelegate")
    private val homeViewModel: HomeViewModel by activityViewModels(factoryProducer = factoryProducer)
    val fairyViewModel: CollectionViewModel by activityViewModels(factoryProducer = factoryProducer)
    private val bannerViewModel: ThemeViewModel by activityViewModels(factoryProducer = factoryProducer)

    /**
     * Only acts when the host is a MagicBaseActivity; under any other activity the system UI is
     * left as it is.
     */
    override fun configureToolbar() {
        val a = activity
        if (a is MagicBaseActivity) {
            a.systemUiManager.setSystemUi(true, true, null,
                    a.getColor(R.color.ct_1_primary_light),
                    FragmentCallbacks(12, this))
        }
    }


    /**
     * Shows the spinner and hides the refresh page first, so every call starts from the loading
     * look until the observer gets a state.
     */
    fun observeHomeState() {
        binding.progressIndicator.visibility = View.VISIBLE

        binding.refreshPage.visibility = View.GONE

        val homeViewModel = homeViewModel
        val isContent = homeViewModel.selectedCalendar is ContentState
        val uiStateFlow = homeViewModel.uiState
        // Tabs load only when no ContentState is held yet. For example, when the view is recreated
        // after content has loaded, uiState keeps its last value and no new load is started.
        if (!isContent) {
            uiStateFlow.value = Loading<Any>(null)
            // Runs in viewModelScope rather than the view's lifecycle, so a load still in progress
            // carries on if the view is destroyed.
            homeViewModel.viewModelScope.launch { homeViewModel.loadTabs() }
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which keeps
        // the callback from touching a cleared binding.
        uiStateFlow.asLiveData().observe(viewLifecycleOwner, FunctionObserver(11, CaptureDispatcher(27, this)))
    }


    /**
     * The adapter is detached before _binding is set to null, because binding throws once _binding
     * is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pagerAdapter = null
        tabSelectionListener = null
        binding.viewPager.adapter = null
        _binding = null
    }


    /**
     * selectedTabPosition is -1 when no tab is selected, and that value is stored as well.
     */
    override fun onPause() {
        super.onPause()
        homeViewModel.selectedIndex = binding.tabLayout.selectedTabPosition
    }


    /**
     * Each new view creates a fresh flow and passes it to startup, so results from an earlier
     * view's flow are not observed here.
     */
    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        val a = activity

        val homeViewModel = homeViewModel
        val uiStateFlow = MutableStateFlow<ContentState?>(null)
        homeViewModel.viewModelScope.launch { homeViewModel.startup(uiStateFlow) }

        val contentStateFlow = UserDataSource(2, uiStateFlow, this)

        val liveData = contentStateFlow.asLiveData()

        liveData.observe(viewLifecycleOwner, FunctionObserver(11, SwitchCallback(28, this, a)))
    }


    /**
     * Adds the menu items before calling the base class.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.top_menu_ct, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }


    @Inject
    lateinit var helper: DeepLinkRoute

    /** The collection of the selected CMS tab's content; the tab listener cancels and replaces it. */
    var coroutineScopeHolder: z0_2? = null

    /** A deep link to one of the home tabs, taken (and cleared) by the tab's list when it resumes. */
    var deepLink: DeepLinkRoute? = null

    @JvmName("homeViewModelOf") // the delegated property's private getter has the JVM name getHomeViewModel
    fun getHomeViewModel(): HomeViewModel = homeViewModel


    /**
     * Inflates the view hierarchy for the Home screen and prepares it for display.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        AppLogger.debug("onCreateView")
        val view = inflater.inflate(R.layout.fragment_home_ct, container, false)
        // Every required child view must be present in the inflated layout
        var ti = R.id.appBarLayout
        // Each lookup below follows the same rule. A missing view throws NullPointerException
        // naming the resource, such as "com.elvalin.magic:id/appBarLayout", and a view of the
        // wrong type throws ClassCastException from the cast.
        var v = a_2.p(view, ti)
        val appBarLayout = if (v != null) v as AppBarLayout else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.collapsingToolbarLayout
        v = a_2.p(view, ti)
        val collapsingToolbarLayout = if (v != null) v as CollapsingToolbarLayout else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.fairy_container
        v = a_2.p(view, ti)
        val fairyContainer = if (v != null) v as ConstraintLayout else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.fairy_container_background
        v = a_2.p(view, ti)
        val fairyContainerBackground = if (v != null) v as ImageView else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.fairy_glow
        v = a_2.p(view, ti)
        // Kept as a plain View, with no cast, as is fairy_player_dimmer below.
        val fairyGlow = if (v != null) v else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.fairy_player
        v = a_2.p(view, ti)
        val fairyPlayer = if (v != null) v as PlayerView else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.fairy_player_dimmer
        v = a_2.p(view, ti)
        val fairyPlayerDimmer = if (v != null) v else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.fairy_sparkle
        v = a_2.p(view, ti)
        val fairySparkle = if (v != null) v as ImageView else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.fairy_split_guideline
        v = a_2.p(view, ti)
        // The guideline is only checked for presence and is not passed to HomeBinding.
        if ((v as Guideline?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.fairy_subtitle
        v = a_2.p(view, ti)
        val fairySubtitle = if (v != null) v as TextView else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.fairy_title
        v = a_2.p(view, ti)
        val fairyTitle = if (v != null) v as TextView else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.tabLayout
        v = a_2.p(view, ti)
        val tabLayout = if (v != null) v as TabLayout else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.viewPager
        v = a_2.p(view, ti)
        val viewPager = if (v != null) v as ViewPager2 else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        // The layout's root must be a CoordinatorLayout, otherwise this cast throws.
        val rootView = view as CoordinatorLayout
        ti = R.id.progressIndicator
        v = a_2.p(view, ti)
        val progressIndicator = if (v != null) v as CircularProgressIndicator else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.refreshPage
        v = a_2.p(view, ti)
        val refreshPage = if (v != null) v as RefreshPage else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        ti = R.id.toolbar
        v = a_2.p(view, ti)
        val toolbar = if (v != null) v as TitleObservableToolbar else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ti))
        _binding = HomeBinding(rootView, appBarLayout, collapsingToolbarLayout,
                fairyContainer, fairyContainerBackground, fairyGlow,
                fairyPlayer, fairyPlayerDimmer, fairySparkle,
                fairySubtitle, fairyTitle, tabLayout, viewPager,
                progressIndicator, refreshPage, toolbar)

        // The header is only set up under HostActivity. Under any other activity the fairy views
        // stay unbound, but the tabs, pager and refresh handling below are still wired.
        val a = activity
        if (a is HostActivity) {
            val binding1 = _binding
            // Added to the view's lifecycle, so the observer follows the view and not the
            // fragment.
            val fairyLifecycleObserver = FairyLifecycleObserver(a, binding1)
            val viewLifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(fairyLifecycleObserver)
            if (binding1 != null) {
                // Observe toolbar title changes during the view's lifecycle
                val titleObservableToolbar = binding1.toolbar
                // Both toolbar observers stop when the view is destroyed.
                titleObservableToolbar.titleLiveData.observe(viewLifecycleOwner,
                        FunctionObserver(9, CaptureDispatcher(24, binding1)))
                titleObservableToolbar.titleSizeData.observe(viewLifecycleOwner,
                        FunctionObserver(9, CaptureDispatcher(25, fairyLifecycleObserver)))
                val title = binding1.fairyTitle
                // themeJob has to be assigned here, before loadTheme is called further down. If it
                // were not, the safe call there would skip loading the banner theme.
                fairyLifecycleObserver.themeJob = ThemeStyleProvider(a, AppHelper(
                        binding1.fairyContainerBackground,
                        DatafileParser(binding1.fairyPlayer, fairyLifecycleObserver.playerListener),
                        listOf(binding1.fairyTitle, binding1.fairySubtitle),
                        fairyLifecycleObserver::bindTheme))
                v_2.a(title, TaskRunnable2(title, fairyLifecycleObserver, binding1, 13))
            }

            val bannerViewModel = bannerViewModel
            // Starts as Loading, so the theme job sees a loading state before the banner job posts
            // its result into this LiveData.
            val liveData = MutableLiveData<UiState<*>>(Loading<Any>(null))
            // Runs in bannerViewModel's scope, so the job is not cancelled with the view.
            bannerViewModel.viewModelScope.launch {
                LoadThemeJob(bannerViewModel, "app-home-top-banner", liveData).execute()
            }
            fairyLifecycleObserver.themeJob?.loadTheme(liveData, true)
        }

        // Setups the initial views
        pagerAdapter = HomeTabsAdapter(this)
        val pager = binding.viewPager
        pager.adapter = pagerAdapter
        pager.registerOnPageChangeCallback(PageChangeCallback(pager, 0))

        // One listener instance is used both for linking the tabs to the pager and for tab
        // selection. It is kept in a field so onDestroyView can drop it.
        val tabListener = HomeTabListener(this)
        tabSelectionListener = tabListener

        // Links the tabs with the pager pages
        u_2(binding.tabLayout, binding.viewPager, tabListener).a()

        // Registered after the tabs are linked to the pager.
        binding.tabLayout.addOnTabSelectedListener(tabListener)

        // Handles Refresh State
        binding.refreshPage.setOnRefreshListener(ClickRouter(28, this))

        // Called last because it reads binding and viewLifecycleOwner, which must both be ready by
        // this point.
        observeHomeState()

        // The same view that was inflated above, now cast as the binding's root.
        return binding.root
    }

}
