// Stand-in for androidx.navigation (navigation-common / -runtime): NavArgs and navArgs, NavOptions and
// its builder, NavDestination, NavGraph read from res/navigation XML, NavInflater, NavBackStackEntry,
// NavController (navigate by action or destination id with arguments, popBackStack, navigateUp,
// destination listeners), ActionOnlyNavDirections, findNavController. The controller shows a
// destination through the handler its host gives it (NavHostFragment swaps fragments).
package androidx.navigation

import android.app.Activity
import android.content.Context
import android.content.res.XmlResourceParser
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.t0_2
import kotlin.reflect.KClass
import org.xmlpull.v1.XmlPullParser

interface NavArgs

/**
 * An action id and its arguments. The tree's directions implement either actionId (the real name) or
 * a (the obfuscated one, under the name N3.G_2); each defaults to the other.
 */
interface NavDirections {
    val actionId: Int get() = a()
    val arguments: Bundle

    fun a(): Int = actionId
}

/** Reads the generated Args class's static fromBundle on first access. */
class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle,
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() {
            cached?.let { return it }
            val arguments = argumentProducer()
            val method = navArgsClass.java.getMethod("fromBundle", Bundle::class.java)
            @Suppress("UNCHECKED_CAST")
            val args = method.invoke(null, arguments) as Args
            cached = args
            return args
        }

    override fun isInitialized() = cached != null
}

inline fun <reified Args : NavArgs> Activity.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    intent?.extras ?: throw IllegalStateException("Activity $this has null extras in $intent")
}

class ActionOnlyNavDirections(override val actionId: Int) : NavDirections {
    override val arguments: Bundle get() = Bundle()
    override fun equals(other: Any?) = other is ActionOnlyNavDirections && other.actionId == actionId
    override fun hashCode() = 31 + actionId
    override fun toString() = "ActionOnlyNavDirections(actionId=$actionId)"
}

class NavOptions internal constructor(
    private val singleTop: Boolean,
    @get:JvmName("getPopUpToId") val popUpToId: Int,
    private val popUpToInclusive: Boolean,
    private val popUpToSaveState: Boolean,
    private val restoreState: Boolean,
    val enterAnim: Int = -1,
    val exitAnim: Int = -1,
    val popEnterAnim: Int = -1,
    val popExitAnim: Int = -1,
) {
    fun shouldLaunchSingleTop() = singleTop
    fun isPopUpToInclusive() = popUpToInclusive
    fun shouldPopUpToSaveState() = popUpToSaveState
    fun shouldRestoreState() = restoreState

    class Builder {
        private var singleTop = false
        private var popUpToId = -1
        private var popUpToInclusive = false
        private var popUpToSaveState = false
        private var restoreState = false
        private var enterAnim = -1
        private var exitAnim = -1
        private var popEnterAnim = -1
        private var popExitAnim = -1

        fun setLaunchSingleTop(singleTop: Boolean) = apply { this.singleTop = singleTop }
        fun setRestoreState(restoreState: Boolean) = apply { this.restoreState = restoreState }
        @JvmOverloads
        fun setPopUpTo(destinationId: Int, inclusive: Boolean, saveState: Boolean = false) = apply {
            popUpToId = destinationId; popUpToInclusive = inclusive; popUpToSaveState = saveState
        }
        fun setEnterAnim(a: Int) = apply { enterAnim = a }
        fun setExitAnim(a: Int) = apply { exitAnim = a }
        fun setPopEnterAnim(a: Int) = apply { popEnterAnim = a }
        fun setPopExitAnim(a: Int) = apply { popExitAnim = a }
        fun build() = NavOptions(singleTop, popUpToId, popUpToInclusive, popUpToSaveState, restoreState, enterAnim, exitAnim, popEnterAnim, popExitAnim)
    }
}

