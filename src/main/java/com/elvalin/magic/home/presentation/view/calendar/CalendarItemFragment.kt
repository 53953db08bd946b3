/*
 * Shows one calendar card, chosen by the navigation arguments. onCreateView reads the calendar
 * type and card model, sets up the toolbar, attaches tracking labelled by the type, picks the stub
 * layout from the model's class, and inflates it through a CalendarInflateListener. getContext
 * hands out a context wrapper that is created once. Both onAttach overloads build that wrapper
 * first and then inject dependencies, which happens only once. playMedia creates the video player,
 * and onStop releases it.
 */
package com.elvalin.magic.home.presentation.view.calendar

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.F0_2
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.navArgs
import app.deeplink3.L_2
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.AffirmationCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ContentCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.MasterclassCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductLaunchCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.StoreEventCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.VideoCalendarCardDataModel
import com.elvalin.magic.shop.data.Source
import host.MagicComponentHost
import app.calendar.callback.CalendarInflateListener
import homeui.CalendarItemFragmentArgs
import homeui.CalendarItemFragmentInjector
import homeui.CalendarItemLazyValue
import app.calendar.callback.VideoPlayerSource
import app.calendar.callback.ViewModelHostFragment
import app.di.AppComponent
import logging.AppLogger
import app.player.PlayerConfig
import dispatchers.DispatcherModule
import app.calendar.controller.ProductCardActions
import ri.O_2
import viewbindings.MStorePickerFragmentBinding

