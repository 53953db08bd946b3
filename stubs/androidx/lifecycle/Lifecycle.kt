// Stand-in for androidx.lifecycle (lifecycle-common / lifecycle-runtime): Lifecycle, LifecycleOwner,
// the observer interfaces and LifecycleRegistry. Obfuscated names the tree uses: O_2 (LifecycleOwner;
// the real name extends it so every owner is both), J_2 (Lifecycle).
package androidx.lifecycle

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Obfuscated name of LifecycleOwner; LifecycleOwner extends it so that one owner is both. */
interface O_2 {
    val lifecycle: Lifecycle
}

interface LifecycleOwner : O_2

typealias J_2 = Lifecycle

interface LifecycleObserver

fun interface LifecycleEventObserver : LifecycleObserver {
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}

interface DefaultLifecycleObserver : LifecycleObserver {
    fun onCreate(owner: LifecycleOwner) {}
    fun onStart(owner: LifecycleOwner) {}
    fun onResume(owner: LifecycleOwner) {}
    fun onPause(owner: LifecycleOwner) {}
    fun onStop(owner: LifecycleOwner) {}
    fun onDestroy(owner: LifecycleOwner) {}
}

abstract class Lifecycle {
    internal val internalScopeRef = AtomicReference<Any?>(null)

    abstract val currentState: State
    abstract fun addObserver(observer: LifecycleObserver)
    abstract fun removeObserver(observer: LifecycleObserver)

    /** Obfuscated names: a is addObserver, c removeObserver. */
    fun a(observer: LifecycleObserver) = addObserver(observer)
    fun c(observer: LifecycleObserver) = removeObserver(observer)

    internal val mutableStateFlow = MutableStateFlow(State.INITIALIZED)
    open val currentStateFlow: StateFlow<State> get() = mutableStateFlow.asStateFlow()

    enum class State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        fun isAtLeast(state: State): Boolean = compareTo(state) >= 0
    }

    enum class Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

        val targetState: State
            get() = when (this) {
                ON_CREATE, ON_STOP -> State.CREATED
                ON_START, ON_PAUSE -> State.STARTED
                ON_RESUME -> State.RESUMED
                ON_DESTROY -> State.DESTROYED
                ON_ANY -> throw IllegalArgumentException("$this has no target state")
            }

        companion object {
            @JvmStatic
            fun downFrom(state: State): Event? = when (state) {
                State.CREATED -> ON_DESTROY
                State.STARTED -> ON_STOP
                State.RESUMED -> ON_PAUSE
                else -> null
            }

            @JvmStatic
            fun downTo(state: State): Event? = when (state) {
                State.DESTROYED -> ON_DESTROY
                State.CREATED -> ON_STOP
                State.STARTED -> ON_PAUSE
                else -> null
            }

            @JvmStatic
            fun upFrom(state: State): Event? = when (state) {
                State.INITIALIZED -> ON_CREATE
                State.CREATED -> ON_START
                State.STARTED -> ON_RESUME
                else -> null
            }

            @JvmStatic
            fun upTo(state: State): Event? = when (state) {
                State.CREATED -> ON_CREATE
                State.STARTED -> ON_START
                State.RESUMED -> ON_RESUME
                else -> null
            }
        }
    }
}

/** Keeps an owner's state and moves each observer through every event between its state and the owner's. */
open class LifecycleRegistry(provider: LifecycleOwner) : Lifecycle() {
    private val ownerRef = java.lang.ref.WeakReference(provider)
    private val observers = LinkedHashMap<LifecycleObserver, ObserverWithState>()
    private var state = State.INITIALIZED
    private var handling = false
    private var pending = false

    override var currentState: State
        get() = state
        set(value) = moveToState(value)

    fun handleLifecycleEvent(event: Event) = moveToState(event.targetState)

    @Deprecated("use currentState")
    fun markState(state: State) { currentState = state }

    /**
     * Unlike the library's LifecycleRegistry, which by default throws IllegalStateException when
     * its state is set or observers are added or removed off the main thread, this stub checks no
     * thread.
     */
    private fun moveToState(next: State) {
        if (state == next) return
        check(!(state == State.INITIALIZED && next == State.DESTROYED)) {
            "State must be at least CREATED to move to $next, but was $state"
        }
        state = next
        mutableStateFlow.value = next
        if (handling) { pending = true; return }
        handling = true
        do {
            pending = false
            sync()
        } while (pending)
        handling = false
        if (state == State.DESTROYED) observers.clear()
    }

    /**
     * This stub moves every observer, up or down, in the order it was added; the library moves
     * observers down in reverse order, newest first, so later observers are stopped and destroyed
     * before earlier ones.
     */
    private fun sync() {
        val owner = ownerRef.get() ?: return
        for (entry in observers.values.toList()) {
            if (!observers.containsValue(entry)) continue
            while (entry.state < state && observers.containsValue(entry)) {
                val ev = Event.upFrom(entry.state) ?: break
                entry.dispatch(owner, ev)
            }
            while (entry.state > state && observers.containsValue(entry)) {
                val ev = Event.downFrom(entry.state) ?: break
                entry.dispatch(owner, ev)
            }
        }
    }

    override fun addObserver(observer: LifecycleObserver) {
        if (observers.containsKey(observer)) return
        val initial = if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED
        val entry = ObserverWithState(observer, initial)
        observers[observer] = entry
        val owner = ownerRef.get() ?: return
        while (entry.state < state && observers.containsKey(observer)) {
            val ev = Event.upFrom(entry.state) ?: break
            entry.dispatch(owner, ev)
        }
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    val observerCount: Int get() = observers.size

    private class ObserverWithState(val observer: LifecycleObserver, var state: State) {
        fun dispatch(owner: LifecycleOwner, event: Event) {
            state = event.targetState
            // Only DefaultLifecycleObserver and LifecycleEventObserver are called here; a plain
            // LifecycleObserver with annotated event methods gets no calls in this stub, while the
            // library finds and calls those methods.
            when (observer) {
                is DefaultLifecycleObserver -> when (event) {
                    Event.ON_CREATE -> observer.onCreate(owner)
                    Event.ON_START -> observer.onStart(owner)
                    Event.ON_RESUME -> observer.onResume(owner)
                    Event.ON_PAUSE -> observer.onPause(owner)
                    Event.ON_STOP -> observer.onStop(owner)
                    Event.ON_DESTROY -> observer.onDestroy(owner)
                    Event.ON_ANY -> {}
                }
                else -> {}
            }
            if (observer is LifecycleEventObserver) observer.onStateChanged(owner, event)
        }
    }
}