/** The builder navOptions {} runs; the obfuscated code sets d (popUpTo id), e (inclusive), f (save state). */
class NavOptionsBuilder {
    var launchSingleTop = false
    var restoreState = false
    @JvmField var d: Int = -1
    @JvmField var e: Boolean = false
    @JvmField var f: Boolean = false
    var popUpToId: Int
        get() = d
        set(value) { d = value }

    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        d = id
        val b = PopUpToBuilder().apply(popUpToBuilder)
        e = b.inclusive
        f = b.saveState
    }

    private val animBuilder = AnimBuilder()

    /** The enter/exit animations the navigation runs (anim {}). */
    fun anim(animBuilder: AnimBuilder.() -> Unit) { this.animBuilder.apply(animBuilder) }

    fun build(): NavOptions = NavOptions.Builder().setLaunchSingleTop(launchSingleTop).setRestoreState(restoreState)
        .setPopUpTo(d, e, f).setEnterAnim(animBuilder.enter).setExitAnim(animBuilder.exit)
        .setPopEnterAnim(animBuilder.popEnter).setPopExitAnim(animBuilder.popExit).build()
}

/** anim {}'s builder: animation resources, -1 for none. */
class AnimBuilder {
    var enter: Int = -1
    var exit: Int = -1
    var popEnter: Int = -1
    var popExit: Int = -1
}

/** popUpTo's builder; the obfuscated code sets a (inclusive) and b (save state). */
class PopUpToBuilder {
    @JvmField var a: Boolean = false
    @JvmField var b: Boolean = false
    var inclusive: Boolean
        get() = a
        set(value) { a = value }
    var saveState: Boolean
        get() = b
        set(value) { b = value }
}

fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = NavOptionsBuilder().apply(optionsBuilder).build()

class NavAction @JvmOverloads constructor(val destinationId: Int, var navOptions: NavOptions? = null, var defaultArguments: Bundle? = null)

class NavArgument(val name: String, val defaultValue: Any?, val type: String?)

open class NavDestination(val navigatorName: String) {
    constructor(navigator: navigation.Navigator) : this(navigator.navigatorName)

    var id: Int = 0
    var label: CharSequence? = null

    /** Obfuscated name of label. */
    var d: CharSequence?
        get() = label
        set(value) { label = value }
    var route: String? = null
    var className: String? = null
    var parent: NavGraph? = null
        internal set

    /** NavDestination.buildDeepLinkIds: the ids from the outermost graph not already reached from previous down to this one. */
    fun buildDeepLinkIds(previousDestination: NavDestination?): IntArray {
        val hierarchy = ArrayDeque<NavDestination>()
        var current: NavDestination? = this
        do {
            val node = current!!
            val parent = node.parent
            if (previousDestination?.parent != null && previousDestination.parent!!.findNode(node.id) === node) {
                hierarchy.addFirst(node)
                break
            }
            if (parent == null || parent.startDestinationId != node.id) hierarchy.addFirst(node)
            if (parent == previousDestination) break
            current = parent
        } while (current != null)
        return hierarchy.map { it.id }.toIntArray()
    }
    internal val actions = HashMap<Int, NavAction>()
    internal val args = LinkedHashMap<String, NavArgument>()
    internal var context: Context? = null

    val arguments: Map<String, NavArgument> get() = args

    val displayName: String
        get() = context?.let { c -> runCatching { c.resources.getResourceName(id) }.getOrNull() } ?: id.toString()

    fun putAction(actionId: Int, action: NavAction) { actions[actionId] = action }

    /** This destination's action, or one of its parent graphs'. */
    fun getAction(id: Int): NavAction? = actions[id] ?: parent?.getAction(id)

    fun addArgument(name: String, argument: NavArgument) { args[name] = argument }

    // Always returns a new Bundle, empty when there are neither defaults nor args; the library's
    // addInDefaultArgs returns null in that case.
    fun addInDefaultArgs(args: Bundle?): Bundle {
        val b = Bundle()
        for ((name, arg) in this.args) putDefault(b, name, arg.defaultValue)
        if (args != null) b.putAll(args)
        return b
    }

    /** The graph's <deepLink> patterns: {arg} one path segment (its value an argument), .* any text; query and fragment are not matched. */
    internal val deepLinks = ArrayList<Pair<Regex, List<String>>>()

    fun addDeepLink(uriPattern: String) {
        val names = Regex("\\{([^}]*)\\}").findAll(uriPattern).map { it.groupValues[1] }.toList()
        val parts = uriPattern.substringBefore('?').split(Regex("\\{[^}]*\\}"))
        val regex = parts.joinToString("([^/]+)") { part -> part.split(".*").joinToString(".*") { Regex.escape(it) } }
        deepLinks += Regex(regex, RegexOption.IGNORE_CASE) to names
    }