class CalendarItemFragment(
    factoryProducer: (() -> F0_2)? = null,
) : ViewModelHostFragment(factoryProducer) {

    /**
     * Built once by initContextWrapper and returned by getContext in place of the base context.
     */
    var contextWrapper: injection.HiltContextWrapper? = null

    /**
     * Set from ContextFixFlags when the wrapper is built. While true, getContext returns the
     * wrapper even after the base context becomes null.
     */
    var useCustomContext = false

    /**
     * Becomes true on the first injectDependencies call, so later attaches skip injection.
     */
    var injected11 = false

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: MStorePickerFragmentBinding? = null
    val navArgs: CalendarItemFragmentArgs by navArgs()

    /**
     * Both lateinit values are assigned at the start of onCreateView. Reading them before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var calendarType: CalendarType
    lateinit var calendarCardDataModel: CalendarCardDataModel

    /**
     * Replaced on every playMedia call. onStop releases only the instance stored here.
     */
    var player: VideoPlayerSource? = null
    var url: String? = null
    var playerView: PlayerView? = null

    /**
     * Its tracking is assigned in onCreateView, so it must not be used for tracking before the
     * view exists.
     */
    val productCardActions: ProductCardActions by lazy(CalendarItemLazyValue(this, 0))
    val cardExtras: app.calendar.controller.AudioPlayerPresenter by lazy(CalendarItemLazyValue(this, 1))

    // Injects the base fragment's dependencies once, from the fragment component.
    override fun injectDependencies() {
        if (!injected11) {
            injected11 = true
            // The generated component is cast through the injector and ProviderModule. A component
            // that does not implement them throws ClassCastException here.
            val providerModule = (generatedComponent() as CalendarItemFragmentInjector as app.di.ProviderModule).appComponent
            analyticsProvider = providerModule.analyticsProviderProvider.get()
            mmpIntegration = providerModule.mmpIntegrationProvider.get()
            networkConnectivity = providerModule.networkConnectivityProvider.get() as app.network.NetworkConnectivity?
            DispatcherModule.initialize()
            val dispatcher = O_2.a
            L_2.n(dispatcher)
            this.defaultDispatcher = dispatcher
        }
    }

    fun playMedia(playerView: PlayerView, url: String) {
        this.url = url
        this.playerView = playerView
        AppLogger.debug("getMediaItem   $url")
        val player = VideoPlayerSource(this, requireContext(), PlayerConfig(false, false, true, 0L, 2, 9))
        player.setupPlayer()
        this.player = player
    }

    /**
     * Returns null only when the base context is null and useCustomContext is false. Otherwise it
     * makes sure the wrapper exists and returns it, not the base context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !useCustomContext) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    // Wraps the fragment context once so that Hilt can resolve it.
    fun initContextWrapper() {
        // Runs only on the first call. Later attaches keep the first wrapper, which is why
        // onAttach(Activity) checks that it belongs to the same activity.
        if (contextWrapper == null) {
            contextWrapper =
                injection.HiltContextWrapper(super.getContext(), this)
            useCustomContext = flags.ContextFixFlags.isGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * If a wrapper already exists, it must resolve to this same activity. Otherwise the state
     * check fails with the message below.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        app.work.StateChecks.checkState(
            contextWrapper == null || injection.ComponentManager.findActivity(
                contextWrapper
            ) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initContextWrapper()
        injectDependencies()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectDependencies()
    }

    /**
     * The inflater is cloned with a wrapper so that views inflated through it see the wrapped
     * context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            injection.HiltContextWrapper(inflater, this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        calendarType = navArgs.calendarType
        calendarCardDataModel = navArgs.calendarCardDataModel

        val binding =  MStorePickerFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        val activity = activity

        // Only a MagicBaseActivity host gets the toolbar and collapsing app bar set up.
        if (activity is MagicBaseActivity) {
            activity.setupToolbar(binding.zToolbar,
                binding.mainAppBarCollapsingToolbar)
        }

        // The when covers every CalendarType, so a new enum value will not compile until it is
        // mapped. For example, NEWS gives Source("news", "Home"). The !! on mmpIntegration throws
        // if injection has not set it.
        val source = when(calendarType){
            CalendarType.UPCOMING -> "calendar"
            CalendarType.NEWS -> "news"
            CalendarType.VIRAL_SENSATIONS -> "trending"
        }

        (productCardActions as ProductCardActions).tracking = MagicComponentHost(
            analyticsProvider as app.analytics.AnalyticsProvider,
            mmpIntegration!!,
            lifecycleScope,
            source = Source(source, "Home"),
        )

        // The subclass checks run in order. A model that matches none of them gets the story card
        // layout.
        when(calendarCardDataModel){
            is StoreEventCalendarCardDataModel -> {
                binding.cardContainer.layoutResource = R.layout.calendar_shopping_event
            }

            is MasterclassCalendarCardDataModel -> {
                // The comparison is exact and case-sensitive. Type "masterclass" gives the post
                // layout, and any other string, such as "Masterclass", gives the consultation
                // layout.
                val isMasterclass = (calendarCardDataModel as MasterclassCalendarCardDataModel).type == "masterclass"

                binding.cardContainer.layoutResource = if(isMasterclass)
                        R.layout.calendar_post_layout else
                        R.layout.calendar_consultation_layout
            }

            is ProductCalendarCardDataModel -> {
                binding.cardContainer.layoutResource = R.layout.calendar_product_layout
             }

            is ProductLaunchCalendarCardDataModel -> {
                binding.cardContainer.layoutResource = R.layout.calendar_product_release
            }

            is ContentCalendarCardDataModel -> {
                binding.cardContainer.layoutResource = R.layout.calendar_content_layout
            }

            is VideoCalendarCardDataModel -> {
                binding.cardContainer.layoutResource = R.layout.calendar_video_card
            }

            is AffirmationCalendarCardDataModel -> {
                binding.cardContainer.layoutResource = R.layout.calendar_affirmation_card
            }

            else -> { binding.cardContainer.layoutResource = R.layout.calendar_story_card }
        }
        // The listener is registered before inflate() so that it receives the card view produced
        // by this single inflation.
        val listener = CalendarInflateListener(this@CalendarItemFragment)
        binding.cardContainer.setOnInflateListener(listener)

        binding.cardContainer.inflate()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not held after the view is destroyed.
        binding = null
    }

    override val screenCategory: String
        get() = "home"

    override val screenName: String
        get() = "news"

    override fun onResume() {
        // Every resume reinstalls the activity callback so that it forwards to the system back
        // dispatcher while this fragment is shown.
        if(activity is MagicBaseActivity){
            (activity as MagicBaseActivity ).callback = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // If playMedia was never called, player is null and nothing is released.
        player?.releasePlayer()
    }
}
