// Stands in for Jetpack Compose (androidx.compose.runtime): the composer. No compiler plugin runs
// here: @Composable is a plain annotation, plain composable functions run as ordinary functions
// against the current composer, and the decompiled composer calls (the obfuscated one-letter
// members b0.p_2 had) reach the same composer. Remembered values live in slots keyed by the
// group calls; a composition re-runs its whole content when a state it read changes.
package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode
import kotlin.coroutines.CoroutineContext

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY
)
annotation class Composable

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class ReadOnlyComposable

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class NonRestartableComposable

@Target(AnnotationTarget.FUNCTION)
annotation class NonSkippableComposable

annotation class Stable
annotation class Immutable

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
annotation class ComposableOpenTarget(val index: Int = -1)

@Target(AnnotationTarget.FILE, AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
annotation class ComposableTarget(val applier: String = "")

@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
annotation class InternalComposeApi

@RequiresOptIn
annotation class ExperimentalComposeApi

@RequiresOptIn
annotation class ExperimentalComposeRuntimeApi

/** The "nothing remembered yet" marker that rememberedValue answers for a new slot. */
open class EmptyMarker internal constructor(private val kind: Int) {
    override fun toString(): String = if (kind == 0) "Empty" else "Policy($kind)"
}

/**
 * The composer: every name the tree gives it (Composer, ComposerImpl, b0.l_2, b0.p_2, app.bridge.*)
 * stands for this interface, and [ComposerImpl] is its only implementation.
 */
interface Composer {
    companion object {
        /** Answered by rememberedValue for a slot that holds nothing yet. */
        @JvmField
        val Empty: Any = app.bridge.T_2.EMPTY

        /** For Java callers: Composer.Companion.getEmpty(). */
        @JvmStatic
        fun getEmpty(): Any = Empty
    }

    // ---- real names ----
    val inserting: Boolean
    val skipping: Boolean
    val defaultsInvalid: Boolean
    val compoundKeyHash: Int
    val currentCompositionLocalMap: CompositionLocalMap
    val applyCoroutineContext: CoroutineContext
    val recomposeScope: RecomposeScope?

    fun startRestartGroup(key: Int): Composer
    fun endRestartGroup(): ScopeUpdateScope?
    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun startReplaceGroup(key: Int)
    fun endReplaceGroup()
    fun startMovableGroup(key: Int, dataKey: Any?)
    fun endMovableGroup()
    fun startDefaults()
    fun endDefaults()
    fun startNode()
    fun startReusableNode()
    fun <T> createNode(factory: () -> T)
    fun useNode()
    fun endNode()
    fun skipToGroupEnd()
    fun skipCurrentGroup()
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changed(value: Boolean): Boolean
    fun changed(value: Int): Boolean
    fun changed(value: Long): Boolean
    fun changed(value: Float): Boolean
    fun changed(value: Double): Boolean
    fun changedInstance(value: Any?): Boolean
    fun <T> consume(key: CompositionLocal<T>): T
    fun <V, T> apply(value: V, block: T.(V) -> Unit)
    fun recordUsed(scope: RecomposeScope) {}
    fun sourceInformation(sourceInformation: String) {}
    fun sourceInformationMarkerStart(key: Int, sourceInformation: String) {}
    fun sourceInformationMarkerEnd() {}

    // ---- the tree's readable second names (UiComposerImpl, app.bridge.ComposerImpl ...) ----
    fun skipping(): Boolean = skipping
    fun inserting(): Boolean = inserting
    fun startGroup(key: Int) = startReplaceGroup(key)
    fun endGroup(isNode: Boolean) = end(isNode)
    fun endGroup() = end(false)
    fun end(isNode: Boolean)
    fun currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
    fun materialize(modifier: o0.p_2): o0.p_2 = modifier
    fun nextSlot(): Any? = rememberedValue()
    fun updateValue(value: Any?) = updateRememberedValue(value)
    /** Whether the restart group may be skipped (the restart lambdas' name for skipping). */
    fun canSkip(): Boolean = skipping
    /** skipToGroupEnd as the restart lambdas name it. */
    fun skipGroup() = skipToGroupEnd()
    /** endReplaceGroup as the decompiled Java calls it, with the end(isNode) flag. */
    fun endReplaceGroup(isNode: Boolean) = end(isNode)

    // ---- the obfuscated members of b0.p_2 (the decompiled calls) ----
    /** startRestartGroup */
    fun V(key: Int): Composer = startRestartGroup(key)
    /** endRestartGroup */
    fun r(): ScopeUpdateScope? = endRestartGroup()
    /** changed(Any?) */
    fun g(value: Any?): Boolean = changed(value)
    /** changedInstance */
    fun i(value: Any?): Boolean = changedInstance(value)
    /** changed(Int) */
    fun e(value: Int): Boolean = changed(value)
    /** changed(Boolean) */
    fun h(value: Boolean): Boolean = changed(value)
    /** changed(Float) */
    fun d(value: Float): Boolean = changed(value)
    /** changed(Long) */
    fun f(value: Long): Boolean = changed(value)
    /** skipping */
    fun x(): Boolean = skipping
    /** skipToGroupEnd */
    fun N() = skipToGroupEnd()
    /** startReplaceGroup */
    fun T(key: Int) = startReplaceGroup(key)
    /** startReplaceableGroup */
    fun U(key: Int) = startReplaceableGroup(key)
    /** end(isNode) */
    fun p(isNode: Boolean) = end(isNode)
    /** rememberedValue */
    fun H(): Any? = rememberedValue()
    /** updateRememberedValue */
    fun e0(value: Any?) = updateRememberedValue(value)
    /** startReusableNode */
    fun X() = startReusableNode()
    /** startNode */
    fun R() = startNode()
    /** inserting */
    val O: Boolean get() = inserting
    /** createNode */
    fun l(factory: Function0<*>) = createNode(factory)
    /** useNode */
    fun h0() = useNode()
    /** currentCompositionLocalMap */
    fun m(): CompositionLocalMap = currentCompositionLocalMap
    /** compoundKeyHash */
    val P: Int get() = compoundKeyHash
    /** consume */
    fun k(key: CompositionLocal<*>): Any? = consume(key)
    /** startDefaults */
    fun P() = startDefaults()
    /** endDefaults */
    fun q() = endDefaults()
    /** defaultsInvalid */
    fun w(): Boolean = defaultsInvalid
    /** start(key, kind, objectKey, data): a group keyed by an object (movable / item groups) */
    fun O(key: Int, kind: Int, objectKey: Any?, data: Any?) = startMovableGroup(key, objectKey)
    /** apply(value, block) on the current node */
    fun c(value: Any?, block: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        apply(value, block as Any?.(Any?) -> Unit)
    }
    /** the applier */
    val a: Any? get() = null
}

/** The restart scope that endRestartGroup hands back; [d] is the restart lambda the code sets. */
open class ScopeUpdateScope {
    @JvmField
    var d: Function2<*, *, *>? = null

    /** The restart block under the readable name the tree's compiled composables set. */
    var block: Function2<*, *, *>?
        get() = d
        set(value) {
            d = value
        }

    fun updateScope(block: (Composer, Int) -> Unit) {
        d = block
    }
}

interface RecomposeScope {
    fun invalidate()
}

internal class Group(val key: Int, val objectKey: Any?) {
    val slots = ArrayList<Any?>()
    val children = ArrayList<Group>()
}

private class Frame(val group: Group, val inserting: Boolean) {
    var slot = 0
    var child = 0
    var lastRead = -1
    var isNode = false
    var hash = 0
}

/** The one composer. A [HostComposition] owns it and runs its content through it. */
open class ComposerImpl internal constructor(val composition: HostComposition) :
    Composer, RecomposeScope,
    app.bridge.Composer, app.bridge.ComposerImpl, app.bridge.UiComposer, app.bridge.UiComposerImpl,
    app.bridge.ComposerHandle {


    private val root = Group(0, null)
    private val frames = ArrayList<Frame>()
    private val localsStack = ArrayList<CompositionLocalMap>()
    private val nodeStack = ArrayList<LayoutNode>()
    internal val remembered = ArrayList<RememberObserver>()
    internal val forgotten = ArrayList<RememberObserver>()

    internal fun beginPass(rootNode: LayoutNode, locals: CompositionLocalMap) {
        frames.clear()
        frames.add(Frame(root, root.slots.isEmpty() && root.children.isEmpty()))
        localsStack.clear()
        localsStack.add(locals)
        nodeStack.clear()
        nodeStack.add(rootNode)
    }

    internal fun endPass() {
        while (frames.size > 1) end(false)
        closeFrame(frames.removeAt(0))
    }

    internal fun disposeAll() {
        forgetGroup(root)
        root.slots.clear()
        root.children.clear()
    }

    private val top: Frame get() = frames[frames.size - 1]

    val currentNode: LayoutNode get() = nodeStack[nodeStack.size - 1]

    fun pushNode(node: LayoutNode) {
        currentNode.children.add(node)
        node.parent = currentNode
        nodeStack.add(node)
    }

    fun popNode() {
        if (nodeStack.size > 1) nodeStack.removeAt(nodeStack.size - 1)
    }

    private fun startGroupInternal(key: Int, objectKey: Any?) {
        val parent = top
        val children = parent.group.children
        var found: Group? = null
        if (!parent.inserting) {
            for (j in parent.child until children.size) {
                val g = children[j]
                if (g.key == key && g.objectKey == objectKey) {
                    found = g
                    if (j != parent.child) {
                        children.removeAt(j)
                        children.add(parent.child, g)
                    }
                    break
                }
            }
        }
        val inserting: Boolean
        val group: Group
        if (found != null) {
            group = found
            inserting = false
        } else {
            group = Group(key, objectKey)
            children.add(parent.child, group)
            inserting = true
        }
        parent.child++
        val frame = Frame(group, inserting)
        frame.hash = (parent.hash * 31 + key) xor (objectKey?.hashCode() ?: 0)
        frames.add(frame)
    }

    private fun closeFrame(frame: Frame) {
        val g = frame.group
        while (g.children.size > frame.child) forgetGroup(g.children.removeAt(g.children.size - 1))
        while (g.slots.size > frame.slot) forgetValue(g.slots.removeAt(g.slots.size - 1))
    }

    private fun forgetGroup(g: Group) {
        for (c in g.children) forgetGroup(c)
        for (v in g.slots) forgetValue(v)
    }

    private fun forgetValue(v: Any?) {
        if (v is RememberObserver) forgotten.add(v)
    }

    override fun end(isNode: Boolean) {
        if (frames.size <= 1) return
        val frame = frames.removeAt(frames.size - 1)
        closeFrame(frame)
        if (isNode || frame.isNode) popNode()
    }

    override val inserting: Boolean get() = top.inserting
    /**
     * Always false here, so every body runs on every pass; in Compose a restartable group can be
     * skipped when none of its inputs changed.
     */
    override val skipping: Boolean get() = false
    /**
     * Always true here, so a caller that checks it re-evaluates its default arguments on every
     * pass; Compose reports true only when the stored defaults cannot be reused.
     */
    override val defaultsInvalid: Boolean get() = true
    override val compoundKeyHash: Int get() = top.hash
    override val currentCompositionLocalMap: CompositionLocalMap get() = localsStack[localsStack.size - 1]
    override val applyCoroutineContext: CoroutineContext get() = composition.scope.coroutineContext
    /**
     * Every group gets this same composer as its scope, and invalidating it goes to the whole
     * composition; in Compose each restart group has its own scope that restarts just that group.
     */
    override val recomposeScope: RecomposeScope get() = this

    override fun invalidate() = composition.invalidate()

    override fun startRestartGroup(key: Int): Composer {
        startGroupInternal(key, null)
        return this
    }

    /**
     * A new ScopeUpdateScope comes back on every call and the composer keeps no reference to it,
     * so a restart block set on it is not stored here; Compose returns null when the group read no
     * state and otherwise keeps the block to restart that group alone.
     */
    override fun endRestartGroup(): ScopeUpdateScope? {
        end(false)
        return ScopeUpdateScope()
    }

    override fun startReplaceableGroup(key: Int) = startGroupInternal(key, null)
    override fun endReplaceableGroup() = end(false)
    override fun startReplaceGroup(key: Int) = startGroupInternal(key, null)
    override fun endReplaceGroup() = end(false)
    override fun startMovableGroup(key: Int, dataKey: Any?) = startGroupInternal(key, dataKey)
    override fun endMovableGroup() = end(false)
    override fun startDefaults() = startGroupInternal(-127, null)
    override fun endDefaults() = end(false)

    override fun startNode() {
        startGroupInternal(125, null)
        top.isNode = true
    }

    override fun startReusableNode() = startNode()

    /**
     * Only a LayoutNode result is attached; any other factory result is dropped and a plain Layout
     * node takes its place, whereas Compose hands the created node to its applier.
     */
    override fun <T> createNode(factory: () -> T) {
        val made = factory()
        pushNode(made as? LayoutNode ?: LayoutNode("Layout"))
    }

    override fun useNode() = pushNode(LayoutNode("Layout"))

    override fun endNode() = end(true)

    override fun skipToGroupEnd() {
        // Bodies always run (skipping is false), so nothing is left to skip.
    }

    /**
     * Does nothing in this stub; in Compose it moves past the current group and keeps what that
     * group had stored.
     */
    override fun skipCurrentGroup() {}

    override fun rememberedValue(): Any? {
        val f = top
        val g = f.group
        if (f.slot >= g.slots.size) g.slots.add(Composer.Empty)
        f.lastRead = f.slot
        return g.slots[f.slot++]
    }

    override fun updateRememberedValue(value: Any?) {
        val f = top
        val g = f.group
        val index: Int
        if (f.lastRead >= 0 && f.lastRead == f.slot - 1) {
            index = f.lastRead
        } else {
            if (f.slot >= g.slots.size) g.slots.add(Composer.Empty)
            index = f.slot++
        }
        f.lastRead = -1
        val old = g.slots[index]
        g.slots[index] = value
        if (old !== value) {
            if (old is RememberObserver) forgotten.add(old)
            if (value is RememberObserver) remembered.add(value)
        }
    }

    override fun changed(value: Any?): Boolean {
        val prev = rememberedValue()
        if (prev === Composer.Empty || prev != value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    override fun changed(value: Boolean): Boolean = changed(value as Any?)
    override fun changed(value: Int): Boolean = changed(value as Any?)
    override fun changed(value: Long): Boolean = changed(value as Any?)
    override fun changed(value: Float): Boolean = changed(value as Any?)
    override fun changed(value: Double): Boolean = changed(value as Any?)

    override fun changedInstance(value: Any?): Boolean {
        val prev = rememberedValue()
        if (prev !== value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: CompositionLocal<T>): T =
        currentCompositionLocalMap.getOrDefault(key)

    @Suppress("UNCHECKED_CAST")
    override fun <V, T> apply(value: V, block: T.(V) -> Unit) {
        (currentNode as T).block(value)
    }

    internal fun pushLocals(values: Array<out ProvidedValue<*>>) {
        localsStack.add(currentCompositionLocalMap.plus(values))
    }

    internal fun popLocals() {
        if (localsStack.size > 1) localsStack.removeAt(localsStack.size - 1)
    }
}

/** The composer of the composition running on this thread (null outside a composition). */
object CurrentComposer {
    private val current = ThreadLocal<ArrayList<ComposerImpl>>()

    internal fun push(c: ComposerImpl) {
        val list = current.get() ?: ArrayList<ComposerImpl>().also { current.set(it) }
        list.add(c)
    }

    internal fun pop() {
        val list = current.get() ?: return
        if (list.isNotEmpty()) list.removeAt(list.size - 1)
    }

    fun get(): ComposerImpl? = current.get()?.lastOrNull()

    fun require(): ComposerImpl =
        get() ?: throw IllegalStateException("Composable called outside a composition")
}

val currentComposer: Composer
    get() = CurrentComposer.require()

val currentCompositeKeyHash: Int
    get() = CurrentComposer.require().compoundKeyHash

val currentRecomposeScope: RecomposeScope
    get() = CurrentComposer.require()

/** The changed flags a restart lambda passes on (the identity here: bodies always run). */
fun updateChangedFlags(flags: Int): Int = flags