    /** The arguments [uri] gives by this destination's first matching deep link, null when none matches. */
    fun matchDeepLink(uri: android.net.Uri): Bundle? {
        val plain = uri.buildUpon().clearQuery().fragment(null).build().toString()
        for ((regex, names) in deepLinks) {
            val match = regex.matchEntire(plain) ?: continue
            return Bundle().apply { names.forEachIndexed { i, name -> putString(name, android.net.Uri.decode(match.groupValues[i + 1])) } }
        }
        return null
    }

    fun hasDeepLink(uri: android.net.Uri) = matchDeepLink(uri) != null

    /** Obfuscated names: i is getAction, j the display name. */
    fun i(id: Int): NavAction? = getAction(id)
    fun j(): String = displayName

    override fun toString() = "${javaClass.simpleName}(0x${Integer.toHexString(id)}) label=$label class=$className"

    companion object {
        internal fun putDefault(b: Bundle, name: String, v: Any?) {
            // Only Int, Long, Float, Boolean and String defaults are written; a default of any
            // other type is silently dropped, where the library writes each argument through its
            // NavType.
            when (v) {
                null -> {}
                is Int -> b.putInt(name, v)
                is Long -> b.putLong(name, v)
                is Float -> b.putFloat(name, v)
                is Boolean -> b.putBoolean(name, v)
                is String -> b.putString(name, v)
            }
        }

        @JvmStatic
        val NavDestination.hierarchy: Sequence<NavDestination> get() = generateSequence(this) { it.parent }
    }
}

open class NavGraph(navigatorName: String = "navigation") : NavDestination(navigatorName), Iterable<NavDestination> {
    internal val nodes = LinkedHashMap<Int, NavDestination>()
    var startDestinationId: Int = 0

    @Deprecated("use startDestinationId")
    fun getStartDestination(): Int = startDestinationId
    fun setStartDestination(id: Int) { startDestinationId = id }

    /** Obfuscated name of setStartDestination. */
    fun E(id: Int) = setStartDestination(id)

    fun addDestination(node: NavDestination) {
        nodes[node.id] = node
        node.parent = this
    }

    fun findNode(resId: Int): NavDestination? = findNode(resId, true)

    fun findNode(resId: Int, searchParents: Boolean): NavDestination? {
        if (id == resId) return this
        nodes[resId]?.let { return it }
        for (n in nodes.values) if (n is NavGraph) n.findNode(resId, false)?.let { return it }
        return if (searchParents) parent?.findNode(resId) else null
    }

    override fun iterator(): Iterator<NavDestination> = nodes.values.iterator()

    companion object {
        @JvmStatic
        fun NavGraph.findStartDestination(): NavDestination {
            var d: NavDestination = findNode(startDestinationId) ?: this
            while (d is NavGraph) d = d.findNode(d.startDestinationId) ?: break
            return d
        }
    }
}

