/*
 * Shows the upcoming calendar feed together with a horizontal date picker, and keeps the two in
 * step through a CalendarListSync controller. getItems and getItemsFor start loaders in the view
 * model's scope and hand back observable holders that those loaders fill. onViewCreated builds the
 * header decoration, the controller, the placeholder date list and the picker's single-date
 * selection tracker, and only then calls super. Each later onCalendarLoaded rebuilds the section
 * headers and the date-to-position maps, then reselects a date in the picker. The selection is
 * saved to and restored from the state bundle under the same key and layout, and onDestroyView
 * drops every view-bound reference.
 */
package app.calendar.callback

import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.c0_2
import androidx.lifecycle.j
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.activation.ActivationListener
import app.calendar.cards.CalendarSection
import app.calendar.cards.ContentItem
import app.calendar.cards.DateCalendarSection
import app.calendar.controller.CalendarAdapter
import app.calendar.controller.CalendarScrollHelper
import app.calendar.controller.DateHeaderDecoration
import app.calendar.controller.DatePosition
import app.calendar4.UpcomingCalendarItemLoader
import app.calendar4.WeekCalendarSectionLoader
import app.callbacks.ActionCallback
import app.clicks.ContextClickListener
import app.content.CardsData
import app.defaults.DefaultDelegate
import app.drag.DragStartListener
import app.handlers.HandlerAdapter
import app.keys.PositionKeyProvider
import app.listeners.CalendarScrollListener
import logging.AppLogger
import app.lookup.DetailsLookup
import app.media2.AdapterBridge
import app.media2.BandHost
import app.media2.BandSelector
import app.media2.EdgeAutoScroller
import app.media2.GestureRouter
import app.media2.GestureSelector
import app.media2.ItemRefresher
import app.media2.MouseInputHandler
import app.media2.PointerInputListener
import app.media2.SelectionObserver
import app.media2.SelectionSet
import app.media2.SelectionTracker
import app.media2.SelectionTrackerBuilder
import app.media2.SelectionTrackerImpl
import app.media2.TouchInputHandler
import app.media2.TouchInterceptor
import app.media2.TouchRouter
import app.media2.ViewDelegate
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.reset.ResetManager
import app.scrolling.ScrollCallbacks
import app.sync.CalendarListSync
import com.google.android.gms.common.internal.Preconditions
import com.braze.ui.inappmessage.c_2
import com.bumptech.glide.d_2
import com.elvalin.magic.R
import com.elvalin.magic.home.data.CalendarType
import java.time.LocalDate
import kotlinx.coroutines.launch

