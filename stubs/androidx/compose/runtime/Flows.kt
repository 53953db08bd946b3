// Stands in for Jetpack Compose (androidx.compose.runtime): state lists and maps, collectAsState,
// produceState and snapshotFlow.
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <T> mutableStateListOf(): SnapshotStateList<T> = SnapshotStateList()
fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> =
    SnapshotStateList<T>().also { it.addAll(elements) }
fun <T> Collection<T>.toMutableStateList(): SnapshotStateList<T> = SnapshotStateList<T>().also { it.addAll(this) }

fun <K, V> mutableStateMapOf(): SnapshotStateMap<K, V> = SnapshotStateMap()
fun <K, V> mutableStateMapOf(vararg pairs: Pair<K, V>): SnapshotStateMap<K, V> =
    SnapshotStateMap<K, V>().also { it.putAll(pairs) }

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val flow = this
    return produceState(initial, flow, context) {
        flow.collect { value = it }
    }
}

interface ProduceStateScope<T> : MutableState<T>, kotlinx.coroutines.CoroutineScope {
    suspend fun awaitDispose(onDispose: () -> Unit): Nothing
}

private class ProduceStateScopeImpl<T>(
    state: MutableState<T>,
    override val coroutineContext: CoroutineContext
) : ProduceStateScope<T>, MutableState<T> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            kotlinx.coroutines.awaitCancellation()
        } finally {
            onDispose()
        }
    }
}

fun <T> produceState(initialValue: T, vararg keys: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val result = remember { mutableStateOf(initialValue) }
    LaunchedEffect(*keys) {
        ProduceStateScopeImpl(result, coroutineContext).producer()
    }
    return result
}

fun <T> produceState(initialValue: T, key1: Any?, key2: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val result = remember { mutableStateOf(initialValue) }
    LaunchedEffect(key1, key2) {
        ProduceStateScopeImpl(result, coroutineContext).producer()
    }
    return result
}

private fun <T> produceState(initial: T, flow: Any?, context: CoroutineContext, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val result = remember { mutableStateOf(initial) }
    LaunchedEffect(flow, context) {
        if (context == EmptyCoroutineContext) {
            ProduceStateScopeImpl(result, coroutineContext).producer()
        } else {
            kotlinx.coroutines.withContext(context) { ProduceStateScopeImpl(result, coroutineContext).producer() }
        }
    }
    return result
}

/** Emits the block's value now and again whenever a state it read is written. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = callbackFlow {
    var reads = StateTracking.identitySet()
    lateinit var reader: StateReader
    fun run() {
        val now = StateTracking.identitySet()
        val value = StateTracking.tracking(now) { block() }
        for (s in reads) if (s !in now) s.removeReader(reader)
        for (s in now) s.addReader(reader)
        reads = now
        trySend(value)
    }
    reader = object : StateReader {
        // Each change reported by a read state re-runs the block and sends the result at once,
        // with no snapshot in between; Compose's snapshotFlow re-runs it when applied snapshot
        // changes touch a state it read.
        override fun stateChanged(state: Any) {
            run()
        }
    }
    run()
    awaitClose { for (s in reads) s.removeReader(reader) }
}.distinctUntilChanged()