/** Builds graphs from res/navigation XML: navigation, fragment/activity/dialog, action, argument, include. */
open class NavInflater(private val context: Context, private val navigatorProvider: NavigatorProvider? = null) {
    fun inflate(graphResId: Int): NavGraph {
        val parser = context.resources.getXml(graphResId)
        try {
            var type = parser.next()
            while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) type = parser.next()
            if (type != XmlPullParser.START_TAG) throw IllegalArgumentException("No start tag found in navigation resource")
            val dest = inflateNode(parser)
            return dest as? NavGraph ?: throw IllegalArgumentException("Root element of the navigation resource must be <navigation>")
        } finally {
            parser.close()
        }
    }

    /** Obfuscated name of inflate. */
    fun b(graphResId: Int): NavGraph = inflate(graphResId)

    private fun attr(p: XmlResourceParser, name: String): Int {
        for (i in 0 until p.attributeCount) if (p.getAttributeName(i) == name) return i
        return -1
    }

    private fun resAttr(p: XmlResourceParser, name: String): Int {
        val i = attr(p, name)
        if (i < 0) return 0
        val v = p.getAttributeResourceValue(i, 0)
        if (v != 0) return v
        val s = p.getAttributeValue(i) ?: return 0
        if (s.startsWith("@")) {
            val n = s.removePrefix("@+").removePrefix("@").removePrefix("id/")
            return context.resources.getIdentifier(n.substringAfter("/"), "id", context.packageName)
        }
        return s.toIntOrNull() ?: 0
    }

    private fun strAttr(p: XmlResourceParser, name: String): String? {
        val i = attr(p, name)
        if (i < 0) return null
        val res = p.getAttributeResourceValue(i, 0)
        if (res != 0 && p.getAttributeValue(i)?.startsWith("@string") == true) return context.getString(res)
        return p.getAttributeValue(i)
    }

    private fun boolAttr(p: XmlResourceParser, name: String): Boolean {
        val i = attr(p, name)
        return i >= 0 && p.getAttributeBooleanValue(i, false)
    }

    private fun inflateNode(p: XmlResourceParser): NavDestination {
        val tag = p.name
        val custom = if (tag == "navigation") null else navigatorProvider?.findNavigator(tag)
        // A tag with no registered navigator becomes a plain NavDestination named after the tag;
        // the library's inflater throws there, because its provider has no navigator of that name.
        val dest: NavDestination = if (tag == "navigation") NavGraph() else custom?.createDestination() ?: NavDestination(tag)
        dest.context = context
        dest.id = resAttr(p, "id")
        dest.className = strAttr(p, "name")
        dest.label = strAttr(p, "label")
        if (dest is NavGraph) dest.startDestinationId = resAttr(p, "startDestination")
        val depth = p.depth
        var type = p.next()
        while (type != XmlPullParser.END_DOCUMENT && (type != XmlPullParser.END_TAG || p.depth > depth)) {
            if (type == XmlPullParser.START_TAG && p.depth == depth + 1) {
                when (p.name) {
                    "action" -> {
                        val id = resAttr(p, "id")
                        // Only launchSingleTop, popUpTo and popUpToInclusive are read; the library
                        // also reads the action's animations, popUpToSaveState, restoreState and
                        // nested argument defaults, which skip(p) passes over here.
                        val opts = NavOptions.Builder()
                            .setLaunchSingleTop(boolAttr(p, "launchSingleTop"))
                            .setPopUpTo(resAttr(p, "popUpTo").let { if (it == 0) -1 else it }, boolAttr(p, "popUpToInclusive"))
                            .build()
                        dest.putAction(id, NavAction(resAttr(p, "destination"), opts))
                        skip(p)
                    }
                    "argument" -> {
                        val name = strAttr(p, "name")
                        if (name != null) {
                            val argType = strAttr(p, "argType")
                            val raw = strAttr(p, "defaultValue")
                            // A default that doesn't parse for its argType becomes null, and with
                            // no argType the raw text stays a String; the library infers a missing
                            // type and throws on a default that doesn't parse.
                            val value: Any? = when (argType) {
                                "integer" -> raw?.toIntOrNull()
                                "long" -> raw?.removeSuffix("L")?.toLongOrNull()
                                "float" -> raw?.toFloatOrNull()
                                "boolean" -> raw?.toBooleanStrictOrNull()
                                else -> if (raw == "@null" || raw == "@0") null else raw
                            }
                            dest.addArgument(name, NavArgument(name, value, argType))
                        }
                        skip(p)
                    }
                    "include" -> {
                        val graphId = resAttr(p, "graph")
                        if (dest is NavGraph && graphId != 0) dest.addDestination(inflate(graphId))
                        skip(p)
                    }
                    "deepLink" -> {
                        strAttr(p, "uri")?.let { dest.addDeepLink(it) }
                        skip(p)
                    }
                    else -> {
                        val child = inflateNode(p)
                        if (dest is NavGraph) dest.addDestination(child)
                    }
                }
            }
            if (type == XmlPullParser.END_TAG && p.depth == depth) break
            type = p.next()
        }
        return dest
    }

    private fun skip(p: XmlResourceParser) {
        val depth = p.depth
        var t = p.next()
        while (!(t == XmlPullParser.END_TAG && p.depth == depth) && t != XmlPullParser.END_DOCUMENT) t = p.next()
    }
}

