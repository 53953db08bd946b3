/*
 * Abstract base for a calendar feed screen: subclasses supply the adapter, the calendar type and
 * the observable item sources, and the base wires them into a RecyclerView with tracking, media
 * and navigation listeners. Attaching builds a component-backed context once and injects
 * dependencies once. onCreateView builds the binding, and onResume either serves a pending deep
 * link from the parent HomeLandingFragment or subscribes to getItems. Each emitted state toggles
 * the parent's progress indicator and swaps between the list and the refresh page. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package app.calendar.callback

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.c0_2
import androidx.lifecycle.j
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.controller.AudioPlayerPresenter
import app.calendar.controller.ProductCardActions
import app.calendar.controller.VideoAutoplayController
import app.calendar.provider.CalendarNavArgs
import app.calendar.provider.HrefNavigator
import app.deeplink3.AppHelpers
import app.recycler.LinearSpacingDecoration
import bindingutil.ChildViews
import app.content.CardsData
import app.prefs.sync.Empty
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.NoNetwork
import app.prefs.sync.Success
import app.prefs.sync.UiState
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.deeplinking.domain.DeepLinkHome
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.presentation.view.calendar.widget.MagicDatePicker
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
import com.elvalin.magic.shop.data.Source
import com.elvalin.magic.view.RefreshPage
import app.di.ProviderModule as FragmentComponentImpl
import app.coroutine.CoroutineDispatchers
import dispatchers.DispatcherModule
import flags.ContextFixFlags
import injection.ComponentManager
import injection.HiltContextWrapper
import logging.AppLogger
import host.MagicComponentHost
import app.network.NetworkConnectivity
import app.work.StateChecks
import views.setVisible

abstract class CalendarListFragment(factoryProducer: (() -> ViewModelProvider.Factory)?) :
    ViewModelHostFragment(factoryProducer) {

    /**
     * Built once by initializeComponentContext and returned from every later getContext call;
     * disableGetContextFix is read from the same base context at that moment.
     */
    private var componentContext: HiltContextWrapper? = null
    private var disableGetContextFix = false
    /**
     * Guards injectDependencies, which both onAttach overloads call, so providers are fetched only
     * once.
     */
    private var injected = false

    /**
     * Remembers the source observeItems last subscribed to, so the next call can detach it before
     * subscribing again.
     */
    private var observedItems: j<*>? = null

    val viewModel3: CalendarNavArgs by lazy { CalendarNavArgs(this, CalendarItemFactory()) }

    abstract fun createAdapter(): CalendarFeedAdapter

    abstract fun getCalendarType(): CalendarType

    abstract fun getItemsFor(feedId: String): c0_2<*>
    abstract fun getItems(): j<*>

    init {
        autoObserveData = false
    }

    private var _binding: CalendarListBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView has assigned _binding or after
     * onDestroyView has cleared it.
     */
    protected val binding: CalendarListBinding get() = _binding!!

    /** The feed's adapter, as the load observers hand it the cards. */
    val viewItemList: CalendarFeedAdapter get() = binding.list.adapter as CalendarFeedAdapter

    final override fun injectDependencies() {
        if (!injected) {
            // The flag is set before any provider is fetched, so if a fetch throws, later calls
            // skip injection instead of retrying.
            injected = true
            val singletonComponent =
                ((generatedComponent() as CalendarListFragmentInjector) as FragmentComponentImpl).appComponent
            analyticsProvider = singletonComponent.analyticsProvider.get()
            mmpIntegration = singletonComponent.mmpIntegrationProvider.get()
            networkConnectivity = singletonComponent.networkConnectivity.get() as NetworkConnectivity?
            DispatcherModule.initialize()
            val dispatcher = CoroutineDispatchers.defaultDispatcher
            AppHelpers.requireNonNullProvision(dispatcher)
            defaultDispatcher = dispatcher
        }
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            // Both the wrapper and the flag are taken from super.getContext(), bypassing the
            // getContext override below, which itself calls this method.
            componentContext = HiltContextWrapper(super.getContext(), this)
            disableGetContextFix = ContextFixFlags.isGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Each call replaces the observer registered by the previous call. Null emissions never
     * reach onCalendarLoaded.
     */
    fun observeItems() {
        // observeItems runs on every resume, refresh and activity callback, so removing the
        // earlier observers first keeps a single subscription; on the first call observedItems is
        // null and nothing is removed.
        observedItems?.removeObservers(viewLifecycleOwner)
        val items = getItems()
        observedItems = items
        items.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                onItemsState(data)
            }
        }
    }

    /**
     * Shows a list state from the calendar view model: the home progress while loading, the cards
     * once loaded, the refresh page when the load failed.
     */
    private fun onItemsState(state: Any) {
        // Only Loading shows the parent's progress indicator; every other state, including
        // unmatched ones, hides it.
        setProgressVisible(state is Loading<*>)
        // Loading leaves the list and refresh page as they were, while Error, Empty and NoNetwork
        // swap to the refresh page, whose listener re-subscribes through observeItems.
        when (state) {
            is Success<*> -> {
                // Success shows the list and hides the refresh page even when its data is not
                // CardsData, in which case no cards are submitted.
                setLoadingState(true)
                when (val data = state.data) {
                    is CardsData -> showCards(data)
                }
            }
            is Error, is Empty, is NoNetwork -> setLoadingState(false)
        }
    }

    /** Hands the cards to the feed's adapter, then to onCalendarLoaded, as showCalendar does. */
    private fun showCards(data: CardsData) {
        @Suppress("UNCHECKED_CAST")
        viewItemList.submitList(data.cards as List<app.calendar.cards.ContentItem>?)
        onCalendarLoaded(data)
    }

    /**
     * Does nothing here; subclasses override it to react to each loaded CardsData after the
     * adapter has received the cards.
     */
    open fun onCalendarLoaded(data: CardsData) {

    }

    /**
     * true shows the list and hides the refresh page, false does the reverse; the Success branch
     * passes true and the error states pass false.
     */
    fun setLoadingState(isLoading: Boolean) {
        val b = binding
        b.refreshPage.setVisible(!isLoading, true)
        b.list.setVisible(isLoading, true)
    }

    /**
     * Shows or hides the progress indicator of the parent home screen.
     */
    fun setProgressVisible(visible: Boolean) {
        // Has no effect unless the direct parent is a HomeLandingFragment; the parent's binding is
        // asserted non-null, so this throws while the parent has no binding.
        val parent = parentFragment
        if (parent is HomeLandingFragment) {
            val homeBinding = parent.binding!!
            homeBinding.progressIndicator.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    final override fun getContext(): Context? {
        // Returns null while the fragment has no base context, unless the fix flag disables that
        // check; otherwise the single wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    final override fun onAttach(context: Context) {
        // super.onAttach runs first so that super.getContext() is set before
        // initializeComponentContext reads it.
        super.onAttach(context)
        initializeComponentContext()
        injectDependencies()
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131558799, container, false)
        val root = view as LinearLayout
        // Each required child view is looked up in turn; the first missing one is reported by name
        var id = 2131362698
        val rv = ChildViews.findChildViewById(view, 2131362698) as RecyclerView?
        if (rv != null) {
            id = 2131362882
            val refreshPage = ChildViews.findChildViewById(view, 2131362882) as RefreshPage?
            if (refreshPage != null) {
                id = 2131363122
                val datePicker = ChildViews.findChildViewById(view, 2131363122) as MagicDatePicker?
                if (datePicker != null) {
                    // The binding is assigned only after all three views are found; a missing one
                    // leaves _binding null and ends in the exception below.
                    _binding = CalendarListBinding(root, rv, refreshPage, datePicker)

                    rv.itemAnimator = null
                    val context = rv.context

                    rv.layoutManager = LinearLayoutManager(context)

                    val videoAutoplayController = VideoAutoplayController(rv)
                    // The autoplay controller is tied to the view lifecycle rather than the
                    // fragment's, and the adapter receives the same instance below.
                    viewLifecycleOwner.lifecycle.addObserver(videoAutoplayController)

                    val navController = HrefNavigator.plainInstance
                    val actions = ProductCardActions(
                        this@CalendarListFragment, navController
                    ) { viewModel }
                    // The feed id names the tracking source; for example CalendarType.NEWS becomes
                    // Source("news", "homepage_list"). As an expression, this when must cover
                    // every CalendarType value.
                    val feedId = when (getCalendarType()) {
                        CalendarType.UPCOMING -> "calendar"
                        CalendarType.NEWS -> "news"
                        CalendarType.VIRAL_SENSATIONS -> "trending"
                    }

                    // mmpIntegration is asserted non-null, so this throws if injection did not set
                    // it.
                    actions.tracking = MagicComponentHost(analyticsProvider as app.analytics.AnalyticsProvider, mmpIntegration!!, lifecycleScope, source = Source(feedId, "homepage_list"))

                    val audioPlayerPresenter = AudioPlayerPresenter(this)
                    val adapter = createAdapter()
                    adapter.feedCardClickListener = actions
                    adapter.feedCardMediaClickListener = audioPlayerPresenter
                    adapter.cardVideoController = videoAutoplayController
                    adapter.hrefDataNavController = navController
                    adapter.mediaNavDirections = CardItemFactory(0)
                    // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the
                    // adapter has items, so the list does not restore to an empty state before the
                    // cards arrive.
                    adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
                    rv.adapter = adapter

                    val borderSize = rv.context.resources.getDimensionPixelSize(R.dimen.spacing_24)
                    rv.addItemDecoration(LinearSpacingDecoration(borderSize, 1))

                    binding.refreshPage.setOnRefreshListener {
                        observeItems()
                    }

                    return binding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached while binding is still readable; once _binding is null, binding
        // throws.
        binding.list.adapter = null
        _binding = null
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get a HiltContextWrapper around the base inflater,
        // so they see the component-backed context.
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    final override fun onResume() {
        val activity = activity
        if (activity is MagicBaseActivity) {
            // The activity callback is replaced on every resume and re-subscribes this fragment's
            // list; it is set before super.onResume().
            activity.callback = { observeItems() }
        }
        super.onResume()
        val parent = parentFragment
        if (parent is HomeLandingFragment) {
            AppLogger.log("checkDeepLink " + parent.deepLink)
            // A pending deep link from the parent is served instead of the regular feed: a
            // non-blank id is consumed by clearing parent.deepLink, so it is handled only once,
            // and the method returns without calling observeItems.
            when (val deepLinkComponent = parent.deepLink) {
                is DeepLinkHome.Calendar -> {
                    val feedId = deepLinkComponent.feedId
                    // A blank feed id is treated as absent, leaving parent.deepLink set and
                    // falling through to observeItems.
                    if (feedId.isBlank()) {
                        null
                    } else {
                        feedId
                    }?.let { feedId ->
                        parent.deepLink = null
                        val items = getItemsFor(feedId)
                        // This observer is not recorded in observedItems, so later observeItems
                        // calls do not remove it; null emissions are skipped.
                        items.observe(viewLifecycleOwner) { data ->
                            if (data != null) {
                                routeCard(items, data as UiState<Any>)
                            }
                        }
                        return
                    }
                }
                is DeepLinkHome.Video -> {
                    // Video links follow the same rule with href as the id, but emissions go to
                    // route instead of routeCard.
                    val videoId = deepLinkComponent.href
                    if (videoId.isBlank()) {
                        null
                    } else {
                        videoId
                    }?.let { videoHref ->
                        parent.deepLink = null
                        val items = getItemsFor(videoHref)
                        items.observe(viewLifecycleOwner) { data ->
                            if (data != null) {
                                route(items, data as UiState<Any>)
                            }
                        }
                        return
                    }
                }
                else -> {}
            }
        }

        // Reached when the parent is not a HomeLandingFragment, has no deep link of these two
        // kinds, or has a blank id.
        observeItems()
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // The condition holds on the first attach, when componentContext is still null, and
        // afterwards only if the existing wrapper resolves to this same activity.
        StateChecks.checkState(
            context == null || ComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        injectDependencies()
    }
}
