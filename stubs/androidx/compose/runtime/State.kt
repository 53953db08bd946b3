// Stands in for Jetpack Compose (androidx.compose.runtime): snapshot state. A state records each
// read made while a composition (or a snapshotFlow block) runs, and a write tells those readers,
// so that the composition runs its content again.
package androidx.compose.runtime

import java.util.concurrent.CopyOnWriteArraySet
import kotlin.reflect.KProperty

/** Something that wants to hear of writes to the states it read. */
interface StateReader {
    fun stateChanged(state: Any)
}

/** Keeps who read which state; the reads of the running block go to the innermost reader. */
object StateTracking {
    private val readers = ThreadLocal<ArrayList<MutableSet<StateObjectImpl>>>()

    fun <R> tracking(into: MutableSet<StateObjectImpl>, block: () -> R): R {
        val list = readers.get() ?: ArrayList<MutableSet<StateObjectImpl>>().also { readers.set(it) }
        list.add(into)
        try {
            return block()
        } finally {
            list.removeAt(list.size - 1)
        }
    }

    /**
     * A set of states by identity: a state list's equals and hashCode read the list, and two lists
     * with the same items are still two states.
     */
    fun identitySet(): MutableSet<StateObjectImpl> = java.util.Collections.newSetFromMap(java.util.IdentityHashMap())

    internal fun recordRead(state: StateObjectImpl) {
        val list = readers.get() ?: return
        if (list.isNotEmpty()) list[list.size - 1].add(state)
    }
}

interface StateObject

/** The base of every state here: readers register themselves, a write tells them. */
abstract class StateObjectImpl : StateObject {
    private val listeners = CopyOnWriteArraySet<StateReader>()

    fun addReader(reader: StateReader) {
        listeners.add(reader)
    }

    fun removeReader(reader: StateReader) {
        listeners.remove(reader)
    }

    protected fun read() = StateTracking.recordRead(this)

    /**
     * Readers are told synchronously, on the writing thread, as soon as the value changes; Compose
     * sends change notifications when a snapshot is applied.
     */
    protected fun written() {
        for (l in listeners) l.stateChanged(this)
    }
}

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
    fun merge(previous: T, current: T, applied: T): T? = null
}

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = app.bridge.T_2.c as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = app.bridge.T_2.b as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = app.bridge.T_2.a as SnapshotMutationPolicy<T>

@Stable
interface State<out T> {
    val value: T
}

@Stable
interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T
    operator fun component2(): (T) -> Unit
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

interface IntState : State<Int> {
    val intValue: Int
    override val value: Int get() = intValue
}

interface MutableIntState : IntState, MutableState<Int>, StateObject {
    override var intValue: Int
    override var value: Int
        get() = intValue
        set(v) {
            intValue = v
        }
}

interface FloatState : State<Float> {
    val floatValue: Float
    override val value: Float get() = floatValue
}

interface MutableFloatState : FloatState, MutableState<Float> {
    override var floatValue: Float
    override var value: Float
        get() = floatValue
        set(v) {
            floatValue = v
        }
}

interface LongState : State<Long> {
    val longValue: Long
    override val value: Long get() = longValue
}

interface MutableLongState : LongState, MutableState<Long> {
    override var longValue: Long
    override var value: Long
        get() = longValue
        set(v) {
            longValue = v
        }
}

operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue
operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) {
    intValue = value
}
operator fun FloatState.getValue(thisObj: Any?, property: KProperty<*>): Float = floatValue
operator fun MutableFloatState.setValue(thisObj: Any?, property: KProperty<*>, value: Float) {
    floatValue = value
}

/**
 * The one mutable state class (values of any type: the tree uses it raw under b0.h0_2,
 * app.bridge.h0_2, Z_2, ContentItem); the generic MutableState<T> views are casts of it.
 */
open class SnapshotMutableStateImpl(
    initial: Any?,
    policy: SnapshotMutationPolicy<*>
) : StateObjectImpl(), MutableState<Any?>,
    app.bridge.Z_2, app.bridge.MutableState<Any?>, app.bridge.ContentItem<Any?> {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val policy: SnapshotMutationPolicy<Any?> = policy as SnapshotMutationPolicy<Any?>

    private var current: Any? = initial

    override var value: Any?
        get() {
            read()
            return current
        }
        set(v) {
            val old = current
            if (policy.equivalent(old, v)) return
            current = v
            written()
        }

    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }

    override fun toString(): String = "MutableState(value=$current)"
}

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    app.bridge.h0_2(value, policy) as MutableState<T>

fun mutableIntStateOf(value: Int): MutableIntState = IntStateImpl(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = FloatStateImpl(value)
fun mutableLongStateOf(value: Long): MutableLongState = LongStateImpl(value)
/**
 * Compose returns a MutableDoubleState with doubleValue; here it is a plain MutableState<Double>
 * made through mutableStateOf.
 */
fun mutableDoubleStateOf(value: Double): MutableState<Double> = mutableStateOf(value)

class IntStateImpl(initial: Int) : StateObjectImpl(), MutableIntState {
    private var current = initial
    override var intValue: Int
        get() {
            read(); return current
        }
        set(v) {
            if (v != current) {
                current = v; written()
            }
        }
    override var value: Int
        get() = intValue
        set(v) {
            intValue = v
        }
    override fun component1(): Int = intValue
    override fun component2(): (Int) -> Unit = { intValue = it }
}

class FloatStateImpl(initial: Float) : StateObjectImpl(), MutableFloatState {
    private var current = initial
    override var floatValue: Float
        get() {
            read(); return current
        }
        set(v) {
            if (v != current) {
                current = v; written()
            }
        }
    override var value: Float
        get() = floatValue
        set(v) {
            floatValue = v
        }
    override fun component1(): Float = floatValue
    override fun component2(): (Float) -> Unit = { floatValue = it }
}

class LongStateImpl(initial: Long) : StateObjectImpl(), MutableLongState {
    private var current = initial
    override var longValue: Long
        get() {
            read(); return current
        }
        set(v) {
            if (v != current) {
                current = v; written()
            }
        }
    override var value: Long
        get() = longValue
        set(v) {
            longValue = v
        }
    override fun component1(): Long = longValue
    override fun component2(): (Long) -> Unit = { longValue = it }
}

/** A state whose value is computed from other states on each read. */
class DerivedState<T>(private val calculation: () -> T) : StateObjectImpl(), State<T> {
    /**
     * No value is cached and written() is never called, unlike Compose's derived state; readers
     * rerun only because the states read inside calculation are recorded for the same reader.
     */
    override val value: T
        get() {
            read()
            return calculation()
        }
}

fun <T> derivedStateOf(calculation: () -> T): State<T> = DerivedState(calculation)

/**
 * The policy is ignored here, while Compose uses it to decide whether a recomputed value counts as
 * a change.
 */
fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = DerivedState(calculation)

@Composable
fun <T> rememberUpdatedState(newValue: T): State<T> {
    val state = remember { mutableStateOf(newValue) }
    state.value = newValue
    return state
}