/** One destination on the controller's back stack, with its arguments, lifecycle and ViewModels. */
class NavBackStackEntry internal constructor(
    val destination: NavDestination,
    val arguments: Bundle?,
    private val hostLifecycle: Lifecycle?,
) : LifecycleOwner, ViewModelStoreOwner {
    var id: String = java.util.UUID.randomUUID().toString()
        private set

    constructor(
        context: Context?,
        destination: NavDestination,
        arguments: Bundle?,
        hostLifecycleState: Lifecycle.State,
        viewModelStoreProvider: NavViewModelStoreProvider?,
        id: String,
        savedState: Bundle?,
    ) : this(destination, arguments, null) {
        this.id = id
        maxState = hostLifecycleState
    }

    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
    override val viewModelStore = ViewModelStore()
    val savedStateHandle: t0_2 by lazy {
        val map = LinkedHashMap<String, Any?>()
        arguments?.let { b -> for (k in b.keySet()) map[k] = @Suppress("DEPRECATION") b.get(k) }
        t0_2(map)
    }

    internal var maxState = Lifecycle.State.RESUMED
        set(value) { field = value; update() }

    override fun equals(other: Any?) = other is NavBackStackEntry && other.id == id
    override fun hashCode() = id.hashCode()

    internal fun update() {
        val host = hostLifecycle?.currentState ?: Lifecycle.State.RESUMED
        val target = if (host < maxState) host else maxState
        if (registry.currentState == Lifecycle.State.INITIALIZED && target == Lifecycle.State.DESTROYED) return
        registry.currentState = target
    }
}

fun interface OnDestinationChangedListener : N3.s_2 {
    fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?)
    override fun a(controller: NavController, destination: NavDestination, arguments: Bundle?) =
        onDestinationChanged(controller, destination, arguments)
}

/**
 * Keeps the back stack of destinations; navigate and pop change it and call [showDestination] for
 * the new top (the host shows it), then the destination listeners.
 * Obfuscated members: a_3 context, D the lazy NavInflater, g current destination, o navigate,
 * q navigate up.
 */
open class NavController(val context: Context) {
    @JvmField val a_3: Context = context
    val navigatorProvider = NavigatorProvider(this)
    /** Obfuscated name of the navigator provider. */
    @JvmField val w_3: NavigatorProvider = navigatorProvider
    @JvmField val D: Lazy<NavInflater> = lazy { NavInflater(context, navigatorProvider) }

    /** The lifecycle owner, back-press dispatcher, back callback and lifecycle observer (obfuscated o, p, u, t). */
    @JvmField var o: LifecycleOwner? = null
    @JvmField var p: androidx.activity.OnBackPressedDispatcher? = null
    @JvmField val u: androidx.activity.OnBackPressedCallback = object : androidx.activity.OnBackPressedCallback(false) {
        override fun handleOnBackPressed() { popBackStack() }
    }
    @JvmField val t: androidx.lifecycle.LifecycleEventObserver = androidx.lifecycle.LifecycleEventObserver { _, _ -> onHostLifecycleChanged() }

    /** Whether back presses may pop this controller (obfuscated v); D() applies it to the callback. */
    @JvmField var v: Boolean = true

    internal fun updateOnBackPressedCallbackEnabled() {
        u.isEnabled = v && backQueue.size > 1
    }

    fun D() = updateOnBackPressedCallbackEnabled()
    val navInflater: NavInflater get() = D.value

    private var _graph: NavGraph? = null
    val backQueue = ArrayDeque<NavBackStackEntry>()
    private val listeners = ArrayList<N3.s_2>()
    internal var hostLifecycle: Lifecycle? = null
    private var activity: Activity? = null

    /** How the host shows an entry (and hides the one under it); pop is true when going back. */
    private var showDestination: ((entry: NavBackStackEntry, pop: Boolean) -> Unit)? = null

    /** The host sets how an entry is shown. */
    fun setHostActivity(activity: Activity?) { this.activity = activity }

    fun setShowDestination(show: (entry: NavBackStackEntry, pop: Boolean) -> Unit) { showDestination = show }

    /** The graph, or null before setGraph. */
    fun graph(): NavGraph? = _graph

    var graph: NavGraph
        get() = _graph ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
        set(value) = setGraph(value, null)

    fun setGraph(graphResId: Int) = setGraph(navInflater.inflate(graphResId), null)
    fun setGraph(graphResId: Int, startDestinationArgs: Bundle?) = setGraph(navInflater.inflate(graphResId), startDestinationArgs)

    /** Obfuscated name of setGraph(graph, args). */
    fun A(graph: NavGraph, startDestinationArgs: Bundle?) = setGraph(graph, startDestinationArgs)

