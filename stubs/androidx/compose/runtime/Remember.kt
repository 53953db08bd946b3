// Stands in for Jetpack Compose (androidx.compose.runtime): remember, effects, composition locals
// and the composition that a host (ComposeView, setContent) runs. Without the compiler plugin a
// plain composable's remember gets its group from its call site (class and line), so that a value
// stays with the same call across recompositions even when branches change.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.node.LayoutNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A remembered object told when it enters and leaves the composition. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    /**
     * This default empty body differs from Compose, where onAbandoned is abstract; HostComposition
     * here only ever calls onForgotten and onRemembered.
     */
    fun onAbandoned() {}
}

private val stubPrefixes = arrayOf("androidx.compose.", "java.", "kotlin.", "jdk.", "sun.")

/** A key for the first caller outside the stand-in: its class and line. */
fun callSiteKey(): Int {
    val trace = Throwable().stackTrace
    for (i in 1 until trace.size) {
        val e = trace[i]
        val cn = e.className
        if (stubPrefixes.any { cn.startsWith(it) }) continue
        // Compose gets group keys from its compiler plugin; here they come from the stack, so two
        // calls on one source line of one class share a key.
        return (cn.hashCode() * 31 + e.lineNumber) or 0x40000000
    }
    return 0x40000000
}

@Suppress("UNCHECKED_CAST")
inline fun <T> Composer.cache(invalid: Boolean, block: () -> T): T {
    val v = rememberedValue()
    return if (invalid || v === Composer.Empty) {
        val n = block()
        updateRememberedValue(n)
        n
    } else {
        v as T
    }
}

@PublishedApi
internal fun <T> rememberAt(keys: Array<out Any?>, calculation: () -> T): T {
    val c = CurrentComposer.require()
    c.startMovableGroup(callSiteKey(), null)
    var invalid = false
    for (k in keys) invalid = c.changed(k) or invalid
    val v = c.cache(invalid, calculation)
    c.endMovableGroup()
    return v
}

fun <T> remember(calculation: () -> T): T = rememberAt(emptyArray(), calculation)
fun <T> remember(key1: Any?, calculation: () -> T): T = rememberAt(arrayOf(key1), calculation)
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T = rememberAt(arrayOf(key1, key2), calculation)
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    rememberAt(arrayOf(key1, key2, key3), calculation)
fun <T> remember(vararg keys: Any?, calculation: () -> T): T = rememberAt(keys, calculation)

/** Groups the content under the call site of the caller (for loops and branches of plain code). */
inline fun <T> key(vararg keys: Any?, block: () -> T): T {
    val c = CurrentComposer.require()
    c.startMovableGroup(0x2000_0000, keys.toList())
    try {
        return block()
    } finally {
        c.endMovableGroup()
    }
}

// ---------------------------------------------------------------- composition locals

abstract class CompositionLocal<T> internal constructor(private val defaultFactory: () -> T) {
    internal val defaultValue: T by lazy { defaultFactory() }

    val current: T
        get() = CurrentComposer.require().consume(this)
}

open class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
    /**
     * Unlike Compose, where providesDefault supplies a value only when no enclosing provider gave
     * one, this acts as provides and overrides an outer value.
     */
    infix fun providesDefault(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}

class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T)

/**
 * Both kinds behave alike here; Compose's distinction, where a change to a static local recomposes
 * all content under the provider rather than only its readers, is not kept.
 */
class StaticProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)
class DynamicProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

/**
 * The policy argument is ignored here, while Compose uses it to decide whether a newly provided
 * value counts as a change.
 */
fun <T> compositionLocalOf(
    policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(),
    defaultFactory: () -> T
): ProvidableCompositionLocal<T> = DynamicProvidableCompositionLocal(defaultFactory)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory)

/** The values the enclosing providers gave. */
class CompositionLocalMap internal constructor(private val values: Map<CompositionLocal<*>, Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun <T> getOrDefault(key: CompositionLocal<T>): T =
        if (values.containsKey(key)) values[key] as T else key.defaultValue

    operator fun <T> get(key: CompositionLocal<T>): T = getOrDefault(key)

    fun plus(provided: Array<out ProvidedValue<*>>): CompositionLocalMap {
        val m = HashMap(values)
        for (p in provided) m[p.compositionLocal] = p.value
        return CompositionLocalMap(m)
    }

    companion object {
        @JvmField
        val Empty = CompositionLocalMap(emptyMap())
    }
}

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    val c = CurrentComposer.require()
    c.pushLocals(values)
    try {
        content()
    } finally {
        c.popLocals()
    }
}

fun CompositionLocalProvider(value: ProvidedValue<*>, content: @Composable () -> Unit) =
    CompositionLocalProvider(*arrayOf(value), content = content)

/** The decompiled form: CompositionLocalProvider(values, content, composer, changed). */
fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
    val c = composer as ComposerImpl
    c.pushLocals(values)
    try {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(c, 0)
    } finally {
        c.popLocals()
    }
}

// ---------------------------------------------------------------- effects

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() = onDisposeEffect()
        }
}

internal class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) :
    RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }
}

/** Runs its block on the host's scope while it stays in the composition. */
class LaunchedEffectImpl(
    private val parentContext: CoroutineContext,
    private val task: suspend CoroutineScope.() -> Unit
) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        job?.cancel()
        job = CoroutineScope(parentContext).launch(start = CoroutineStart.DEFAULT, block = task)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}

private fun effectGroup(keys: Array<out Any?>, make: (ComposerImpl) -> RememberObserver) {
    val c = CurrentComposer.require()
    c.startMovableGroup(callSiteKey(), null)
    var invalid = false
    for (k in keys) invalid = c.changed(k) or invalid
    c.cache(invalid) { make(c) }
    c.endMovableGroup()
}

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) =
    effectGroup(arrayOf(key1)) { LaunchedEffectImpl(it.applyCoroutineContext, block) }

fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    effectGroup(arrayOf(key1, key2)) { LaunchedEffectImpl(it.applyCoroutineContext, block) }

fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) =
    effectGroup(arrayOf(key1, key2, key3)) { LaunchedEffectImpl(it.applyCoroutineContext, block) }

fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) =
    effectGroup(keys) { LaunchedEffectImpl(it.applyCoroutineContext, block) }

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    effectGroup(arrayOf(key1)) { DisposableEffectImpl(effect) }

fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    effectGroup(arrayOf(key1, key2)) { DisposableEffectImpl(effect) }

fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    effectGroup(keys) { DisposableEffectImpl(effect) }

/** Runs after each composition pass. */
fun SideEffect(effect: () -> Unit) {
    CurrentComposer.require().composition.afterPass.add(effect)
}

/** A scope of the host's lifetime that stays the same across recompositions. */
internal class CompositionScopeHolder(val scope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = scope.cancel()
}

fun createCompositionCoroutineScope(coroutineContext: CoroutineContext, composer: Composer): CoroutineScope {
    val parent = composer.applyCoroutineContext
    return CoroutineScope(parent + SupervisorJob(parent[Job]) + coroutineContext)
}

fun rememberCoroutineScope(getContext: () -> CoroutineContext = { EmptyCoroutineContext }): CoroutineScope {
    val c = CurrentComposer.require()
    c.startMovableGroup(callSiteKey(), null)
    val holder = c.cache(false) { CompositionScopeHolder(createCompositionCoroutineScope(getContext(), c)) }
    c.endMovableGroup()
    return holder.scope
}

// ---------------------------------------------------------------- the composition a host runs

/**
 * Runs a content (a plain `() -> Unit` or a decompiled `(Composer, Int) -> Any?`) through one
 * composer, keeps the node tree the last pass built, and runs the content again when a state
 * that it read changes (posted to the main looper; [flush] does it at once).
 */
class HostComposition(private var locals: CompositionLocalMap = CompositionLocalMap.Empty) : StateReader {
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val composer = ComposerImpl(this)
    val afterPass = ArrayList<() -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private var content: Any? = null
    private val readStates = StateTracking.identitySet()
    private var composing = false
    private var invalid = false
    @Volatile
    private var scheduled = false
    private var disposed = false
    private val listeners = ArrayList<() -> Unit>()

    /** The node tree of the last pass. */
    var root: LayoutNode = LayoutNode("Root")
        private set

    fun addListener(l: () -> Unit) {
        listeners.add(l)
    }

    fun setLocals(map: CompositionLocalMap) {
        locals = map
    }

    fun setContent(content: Any) {
        this.content = content
        recompose()
    }

    val hasContent: Boolean get() = content != null

    fun recompose() {
        if (disposed || content == null) return
        if (composing) {
            invalid = true
            return
        }
        // Compose recomposes only invalidated scopes on the frame clock; here each pass reruns the
        // whole content and rebuilds the node tree, repeating while a pass wrote a state it read,
        // at most 20 times.
        var passes = 0
        do {
            invalid = false
            composeOnce()
            passes++
        } while (invalid && passes < 20)
    }

    private fun composeOnce() {
        val newRoot = LayoutNode("Root")
        val reads = StateTracking.identitySet()
        composing = true
        composer.beginPass(newRoot, locals)
        CurrentComposer.push(composer)
        try {
            StateTracking.tracking(reads) {
                invokeContent(content, composer)
                composer.endPass()
            }
        } finally {
            CurrentComposer.pop()
            composing = false
        }
        root = newRoot
        for (s in readStates) if (s !in reads) s.removeReader(this)
        for (s in reads) s.addReader(this)
        readStates.clear()
        readStates.addAll(reads)
        dispatchObservers()
        for (l in listeners.toList()) l()
    }

    private fun dispatchObservers() {
        val forgotten = ArrayList(composer.forgotten)
        composer.forgotten.clear()
        val remembered = ArrayList(composer.remembered)
        composer.remembered.clear()
        for (o in forgotten) o.onForgotten()
        for (o in remembered) o.onRemembered()
        val after = ArrayList(afterPass)
        afterPass.clear()
        for (a in after) a()
    }

    override fun stateChanged(state: Any) = invalidate()

    fun invalidate() {
        if (disposed) return
        if (composing && Looper.myLooper() == Looper.getMainLooper()) {
            invalid = true
            return
        }
        if (!scheduled) {
            scheduled = true
            // This posts to the main looper rather than waiting for a frame, so recomposition
            // follows the next queued message.
            handler.post {
                if (scheduled) {
                    scheduled = false
                    recompose()
                }
            }
        }
    }

    /** Runs a pending recomposition now. */
    fun flush() {
        if (scheduled) {
            scheduled = false
            recompose()
        }
    }

    fun dispose() {
        if (disposed) return
        disposed = true
        for (s in readStates) s.removeReader(this)
        readStates.clear()
        composer.disposeAll()
        dispatchObservers()
        scope.cancel()
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun invokeContent(content: Any?, composer: Composer) {
            when (content) {
                is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                is Function0<*> -> content.invoke()
                null -> {}
                else -> throw IllegalArgumentException("not a composable content: $content")
            }
        }
    }
}

/** Updater: writes a value through a setter on the current node when it changed. */
@JvmInline
value class Updater<T>(val composer: Composer) {
    fun <V> set(value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /**
     * In Compose, update only stores the value while the node is being inserted; here it is set,
     * which also applies it on insertion.
     */
    fun <V> update(value: V, block: T.(V) -> Unit) = set(value, block)
}
