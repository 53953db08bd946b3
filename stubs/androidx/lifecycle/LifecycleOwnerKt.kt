// Stand-in for androidx.lifecycle's lifecycle-runtime-ktx: lifecycleScope, Lifecycle.coroutineScope,
// LifecycleCoroutineScope, repeatOnLifecycle, flowWithLifecycle, withCreated/withStarted/withResumed.
@file:JvmName("LifecycleOwnerKt")
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/** A scope tied to a Lifecycle: cancelled when the lifecycle is destroyed. */
abstract class LifecycleCoroutineScope internal constructor() : CoroutineScope {
    abstract val lifecycle: Lifecycle

    @Deprecated("use repeatOnLifecycle")
    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job = launch {
        lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, block)
    }

    @Deprecated("use repeatOnLifecycle")
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job = launch {
        lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
    }

    @Deprecated("use repeatOnLifecycle")
    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = launch {
        lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED, block)
    }

    /** Obfuscated name of launchWhenStarted. */
    @Suppress("DEPRECATION")
    fun b(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block)
}

internal class LifecycleCoroutineScopeImpl(
    override val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext,
) : LifecycleCoroutineScope(), LifecycleEventObserver {
    fun register() {
        launch(Dispatchers.Main.immediate) {
            if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                lifecycle.addObserver(this@LifecycleCoroutineScopeImpl)
            } else {
                coroutineContext.cancel()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}

val Lifecycle.coroutineScope: LifecycleCoroutineScope
    get() {
        while (true) {
            val existing = internalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) return existing
            val newScope = LifecycleCoroutineScopeImpl(this, SupervisorJob() + Dispatchers.Main.immediate)
            if (internalScopeRef.compareAndSet(null, newScope)) {
                if (currentState == Lifecycle.State.DESTROYED) newScope.coroutineContext.cancel()
                else newScope.register()
                return newScope
            }
        }
    }

val O_2.lifecycleScope: LifecycleCoroutineScope
    get() = lifecycle.coroutineScope

/** Runs block while the lifecycle is at least [state]; each time it falls below, the block is cancelled. */
suspend fun Lifecycle.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    require(state !== Lifecycle.State.INITIALIZED) { "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state." }
    if (currentState === Lifecycle.State.DESTROYED) return
    coroutineScope {
        withContext(Dispatchers.Main.immediate) {
            if (currentState === Lifecycle.State.DESTROYED) return@withContext
            var launchedJob: Job? = null
            var observer: LifecycleEventObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    val startWorkEvent = Lifecycle.Event.upTo(state)
                    val cancelWorkEvent = Lifecycle.Event.downFrom(state)
                    val mutex = Mutex()
                    observer = LifecycleEventObserver { _, event ->
                        if (event == startWorkEvent) {
                            launchedJob = this@coroutineScope.launch {
                                mutex.withLock { coroutineScope { block() } }
                            }
                            return@LifecycleEventObserver
                        }
                        if (event == cancelWorkEvent) {
                            launchedJob?.cancel()
                            launchedJob = null
                        }
                        if (event == Lifecycle.Event.ON_DESTROY) cont.resume(Unit)
                    }
                    this@repeatOnLifecycle.addObserver(observer!!)
                }
            } finally {
                launchedJob?.cancel()
                observer?.let { this@repeatOnLifecycle.removeObserver(it) }
            }
        }
    }
}

suspend fun O_2.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    lifecycle.repeatOnLifecycle(state, block)

fun <T> Flow<T>.flowWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
): Flow<T> = callbackFlow {
    lifecycle.repeatOnLifecycle(minActiveState) {
        this@flowWithLifecycle.collect { send(it) }
    }
    close()
}

/** Suspends until the lifecycle is at least [state], runs block, and cancels it if the lifecycle is destroyed. */
suspend fun <T> Lifecycle.whenStateAtLeast(state: Lifecycle.State, block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Main.immediate) {
        if (currentState == Lifecycle.State.DESTROYED) throw kotlinx.coroutines.CancellationException("lifecycle destroyed")
        if (!currentState.isAtLeast(state)) {
            suspendCancellableCoroutine<Unit> { cont ->
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (currentState.isAtLeast(state)) {
                            removeObserver(this)
                            if (cont.isActive) cont.resume(Unit)
                        } else if (currentState == Lifecycle.State.DESTROYED) {
                            removeObserver(this)
                            cont.cancel()
                        }
                    }
                }
                addObserver(observer)
                cont.invokeOnCancellation { removeObserver(observer) }
            }
        }
        // Once the state is reached, the block runs once on the main dispatcher. It is not paused
        // when the state drops below the minimum, and the lifecycle is no longer observed while it
        // runs. So destruction cancels it only through the caller's scope. In androidx the block's
        // dispatch is paused below the state and cancelled when the lifecycle is destroyed.
        block()
    }

/** Runs block at once when the lifecycle is at least [state], otherwise when it gets there. */
suspend fun <R> Lifecycle.withStateAtLeast(state: Lifecycle.State, block: () -> R): R =
    whenStateAtLeast(state) { block() }

suspend fun <R> Lifecycle.withCreated(block: () -> R): R = withStateAtLeast(Lifecycle.State.CREATED, block)
suspend fun <R> Lifecycle.withStarted(block: () -> R): R = withStateAtLeast(Lifecycle.State.STARTED, block)
suspend fun <R> Lifecycle.withResumed(block: () -> R): R = withStateAtLeast(Lifecycle.State.RESUMED, block)
suspend fun <R> O_2.withCreated(block: () -> R): R = lifecycle.withCreated(block)
suspend fun <R> O_2.withStarted(block: () -> R): R = lifecycle.withStarted(block)
suspend fun <R> O_2.withResumed(block: () -> R): R = lifecycle.withResumed(block)

/** The LifecycleOwner set on this view or the nearest parent (a fragment's view, an activity's decor view). */
fun android.view.View.findViewTreeLifecycleOwner(): LifecycleOwner? {
    var v: android.view.View? = this
    while (v != null) {
        // The tag key is a fixed constant from ViewTreeKeys, not androidx's resource id for the
        // view-tree lifecycle owner, so an owner set by the library's own setter is not found by
        // this lookup.
        val owner = v.getTag(ViewTreeKeys.LIFECYCLE_OWNER) as LifecycleOwner?
        if (owner != null) return owner
        v = v.parent as? android.view.View
    }
    return null
}

fun android.view.View.setViewTreeLifecycleOwner(owner: LifecycleOwner?) {
    setTag(ViewTreeKeys.LIFECYCLE_OWNER, owner)
}

internal object ViewTreeKeys {
    // View.setTag(key) wants an application-range id (top byte 2 or more); package 0x7e is unused.
    const val LIFECYCLE_OWNER = 0x7eff0001
    const val VIEW_MODEL_STORE_OWNER = 0x7eff0002
    const val SAVED_STATE_OWNER = 0x7eff0003
}

object ViewTreeViewModelStoreOwner {
    @JvmStatic
    fun set(view: android.view.View, owner: ViewModelStoreOwner?) = view.setTag(ViewTreeKeys.VIEW_MODEL_STORE_OWNER, owner)

    @JvmStatic
    fun get(view: android.view.View): ViewModelStoreOwner? {
        var v: android.view.View? = view
        while (v != null) {
            (v.getTag(ViewTreeKeys.VIEW_MODEL_STORE_OWNER) as ViewModelStoreOwner?)?.let { return it }
            v = v.parent as? android.view.View
        }
        return null
    }
}

fun android.view.View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? = ViewTreeViewModelStoreOwner.get(this)