    open fun setGraph(graph: NavGraph, startDestinationArgs: Bundle?) {
        while (backQueue.isNotEmpty()) popEntry()
        _graph = graph
        var start: NavDestination = graph.findNode(graph.startDestinationId)
            ?: throw IllegalArgumentException("No start destination ${graph.startDestinationId} in $graph")
        while (start is NavGraph) start = start.findNode(start.startDestinationId) ?: break
        pushEntry(start, start.addInDefaultArgs(startDestinationArgs), pop = false)
        // As the library does once its graph is set, the host activity's intent is handled as a deep link.
        activity?.intent?.let { handleDeepLink(it) }
    }

    val currentBackStackEntry: NavBackStackEntry? get() = backQueue.lastOrNull()
    val previousBackStackEntry: NavBackStackEntry? get() = if (backQueue.size >= 2) backQueue[backQueue.size - 2] else null
    val currentDestination: NavDestination? get() = currentBackStackEntry?.destination

    fun g(): NavDestination? = currentDestination

    fun getBackStackEntry(destinationId: Int): NavBackStackEntry =
        backQueue.lastOrNull { it.destination.id == destinationId }
            ?: throw IllegalArgumentException("No destination with ID $destinationId is on the NavController's back stack")

    fun addOnDestinationChangedListener(listener: N3.s_2) {
        listeners.add(listener)
        currentBackStackEntry?.let { listener.a(this, it.destination, it.arguments) }
    }

    fun removeOnDestinationChangedListener(listener: N3.s_2) { listeners.remove(listener) }

    @JvmOverloads
    open fun navigate(resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
        val current = currentDestination ?: _graph
            ?: throw IllegalStateException("no current navigation node")
        val action = current.getAction(resId)
        val destId: Int
        var options = navOptions
        val combined = Bundle()
        if (action != null) {
            if (options == null) options = action.navOptions
            destId = action.destinationId
            action.defaultArguments?.let { combined.putAll(it) }
        } else {
            destId = resId
        }
        if (args != null) combined.putAll(args)
        if (destId == 0 && options != null && options.popUpToId != -1) {
            popBackStack(options.popUpToId, options.isPopUpToInclusive())
            return
        }
        require(destId != 0) { "Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo" }
        var node = findDestination(destId)
            ?: throw IllegalArgumentException("Navigation action/destination ${resName(destId)} cannot be found from the current destination $current")
        while (node is NavGraph) node = node.findNode(node.startDestinationId) ?: break
        // The options' popUpTo save-state flag and restoreState are ignored: popped entries are
        // discarded and nothing saved is restored, unlike the library.
        if (options != null && options.popUpToId != -1) popBackStackInternal(options.popUpToId, options.isPopUpToInclusive())
        if (options?.shouldLaunchSingleTop() == true && currentDestination?.id == node.id) {
            // Single top drops the top entry, clearing its ViewModelStore, and pushes a new one;
            // the library keeps the existing entry's ViewModels and only hands it the new
            // arguments.
            removeEntry(backQueue.last())
        }
        pendingOptions = options
        try {
            pushEntry(node, node.addInDefaultArgs(combined), pop = false)
        } finally {
            pendingOptions = null
        }
    }

    open fun navigate(directions: NavDirections) = navigate(directions.a(), directions.arguments, null)

    /** Navigates to the destination whose deep link matches [deepLink]; none matching throws, as the library does. */
    open fun navigate(deepLink: android.net.Uri, navOptions: NavOptions?) {
        val match = deepLinkDestination(deepLink)
            ?: throw IllegalArgumentException("Navigation destination that matches request $deepLink cannot be found in the navigation graph $graph")
        // As the library does, the destination gets the link's intent among its arguments.
        val args = match.matchDeepLink(deepLink)!!.apply { putParcelable("android-support-nav:controller:deepLinkIntent", android.content.Intent(android.content.Intent.ACTION_VIEW, deepLink)) }
        navigate(match.id, args, navOptions)
    }
    open fun navigate(directions: NavDirections, navOptions: NavOptions?) = navigate(directions.a(), directions.arguments, navOptions)

    /** Obfuscated name of navigate(directions, navOptions). */
    fun o(directions: NavDirections, navOptions: NavOptions?) = navigate(directions, navOptions)

    private fun resName(id: Int) = runCatching { context.resources.getResourceName(id) }.getOrDefault(id.toString())

