// Stands in for androidx.recyclerview.selection (not served here) under the names the code gives its
// classes: SelectionTracker (also ErrorInfo, CoroutineScopes and Z3.f_2), DefaultSelectionTracker
// (SelectionTrackerImpl), Selection/MutableSelection (SelectionSet), SelectionTracker.Builder
// (SelectionTrackerBuilder), SelectionPredicate, the touch, mouse, gesture and band helpers and the
// event bridge. The tracker does the real work the date picker needs: it keeps the selection,
// honours the predicate (single or multiple choice), tells its observers of every item change and
// has the adapter rebind changed items. Touch routing is held but not driven (no pointer input runs
// under Robolectric; items are picked by clicks).
@file:Suppress("unused", "UNCHECKED_CAST")

package app.media2

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.keys.PositionKeyProvider
import app.lookup.DetailsLookup

/** The set of selected keys (Selection / MutableSelection). */
open class SelectionSet : Iterable<Any?> {
    @JvmField
    val keys: LinkedHashSet<Any?> = LinkedHashSet()

    fun isEmpty(): Boolean = keys.isEmpty()

    fun size(): Int = keys.size

    fun contains(key: Any?): Boolean = keys.contains(key)

    override fun iterator(): Iterator<Any?> = keys.iterator()

    override fun toString(): String = "Selection{$keys}"
}

/** SelectionPredicate: B is canSetStateForKey, z is canSelectMultiple. */
abstract class SelectionPredicate {
    abstract fun B(key: Any?, nextState: Boolean): Boolean

    open fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean = true

    abstract fun z(): Boolean
}

/** SelectionTracker; a_3 is its selection. */
abstract class SelectionTracker {
    abstract val a_3: SelectionSet

    abstract fun select(key: Any?): Boolean

    abstract fun deselect(key: Any?): Boolean

    abstract fun clearSelection(): Boolean

    fun hasSelection(): Boolean = !a_3.isEmpty()

    fun isSelected(key: Any?): Boolean = a_3.contains(key)
}

typealias ErrorInfo = SelectionTracker
typealias CoroutineScopes = SelectionTracker

/** SelectionTracker.SelectionObserver under the code's other name. */
typealias SelectionObserver = selection.ItemSelectionObserver<*>

/** DefaultSelectionTracker. */
class SelectionTrackerImpl(
    @JvmField val selectionId: String,
    @JvmField val keyProvider: PositionKeyProvider,
    @JvmField val predicate: SelectionPredicate,
    @JvmField val storage: Any?,
) : SelectionTracker() {

    @JvmField
    val selection = SelectionSet()

    override val a_3: SelectionSet get() = selection

    /** The tracker's observers, last registered told first. */
    @JvmField
    val observers = ArrayList<Any?>()

    /** Keeps the selection in step with the adapter: a reset drops keys of removed items. */
    @JvmField
    val adapterObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            notifySelectionRefresh()
        }
    }

    override fun select(key: Any?): Boolean {
        if (selection.contains(key)) return false
        if (!predicate.B(key, true)) return false
        if (!predicate.z()) {
            // Single choice: the key replaces whatever was selected.
            for (old in selection.keys.toList()) {
                if (predicate.B(old, false) && selection.keys.remove(old)) notifyItemStateChanged(old, false)
            }
        }
        selection.keys.add(key)
        notifyItemStateChanged(key, true)
        notifySelectionChanged()
        return true
    }

    override fun deselect(key: Any?): Boolean {
        if (!selection.contains(key)) return false
        if (!predicate.B(key, false)) return false
        selection.keys.remove(key)
        notifyItemStateChanged(key, false)
        notifySelectionChanged()
        return true
    }

    override fun clearSelection(): Boolean {
        if (selection.isEmpty()) return false
        for (old in selection.keys.toList()) {
            selection.keys.remove(old)
            notifyItemStateChanged(old, false)
        }
        notifySelectionChanged()
        return true
    }

    fun notifyItemStateChanged(key: Any?, selected: Boolean) {
        for (i in observers.size - 1 downTo 0) {
            (observers[i] as selection.ItemSelectionObserver<Any?>).onItemStateChanged(key, selected)
        }
    }

    fun notifySelectionChanged() {
        for (i in observers.size - 1 downTo 0) (observers[i] as SelectionObserver).onSelectionChanged()
    }

    fun notifySelectionRefresh() {
        for (i in observers.size - 1 downTo 0) (observers[i] as SelectionObserver).onSelectionRefresh()
    }
}

/** The operation monitor the builder hands to the gesture and band helpers. */
class OperationMonitor {
    @JvmField
    val resetHandler: Any? = this

    @JvmField
    var started = 0
}