class CalendarUpcomingFragment(factoryProducer: (() -> ViewModelProvider.Factory)? = null) :
    CalendarListFragment(factoryProducer) {

    /**
     * Built in onViewCreated; it receives the cards on every load and supplies the date list that
     * the picker shows.
     */
    private var controller: CalendarListSync? = null

    /**
     * The most recently loaded cards, cast from CardsData; null until the first load and again
     * after onDestroyView.
     */
    private var cards: List<ContentItem>? = null
    /**
     * The picker's tracker, set in onViewCreated and read again from the picker after each load;
     * save and restore both cast it to SelectionTrackerImpl.
     */
    private var selectionTracker: SelectionTracker? = null
    /**
     * Holds the index-to-section header map, which onCalendarLoaded rebuilds from scratch.
     */
    private var recyclerDecoration: DateHeaderDecoration? = null

    /** The saved date's picker index, picked by the first load: no date can be picked before cards load. */
    private var restoredSelection: Long? = null

    /**
     * Cached so that createAdapter returns the same adapter until onDestroyView clears it.
     */
    private var feedAdapter: CalendarFeedAdapter? = null

    /**
     * Creates the adapter on the first call and returns the cached one after that, so repeated
     * calls within one view share an adapter.
     */
    override fun createAdapter(): CalendarFeedAdapter {
        var adapter = feedAdapter
        if (adapter == null) {
            adapter = CalendarFeedAdapter(requireContext(), CalendarType.UPCOMING)
            feedAdapter = adapter
        }
        return adapter
    }

    /**
     * Returns the upcoming-item holder at once as LiveData, while WeekCalendarSectionLoader fills
     * it in the background.
     */
    override fun getItems(): j<*> {
        val vm = viewModel
        AppLogger.d("getCalendarUpcoming")
        val upcomingItem = vm.upcomingItem
        // A previous Success is left in place so that its content stays visible while the reload
        // runs; any other state is set to Loading.
        if (upcomingItem.value !is Success<*>) {
            upcomingItem.value = Loading(null)
        }
        // The load runs in viewModelScope, so it belongs to the view model's lifetime rather than
        // to this view.
        vm.viewModelScope.launch {
            WeekCalendarSectionLoader(vm).load()
        }
        return upcomingItem.asLiveData()
    }

    /**
     * Each call returns a new, empty holder that UpcomingCalendarItemLoader fills asynchronously
     * for the given id.
     */
    override fun getItemsFor(id: String): c0_2<*> {
        val vm = viewModel
        AppLogger.d("getCalendarUpcomingItem $vm")
        val data = c0_2<Any>()
        vm.viewModelScope.launch {
            UpcomingCalendarItemLoader(vm, id, data).load()
        }
        return data
    }

    /**
     * After the base class handles the data, this stores the cards, rebuilds the headers, gives
     * the cards to the controller, and refills the picker with each date's first feed position.
     */
    override fun onCalendarLoaded(data: CardsData) {
        super.onCalendarLoaded(data)

        cards = data.cards as List<ContentItem>?
        val decoration = recyclerDecoration
        if (decoration != null) {
            // The map is cleared and refilled with each section's starting index; for sections A,
            // A, B this gives {0: A, 2: B}.
            val headers = decoration.headers
            headers.clear()
            // A header is drawn at the first position of each section.
            var previous: CalendarSection? = null
            cards?.forEachIndexed { index, item ->
                val section = item.details
                // Only a change from the previous card's section adds a header, so A, B, A gives
                // headers at 0, 1 and 2.
                if (section != null && previous != section) {
                    headers[index] = section
                    previous = section
                }
            }
            // The guarded block ends in requestLayout, so the list lays itself out again with the
            // rebuilt header map.
            val feedList = decoration.recyclerView
            if (feedList.p.size != 0) {
                feedList.n?.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout")
                feedList.V()
                feedList.requestLayout()
            }
        }

        // The controller gets the new cards before the picker is rebuilt below.
        controller?.cards = cards

        // First feed position of every date in the loaded cards.
        val firstPositions = cards
            ?.mapIndexed { index, item ->
                (item.details as? DateCalendarSection)?.date?.let { DatePosition(d_2.F(it), index) }
            }
            ?.filterNotNull()
            ?.distinctBy { it.date }
        // Only cards with a DateCalendarSection date count, and distinctBy keeps each date's
        // lowest index; cards dated D1, D1, D2 give {D1: 0, D2: 2}.
        val positionByDate = firstPositions?.associate { it.date to it.position }

        // The picker shows the controller's full date list rather than only the dates that have
        // cards.
        val sync = controller
        if (sync != null) {
            // Each date maps to its first feed position, or to -1 when no card has that date.
            @Suppress("UNCHECKED_CAST")
            val datePositions = (sync.dates.value as List<LocalDate>).map { date ->
                DatePosition(date, positionByDate?.get(date) ?: -1)
            }

            val calendarView = binding.upcomingCalendarView
            // The old selection is read before the picker items are replaced, so it can be carried
            // over to the new list.
            val previousSelection = selectionTracker?.let { (it as SelectionTrackerImpl).selection }

            // The picker's items are replaced in place, and the adapter is told that the whole
            // data set changed.
            val items = calendarView.items
            items.clear()
            items.addAll(datePositions)
            calendarView.adapter?.notifyDataSetChanged()
            // Only dates that have content are mapped to their picker index; [(D1, 0), (D2, -1),
            // (D3, 4)] gives {D1: 0, D3: 2}.
            calendarView.positionsByDate.clear()
            items.forEachIndexed { index, item ->
                if (item.position != -1) {
                    calendarView.positionsByDate[item.date] = index
                }
            }
            // With no tracker the selection stays null and the first date with content is chosen;
            // an empty selection falls back to restoredSelection, or to -1, which the range check
            // rejects.
            AppLogger.d("resetSelection: $previousSelection list ${items.size}")

            // Keep the previous selection if it is still in range, else pick the first date with content.
            val selectedKey = previousSelection
                ?.let { if (it.isEmpty()) restoredSelection ?: -1L else it.first() as Long? }
                ?.takeIf { it >= 0L && it < items.size }
            // Cleared after one use, so that only the first load after a restore picks up the
            // saved index.
            restoredSelection = null
            // A key outside the item range is dropped; for example, key 9 with 7 items falls back
            // to the first picker index with content.
            val position = selectedKey?.toInt() ?: items.indexOfFirst { it.position != -1 }
            // When no date has content, indexOfFirst gives -1 and nothing is selected.
            if (position != -1) {
                calendarView.selectionTracker.select(position.toLong())
                calendarView.m0(position)
            }

            // After each load the field is reread from the picker, so later saves use the tracker
            // that the picker holds.
            selectionTracker = binding.upcomingCalendarView.tracker
        }
    }

    override val screenName: String get() = "calendar_upcoming"

    override val screenCategory: String get() = "home"

    override fun getCalendarType(): CalendarType = CalendarType.UPCOMING

    /**
     * Wires the decoration, the controller, the picker and its selection tracker before calling
     * super, so the base class's onViewCreated runs with all of them in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = binding.list

        // Header height comes from the dateHeaderSize dimension resource.
        val decoration =
            DateHeaderDecoration(list, binding.root.context.resources.getDimensionPixelSize(R.dimen.dateHeaderSize))
        list.i(decoration)
        recyclerDecoration = decoration

        val calendarView = binding.upcomingCalendarView
        val feedList = binding.list
        // The controller links the picker and the feed; a scroll listener on the feed and a
        // changes observer on the picker both report to it.
        val sync = CalendarListSync()
        sync.datePicker = calendarView
        sync.feedList = feedList
        val dates = lazy(c_2(7, sync))
        sync.dates = dates
        val scrollListener = CalendarScrollListener(4, sync)
        val changesObserver = ViewDelegate(sync)
        feedList.j(scrollListener)
        calendarView.calendarChangesObserver = changesObserver

        // Every date starts with position -1, so the picker shows the whole date range before any
        // cards arrive.
        @Suppress("UNCHECKED_CAST")
        val placeholderPositions = (dates.value as List<LocalDate>).map { DatePosition(it, -1) }

        val items = calendarView.items
        items.clear()
        items.addAll(placeholderPositions)
        // The picker scrolls horizontally and is not reversed.
        calendarView.layoutManager = LinearLayoutManager(
            /* context = */ calendarView.context,
            /* orientation = */ LinearLayoutManager.HORIZONTAL,
            /* reverseLayout = */ false
        )
        calendarView.setHasFixedSize(true)
        calendarView.adapter = CalendarAdapter(items)

        // The scroll helper serves both as the builder's selection predicate and as the tracker's
        // predicate.
        val scrollHelper = CalendarScrollHelper(calendarView)

        // Single-date selection tracker for the date picker.
        val keyProvider = PositionKeyProvider()
        keyProvider.recyclerView = calendarView
        val detailsLookup = DetailsLookup(calendarView)
        val storage = DefaultDelegate(23)
        val builder = SelectionTrackerBuilder(calendarView, keyProvider, detailsLookup, storage)
        builder.selectionPredicate = scrollHelper
        // The tracker is built from the builder's selection id, key provider and storage.
        val tracker = SelectionTrackerImpl(builder.selectionId, builder.keyProvider, scrollHelper, builder.storage)
        val recyclerView = builder.recyclerView
        val itemRefresher = ItemRefresher(recyclerView)
        val adapter = builder.adapter
        AdapterBridge(tracker, builder.keyProvider, adapter, itemRefresher)
        // Changes to the picker adapter's data are passed on to the tracker through its adapter
        // observer.
        adapter.registerAdapterDataObserver(tracker.adapterObserver)
        val autoScroller = EdgeAutoScroller(ScrollCallbacks(29, recyclerView))
        val gestureRouter = GestureRouter()
        val gestureDetector = GestureDetector(builder.context, gestureRouter)
        val predicate = builder.selectionPredicate
        val viewDelegate = ViewDelegate()
        // Preconditions.checkArgument throws IllegalArgumentException when the view is null.
        Preconditions.checkArgument(recyclerView != null)
        viewDelegate.recyclerView = recyclerView
        val gestureSelector = GestureSelector(tracker, predicate, viewDelegate, autoScroller, builder.operationMonitor)

        // Three routers are added to the picker's touch listeners in the order event, detector,
        // drag; the drag router forwards key 1 to the touch interceptor's router.
        val eventRouter = TouchRouter()
        val detectorRouter = TouchRouter(2, gestureDetector)
        val dragRouter = TouchRouter()
        val touchInterceptor = TouchInterceptor()
        val interceptRouter = TouchRouter(0, touchInterceptor)
        dragRouter.register(1, interceptRouter)
        val touchListeners = recyclerView.q
        touchListeners.add(eventRouter)
        touchListeners.add(detectorRouter)
        touchListeners.add(dragRouter)

        // The reset manager collects the tracker, the gesture and band selectors and the touch
        // routers; its observer is added to the tracker and its listener goes on event key 0.
        val resetManager = ResetManager(10)
        val resetObserver = resetManager.observer
        Preconditions.checkArgument(resetObserver != null)
        val observers = tracker.observers
        observers.add(resetObserver)
        eventRouter.register(0, resetManager.listener)
        resetManager.add(tracker)
        resetManager.add(builder.operationMonitor.resetHandler)
        resetManager.add(gestureSelector)
        resetManager.add(detectorRouter)
        resetManager.add(eventRouter)
        resetManager.add(dragRouter)
        resetManager.add(touchInterceptor)
        resetManager.add(interceptRouter)

        // Defaults are filled in only where the builder has no listener set yet.
        builder.dragListener = builder.dragListener ?: DragStartListener(23)
        builder.activationListener = builder.activationListener ?: ActivationListener(23)
        builder.contextClickListener = builder.contextClickListener ?: ContextClickListener(23)

        val touchPredicate = builder.selectionPredicate
        val gestureCallback = ActionCallback(17, gestureSelector)
        val dragListener = builder.dragListener
        val activationListener = builder.activationListener
        val builderCallback = HandlerAdapter(11, builder)
        val interceptCallback = ActionCallback(18, touchInterceptor)
        val touchHandler = TouchInputHandler(
            tracker,
            builder.keyProvider,
            builder.detailsLookup,
            touchPredicate,
            gestureCallback,
            dragListener,
            activationListener,
            builder.focusDelegate,
            builderCallback,
            interceptCallback
        )
        // Each touch tool type is sent to the touch handler in the gesture router and to the
        // gesture selector in the event router.
        for (toolType in builder.touchToolTypes) {
            gestureRouter.registry.h(toolType, touchHandler)
            eventRouter.register(toolType, gestureSelector)
        }

        val mouseHandler = MouseInputHandler(
            tracker,
            builder.keyProvider,
            builder.detailsLookup,
            builder.contextClickListener,
            builder.activationListener,
            builder.focusDelegate
        )
        // Mouse tool types go only to the mouse handler; the gesture selector is not registered
        // for them.
        for (toolType in builder.mouseToolTypes) {
            gestureRouter.registry.h(toolType, mouseHandler)
        }

        val bandSelector: BandSelector?
        if (builder.selectionPredicate.z()) {
            val bandHost = BandHost(recyclerView, builder.bandOverlay, builder.keyProvider, builder.selectionPredicate)
            bandSelector = BandSelector(
                bandHost,
                autoScroller,
                builder.keyProvider,
                tracker,
                builder.bandRule,
                builder.focusDelegate,
                builder.operationMonitor
            )
            resetManager.add(bandSelector)
        } else {
            bandSelector = null
        }
        eventRouter.register(3, PointerInputListener(builder.detailsLookup, builder.dragListener, bandSelector))

        // The picker gets the tracker, and its selection observer is added to the tracker's
        // observers.
        calendarView.selectionTracker = tracker
        val selectionObserver = calendarView.selectionObserver
        Preconditions.checkArgument(selectionObserver != null)
        observers.add(selectionObserver)
        // This is set on the CalendarAdapter class itself, so every CalendarAdapter shares the
        // tracker assigned last.
        CalendarAdapter.selectionTracker = calendarView.selectionTracker

        controller = sync
        selectionTracker = tracker
        binding.upcomingCalendarView.visibility = View.VISIBLE

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Writes a non-empty selection as a long array under "androidx.recyclerview.selection:" plus
     * the tracker's id; selection {3} is stored as entries [3], and an empty selection writes
     * nothing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val current = selectionTracker
        if (current != null) {
            val tracker = current as SelectionTrackerImpl
            val selection = tracker.selection
            if (!selection.isEmpty()) {
                val stateKey = "androidx.recyclerview.selection:" + tracker.selectionId
                val state = Bundle()
                state.putString("androidx.recyclerview.selection.type", Long::class.javaObjectType.canonicalName)
                val entries = LongArray(selection.size())
                var i = 0
                for (key in selection.keys) {
                    // Every key must be a Long; any other type throws ClassCastException here.
                    entries[i] = key as Long
                    i++
                }
                state.putLongArray("androidx.recyclerview.selection.entries", entries)
                outState.putBundle(stateKey, state)
            }
        }
    }

    /**
     * selectionTracker is assigned in onViewCreated, so the saved selection reaches this view: the
     * first load picks it, as the predicate refuses every date until the cards load.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Rebuilds the saved keys only when the stored type is Long, then applies to the tracker
        // each key that the predicate accepts.
        super.onViewStateRestored(savedInstanceState)
        val current = selectionTracker
        if (current != null) {
            val tracker = current as SelectionTrackerImpl
            if (savedInstanceState != null) {
                val state = savedInstanceState.getBundle("androidx.recyclerview.selection:" + tracker.selectionId)
                if (state != null) {
                    // Rebuild the saved selection when it was stored with Long keys.
                    var restored: SelectionSet? = null
                    val type = state.getString("androidx.recyclerview.selection.type", null)
                    if (type != null && type == Long::class.javaObjectType.canonicalName) {
                        val entries = state.getLongArray("androidx.recyclerview.selection.entries")
                        if (entries != null) {
                            restored = SelectionSet()
                            for (entry in entries) {
                                restored.keys.add(entry)
                            }
                        }
                    }
                    if (restored != null && !restored.isEmpty()) {
                        // The first saved key is kept even if the predicate refuses every key, so
                        // onCalendarLoaded can still use it through its empty-selection fallback.
                        restoredSelection = restored.keys.first() as Long
                        for (key in restored.keys) {
                            val selection = tracker.selection
                            // A key that is already selected makes add return false, so each key
                            // is reported at most once.
                            if (tracker.predicate.B(key, true) && selection.keys.add(key)) {
                                tracker.notifyItemStateChanged(key, true)
                            }
                        }
                        val observers = tracker.observers
                        // Observers are told about the restore in reverse order of registration.
                        for (i in observers.size - 1 downTo 0) {
                            (observers[i] as SelectionObserver).onSelectionRestored()
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops everything tied to this view; because feedAdapter is cleared, the next view gets a new
     * adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        feedAdapter = null
        cards = null
        controller = null
        selectionTracker = null
        recyclerDecoration = null
    }
}