    private fun findDestination(destId: Int): NavDestination? {
        val g = _graph ?: return null
        if (g.id == destId) return g
        val current = currentDestination ?: g
        val parentGraph = if (current is NavGraph) current else current.parent ?: g
        return parentGraph.findNode(destId) ?: g.findNode(destId)
    }

    /** popBackStack under the name the compiled back actions call (app.functions.SwitchFunction0 kind 19). */
    fun goBack(): Boolean = popBackStack()

    open fun popBackStack(): Boolean {
        if (backQueue.isEmpty()) return false
        val id = currentDestination!!.id
        return popBackStack(id, true)
    }

    open fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean {
        val popped = popBackStackInternal(destinationId, inclusive)
        if (popped) afterPop()
        return popped
    }

    private fun popBackStackInternal(destinationId: Int, inclusive: Boolean): Boolean {
        if (backQueue.isEmpty()) return false
        val index = backQueue.indexOfLast { it.destination.id == destinationId || it.destination.parent?.id == destinationId && false }
        if (index < 0) return false
        val stop = if (inclusive) index else index + 1
        if (stop >= backQueue.size) return false
        while (backQueue.size > stop) popEntry()
        return true
    }

    private fun afterPop() {
        val top = backQueue.lastOrNull()
        if (top != null) {
            top.maxState = Lifecycle.State.RESUMED
            showDestination?.invoke(top, true)
            dispatchChanged()
        } else {
            // An emptied back stack finishes the host activity here; the library's popBackStack
            // leaves the stack empty and finishes nothing.
            activity?.finish()
        }
    }

    private fun popEntry() {
        val entry = backQueue.last()
        val navigator = navigatorProvider.findNavigator(entry.destination.navigatorName)
        if (navigator != null) navigator.popBackStack(entry, false)
        if (backQueue.lastOrNull() == entry) removeEntry(entry)
    }

    private fun removeEntry(entry: NavBackStackEntry) {
        backQueue.remove(entry)
        entry.maxState = Lifecycle.State.DESTROYED
        entry.viewModelStore.clear()
        updateOnBackPressedCallbackEnabled()
    }

    private var pendingOptions: NavOptions? = null

    private fun pushEntry(node: NavDestination, args: Bundle, pop: Boolean) {
        val navigator = navigatorProvider.findNavigator(node.navigatorName)
        val entry = NavBackStackEntry(node, args, hostLifecycle)
        if (navigator == null && node.navigatorName == "activity") {
            // ActivityNavigator: an <activity> destination starts its activity with the arguments
            // as extras and adds no back-stack entry.
            val intent = android.content.Intent().setClassName(context, node.className ?: return).putExtras(args)
            (activity ?: context).startActivity(if (activity == null) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK) else intent)
            return
        }
        if (navigator != null) {
            @Suppress("UNCHECKED_CAST")
            (navigator as Navigator<NavDestination>).navigate(listOf(entry), pendingOptions, null)
            return
        }
        addEntry(entry)
        // The options' animations don't reach the host: showDestination gets only the entry and
        // the pop flag.
        showDestination?.invoke(entry, pop)
        dispatchChanged()
    }

    private fun addEntry(entry: NavBackStackEntry) {
        backQueue.lastOrNull()?.maxState = Lifecycle.State.CREATED
        backQueue.addLast(entry)
        entry.update()
        updateOnBackPressedCallbackEnabled()
    }

    /** A navigator's state pushed an entry. */
    internal fun pushFromNavigator(entry: NavBackStackEntry) {
        addEntry(entry)
        dispatchChanged()
    }

    /** A navigator's state popped [popUpTo] and everything above it. */
    internal fun popFromNavigator(popUpTo: NavBackStackEntry) {
        val index = backQueue.indexOf(popUpTo)
        if (index < 0) return
        while (backQueue.size > index) removeEntry(backQueue.last())
    }

    internal fun dispatchChanged() {
        val top = currentBackStackEntry ?: return
        for (l in ArrayList(listeners)) l.a(this, top.destination, top.arguments)
    }

    internal fun onHostLifecycleChanged() {
        for (e in backQueue) e.update()
    }

    open fun navigateUp(): Boolean {
        if (backQueue.size <= 1) {
            // With one entry left, this finishes the host activity and returns true; the library
            // instead returns false unless it can relaunch up a deep-link or explicit task stack.
            val a = activity ?: return false
            a.finish()
            return true
        }
        return popBackStack()
    }

    /** Obfuscated names: q is navigateUp, r popBackStack. */
    fun q(): Boolean = navigateUp()
    fun r(): Boolean = popBackStack()

    /** Navigates to the destination whose deep link matches the intent's data, once per intent (the library's handled extra). */
    open fun handleDeepLink(intent: android.content.Intent?): Boolean {
        val uri = intent?.data ?: return false
        if (_graph == null || intent.getBooleanExtra("android-support-nav:controller:deepLinkHandled", false)) return false
        if (deepLinkDestination(uri) == null) return false
        intent.putExtra("android-support-nav:controller:deepLinkHandled", true)
        // The matched destination is pushed on top of the current stack; the library's
        // handleDeepLink rebuilds the back stack from the graph's start destinations down to it.
        navigate(uri, null)
        return true
    }

    /**
     * The search is breadth-first, and the first destination with a matching link wins; the
     * library compares all matches and takes the best one.
     */
    private fun deepLinkDestination(deepLink: android.net.Uri): NavDestination? =
        generateSequence(listOf<NavDestination>(graph)) { level -> level.flatMap { d -> if (d is NavGraph) d.nodes.values else emptyList() }.takeIf { it.isNotEmpty() } }
            .flatten().firstOrNull { it.hasDeepLink(deepLink) }
    /**
     * Nothing is saved or restored, so the back stack does not survive a configuration change or
     * process death as the library's does.
     */
    open fun saveState(): Bundle? = null
    open fun restoreState(navState: Bundle?) {}

    companion object {
        /**
         * A fixed key for the view tag; the library uses its own id resource for it.
         */
        internal const val TAG_KEY = 0x7eff0020
    }

    /** The back stack as a StateFlow, as the real controller has it; here each read gives a snapshot of [backQueue]. */
    val currentBackStack: kotlinx.coroutines.flow.StateFlow<List<NavBackStackEntry>>
        get() = kotlinx.coroutines.flow.MutableStateFlow(backQueue.toList())
}

