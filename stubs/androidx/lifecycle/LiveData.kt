// Stand-in for androidx.lifecycle LiveData (lifecycle-livedata-core / -livedata): LiveData, MutableLiveData,
// MediatorLiveData, Observer, the liveData {} builder's LiveData. Obfuscated names the tree uses:
// X_2 (LiveData, the real class here), c0_2 (MutableLiveData), b0_2 (MediatorLiveData), j (the
// coroutine LiveData that asLiveData and liveData {} return), d0_2 (Observer). Obfuscated members:
// e observe, f observeForever, i removeObserver, j removeObservers, k setValue, l postValue, d0_2.d onChanged.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.DisposableHandle

/** Obfuscated name of Observer; Observer extends it so that one observer is both. */
fun interface d0_2<T> {
    fun d(value: T)
}

fun interface Observer<T> : d0_2<T> {
    fun onChanged(value: T)
    override fun d(value: T) = onChanged(value)
}

typealias LiveData<T> = X_2<T>
typealias MutableLiveData<T> = c0_2<T>
typealias MediatorLiveData<T> = b0_2<T>

/** The LiveData that liveData {} and asLiveData() return: runs its block while it has active observers. */
open class j<T> : b0_2<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    internal var block: (suspend LiveDataScope<T>.() -> Unit)? = null
    internal var timeoutMs: Long = 5000L
    internal var context: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
    private var job: kotlinx.coroutines.Job? = null
    private var cancelJob: kotlinx.coroutines.Job? = null
    private var done = false

    override fun onActive() {
        super.onActive()
        cancelJob?.cancel()
        cancelJob = null
        val b = block ?: return
        if (job != null || done) return
        val scope = kotlinx.coroutines.CoroutineScope(
            kotlinx.coroutines.Dispatchers.Main.immediate + context + kotlinx.coroutines.SupervisorJob(context[kotlinx.coroutines.Job])
        )
        job = scope.launch {
            val s = LiveDataScopeImpl(this@j, context)
            s.b()
            done = true
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (block == null || job == null || done) return
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main.immediate)
        cancelJob = scope.launch {
            kotlinx.coroutines.delay(timeoutMs)
            if (!hasActiveObservers()) {
                job?.cancel()
                job = null
            }
        }
    }

    /** Sets the value from the builder block. */
    internal fun emitValue(value: T) = setValue(value)
}

interface LiveDataScope<T> {
    suspend fun emit(value: T)
    suspend fun emitSource(source: X_2<T>): kotlinx.coroutines.DisposableHandle
    val latestValue: T?
}

internal class LiveDataScopeImpl<T>(val target: j<T>, context: kotlin.coroutines.CoroutineContext) : LiveDataScope<T> {
    private val ctx = context + kotlinx.coroutines.Dispatchers.Main.immediate
    override val latestValue: T? get() = target.getValue()
    override suspend fun emit(value: T) {
        kotlinx.coroutines.withContext(ctx) { target.emitValue(value) }
    }
    override suspend fun emitSource(source: X_2<T>): kotlinx.coroutines.DisposableHandle =
        kotlinx.coroutines.withContext(ctx) {
            target.addSource(source) { target.emitValue(it) }
            kotlinx.coroutines.DisposableHandle { target.removeSource(source) }
        }
}
