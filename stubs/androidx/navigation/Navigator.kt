// Stand-in for androidx.navigation's Navigator, NavigatorState, NavigatorProvider and
// NavViewModelStoreProvider: a custom navigator registered with a NavController builds the
// destinations of its XML tag and takes the entries navigated to them; its state pushes and pops
// them on the controller's back stack. Obfuscated member: NavigatorProvider.a is addNavigator.
package androidx.navigation

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Base for navigators that build their destinations, push the entries navigated to them onto a
 * NavigatorState, and pop them through popBackStack. A NavigatorProvider attaches each navigator
 * to a state for its NavController.
 */
abstract class Navigator<D : NavDestination> : navigation.Navigator() {
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS)
    annotation class Name(val value: String)

    interface Extras

    private var _state: NavigatorState? = null

    protected val state: NavigatorState
        get() = _state ?: throw IllegalStateException("You cannot access the Navigator's state until the Navigator is attached")

    var isAttached: Boolean = false
        private set

    open fun onAttach(state: NavigatorState) {
        _state = state
        isAttached = true
    }

    abstract fun createDestination(): D

    @Suppress("UNCHECKED_CAST")
    open fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        for (entry in entries) {
            val destination = entry.destination as? D ?: continue
            val navigated = navigate(destination, entry.arguments, navOptions, navigatorExtras) ?: continue
            if (navigated == destination) state.push(entry)
            else state.push(state.createBackStackEntry(navigated, navigated.addInDefaultArgs(entry.arguments)))
        }
    }

    open fun navigate(destination: D, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination? = destination

    open fun onLaunchSingleTop(backStackEntry: NavBackStackEntry) {}

    /** Pops [popUpTo] and everything above it, asking popBackStack() for each entry first. */
    open fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        val backStack = state.backStack.value
        require(backStack.contains(popUpTo)) { "popBackStack was called with $popUpTo which does not exist in back stack $backStack" }
        var popped: NavBackStackEntry? = null
        for (entry in backStack.asReversed()) {
            if (!popBackStack()) break
            popped = entry
            if (entry == popUpTo) break
        }
        if (popped != null) state.pop(popped, savedState)
    }

    @Deprecated("use popBackStack(popUpTo, savedState)")
    open fun popBackStack(): Boolean = true

    open fun onSaveState(): Bundle? = null

    open fun onRestoreState(savedState: Bundle) {}
}

/** A navigator's view of the controller's back stack: the entries of its own destinations. */
open class NavigatorState internal constructor(private val controller: NavController) {
    private val _backStack = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    val backStack: StateFlow<List<NavBackStackEntry>> = _backStack.asStateFlow()

    open fun push(backStackEntry: NavBackStackEntry) {
        _backStack.value = _backStack.value + backStackEntry
        controller.pushFromNavigator(backStackEntry)
    }

    open fun createBackStackEntry(destination: NavDestination, arguments: Bundle?): NavBackStackEntry =
        NavBackStackEntry(destination, arguments, controller.hostLifecycle)

    open fun pop(popUpTo: NavBackStackEntry, saveState: Boolean) {
        val list = _backStack.value
        val index = list.indexOf(popUpTo)
        if (index >= 0) _backStack.value = list.subList(0, index).toList()
        controller.popFromNavigator(popUpTo)
    }

    /**
     * This pops at once. The library instead keeps the entries in its transitions-in-progress list
     * until each transition is marked complete.
     */
    open fun popWithTransition(popUpTo: NavBackStackEntry, saveState: Boolean) = pop(popUpTo, saveState)
}

open class NavigatorProvider internal constructor(private val controller: NavController?) {
    constructor() : this(null)

    private val navigators = LinkedHashMap<String, Navigator<out NavDestination>>()

    /**
     * Here the navigator is attached as soon as it is added, if a controller was given. No check
     * is made on the name or on an already attached navigator it replaces, both of which the
     * library rejects.
     */
    fun addNavigator(navigator: Navigator<out NavDestination>): Navigator<out NavDestination>? {
        val previous = navigators.put(navigator.navigatorName, navigator)
        if (controller != null && !navigator.isAttached) navigator.onAttach(NavigatorState(controller))
        return previous
    }

    fun addNavigator(name: String, navigator: Navigator<out NavDestination>): Navigator<out NavDestination>? {
        val previous = navigators.put(name, navigator)
        if (controller != null && !navigator.isAttached) navigator.onAttach(NavigatorState(controller))
        return previous
    }

    /** Obfuscated name of addNavigator. */
    fun a(navigator: Navigator<out NavDestination>) = addNavigator(navigator)

    @Suppress("UNCHECKED_CAST")
    fun <T : Navigator<*>> getNavigator(navigatorClass: Class<T>): T {
        val name = navigatorClass.getAnnotation(Navigator.Name::class.java)?.value
            ?: throw IllegalArgumentException("No @Navigator.Name annotation found for ${navigatorClass.simpleName}")
        return getNavigator(name)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Navigator<*>> getNavigator(name: String): T =
        navigators[name] as T? ?: throw IllegalStateException("Could not find Navigator with name \"$name\". You must call NavController.setGraph() before calling getNavigator()")

    internal fun findNavigator(name: String): Navigator<out NavDestination>? = navigators[name]

    val navigatorsMap: Map<String, Navigator<out NavDestination>> get() = navigators
}

fun interface NavViewModelStoreProvider {
    fun getViewModelStore(backStackEntryId: String): ViewModelStore
}