open class NavHostController(context: Context) : NavController(context) {
    fun setLifecycleOwner(owner: LifecycleOwner) {
        if (owner == o) return
        o?.lifecycle?.removeObserver(t)
        o = owner
        hostLifecycle = owner.lifecycle
        owner.lifecycle.addObserver(t)
    }

    /**
     * Does nothing: each entry keeps its own ViewModelStore, whereas the library keeps the
     * entries' stores in a ViewModel held by the given store.
     */
    fun setViewModelStore(viewModelStore: ViewModelStore) {}

    /** Back presses pop this controller's back stack while it has more than one entry. */
    fun setOnBackPressedDispatcher(dispatcher: androidx.activity.OnBackPressedDispatcher) {
        if (dispatcher == p) return
        val owner = o ?: throw IllegalStateException("You must call setLifecycleOwner() before calling setOnBackPressedDispatcher()")
        u.remove()
        p = dispatcher
        dispatcher.addCallback(owner, u)
        owner.lifecycle.removeObserver(t)
        owner.lifecycle.addObserver(t)
        updateOnBackPressedCallbackEnabled()
    }

    fun enableOnBackPressed(enabled: Boolean) {
        // Only the callback's current state is set, and v is left alone, so the next push or pop
        // recomputes the state from v and may turn it back on; the library stores the flag for
        // later updates.
        u.isEnabled = enabled && backQueue.size > 1
    }
}

object Navigation {
    @JvmStatic
    fun findNavController(view: View): NavController {
        var v: View? = view
        while (v != null) {
            (v.getTag(NavController.TAG_KEY) as NavController?)?.let { return it }
            v = v.parent as? View
        }
        throw IllegalStateException("View $view does not have a NavController set")
    }

    @JvmStatic
    fun findNavController(activity: Activity, viewId: Int): NavController =
        findNavController(activity.findViewById<View>(viewId) ?: throw IllegalArgumentException("ID does not reference a View inside this Activity " + activity))

    @JvmStatic
    fun setViewNavController(view: View, controller: NavController?) = view.setTag(NavController.TAG_KEY, controller)
}

fun View.findNavController(): NavController = Navigation.findNavController(this)
fun Activity.findNavController(viewId: Int): NavController = Navigation.findNavController(this, viewId)