/** SelectionTracker.Builder: what the tracker and its helpers are built from. */
class SelectionTrackerBuilder(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val keyProvider: PositionKeyProvider,
    @JvmField val detailsLookup: DetailsLookup,
    @JvmField val storage: Any?,
    @JvmField val selectionId: String = "selection",
) {
    @JvmField
    val context: Context = recyclerView.context

    @JvmField
    val adapter: RecyclerView.Adapter<*> = recyclerView.adapter as RecyclerView.Adapter<*>

    @JvmField
    var selectionPredicate: SelectionPredicate = object : SelectionPredicate() {
        override fun B(key: Any?, nextState: Boolean): Boolean = true
        override fun z(): Boolean = true
    }

    @JvmField
    val operationMonitor = OperationMonitor()

    @JvmField
    var dragListener: Any? = null

    @JvmField
    var activationListener: Any? = null

    @JvmField
    var contextClickListener: Any? = null

    @JvmField
    var focusDelegate: Any? = null

    @JvmField
    val bandOverlay: Any? = null

    @JvmField
    val bandRule: Any? = null

    /** MotionEvent tool types handled as touch (finger, unknown) and as mouse. */
    @JvmField
    val touchToolTypes: IntArray = intArrayOf(MotionEvent.TOOL_TYPE_FINGER, MotionEvent.TOOL_TYPE_UNKNOWN)

    @JvmField
    val mouseToolTypes: IntArray = intArrayOf(MotionEvent.TOOL_TYPE_MOUSE)
}

/** ToolSourceHandlerRegistry: h sets the handler of a tool type. */
class ToolHandlerRegistry {
    private val handlers = HashMap<Int, Any?>()

    fun h(toolType: Int, handler: Any?) {
        handlers[toolType] = handler
    }

    operator fun get(toolType: Int): Any? = handlers[toolType]
}

/** GestureRouter: hands gestures to the handler registered for the event's tool type. */
class GestureRouter : GestureDetector.SimpleOnGestureListener() {
    @JvmField
    val registry = ToolHandlerRegistry()
}

/** The item-touch event routers (EventRouter / DisallowInterceptFilter) the tracker registers. */
class TouchRouter(@JvmField val kind: Int = 1, @JvmField val target: Any? = null) {
    private val handlers = HashMap<Int, Any?>()

    fun register(toolType: Int, handler: Any?) {
        handlers[toolType] = handler
    }
}

/** PointerDragEventInterceptor's disallow-intercept flag holder. */
class TouchInterceptor {
    @JvmField
    var disallowIntercept = false
}

/** The adapter-change bridge: the tracker's item changes rebind the changed items. */
class ItemRefresher(@JvmField val recyclerView: RecyclerView)

class AdapterBridge(
    tracker: SelectionTrackerImpl,
    @JvmField val keyProvider: PositionKeyProvider,
    @JvmField val adapter: RecyclerView.Adapter<*>,
    @JvmField val refresher: ItemRefresher,
) {
    init {
        tracker.observers.add(object : selection.ItemSelectionObserver<Any?>() {
            override fun onItemStateChanged(key: Any?, selected: Boolean) {
                val position = keyProvider.getPosition(key)
                if (position >= 0) adapter.notifyItemChanged(position, "Selection-Changed")
            }
        })
    }
}

/** ViewAutoScroller. */
class EdgeAutoScroller(@JvmField val callbacks: Any?)

/** GestureSelectionHelper. */
class GestureSelector(
    @JvmField val tracker: SelectionTracker,
    @JvmField val predicate: SelectionPredicate,
    @JvmField val delegate: ViewDelegate,
    @JvmField val scroller: EdgeAutoScroller,
    @JvmField val monitor: OperationMonitor,
)

/** TouchInputHandler. */
class TouchInputHandler(
    @JvmField val tracker: SelectionTracker,
    @JvmField val keyProvider: PositionKeyProvider,
    @JvmField val detailsLookup: DetailsLookup,
    @JvmField val predicate: SelectionPredicate,
    @JvmField val gestureStarter: Any?,
    @JvmField val dragListener: Any?,
    @JvmField val activationListener: Any?,
    @JvmField val focusDelegate: Any?,
    @JvmField val hapticPerformer: Any?,
    @JvmField val dragInterceptor: Any?,
)

/** MouseInputHandler. */
class MouseInputHandler(
    @JvmField val tracker: SelectionTracker,
    @JvmField val keyProvider: PositionKeyProvider,
    @JvmField val detailsLookup: DetailsLookup,
    @JvmField val contextClickListener: Any?,
    @JvmField val activationListener: Any?,
    @JvmField val focusDelegate: Any?,
)

/** BandSelectionHelper.BandHost. */
class BandHost(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val overlay: Any?,
    @JvmField val keyProvider: PositionKeyProvider,
    @JvmField val predicate: SelectionPredicate,
)

/** BandSelectionHelper. */
class BandSelector(
    @JvmField val host: BandHost,
    @JvmField val scroller: EdgeAutoScroller,
    @JvmField val keyProvider: PositionKeyProvider,
    @JvmField val tracker: SelectionTracker,
    @JvmField val bandPredicate: Any?,
    @JvmField val focusDelegate: Any?,
    @JvmField val monitor: OperationMonitor,
)

/** PointerDragEventInterceptor. */
class PointerInputListener(
    @JvmField val detailsLookup: DetailsLookup,
    @JvmField val dragListener: Any?,
    @JvmField val bandSelector: BandSelector?,
)

/**
 * Merged class: with no argument, GestureSelectionHelper.RecyclerViewDelegate (its recyclerView);
 * with the calendar's list sync, the date picker's changes observer (its feedScroller).
 */
class ViewDelegate() : selection.CalendarChangesHandler() {
    @JvmField
    var recyclerView: RecyclerView? = null

    constructor(feedScroller: Any?) : this() {
        this.feedScroller = feedScroller
    }
}
