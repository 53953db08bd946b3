// Stand-in for androidx.navigation.fragment (navigation-fragment): NavHostFragment owns a
// NavController, reads its graph (app:navGraph, or create()'s arguments) and shows each fragment
// destination in its own container view through its child FragmentManager, keeping the earlier
// fragments on the fragment back stack; back presses pop the controller. Obfuscated members: v is
// the controller, w the hook onCreateNavHostController. Also Fragment.findNavController and navArgs.
package androidx.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.M_2
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.Navigation

/**
 * Hosts a NavHostController whose graph comes from the navGraph attribute or from create()'s
 * arguments. Each fragment destination is shown by replacing the container's fragment through the
 * child FragmentManager, and later ones go on the fragment back stack so that a pop returns to the
 * earlier one.
 */
open class NavHostFragment : Fragment() {
    private var navHostController: NavHostController? = null
    private var graphId = 0
    private var defaultNavHost = false
    private val coveringTransaction = HashMap<String, String>()
    private var previousTop: NavBackStackEntry? = null

    @get:JvmName("navControllerValue")
    val navController: NavController
        get() = navHostController ?: throw IllegalStateException("NavController is not available before onCreate()")

    /** The same controller, for callers that name the getter. */
    fun getNavController(): NavController = navController

    /** Obfuscated name of the controller getter (null before onCreate). */
    fun v(): NavController? = navHostController

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        for (i in 0 until attrs.attributeCount) {
            when (attrs.getAttributeName(i)) {
                "navGraph" -> graphId = attrs.getAttributeResourceValue(i, 0).takeIf { it != 0 }
                    ?: attrs.getAttributeValue(i)?.removePrefix("@")?.let { v ->
                        v.toIntOrNull() ?: context.resources.getIdentifier(v.substringAfter("/"), "navigation", context.packageName)
                    } ?: 0
                "defaultNavHost" -> defaultNavHost = attrs.getAttributeBooleanValue(i, false)
            }
        }
    }

    /**
     * Unlike the library, the controller's saved state is never restored from savedInstanceState,
     * and the graph is set afresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val controller = NavHostController(requireContext())
        navHostController = controller
        controller.setLifecycleOwner(this)
        controller.setHostActivity(requireActivity())
        controller.setShowDestination { entry, pop -> show(entry, pop) }
        controller.setOnBackPressedDispatcher(requireActivity().onBackPressedDispatcher)
        onCreateNavHostController(controller)
        w(controller)
        if (defaultNavHost) parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
        val args = arguments
        val fromArgs = args?.getInt(KEY_GRAPH_ID) ?: 0
        // Here the arguments win over the navGraph attribute, whereas the library reads them only
        // when no attribute was inflated.
        if (fromArgs != 0) graphId = fromArgs
        if (graphId != 0) controller.setGraph(graphId, args?.getBundle(KEY_START_DESTINATION_ARGS))
    }

    protected open fun onCreateNavHostController(navHostController: NavHostController) {}

    /** Obfuscated name of onCreateNavHostController. */
    open fun w(navHostController: NavController) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val containerView = FragmentContainerView(inflater.context)
        containerView.id = containerId
        return containerView
    }

    private val containerId: Int
        get() = if (id != 0 && id != View.NO_ID) id else CONTAINER_ID

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Navigation.setViewNavController(view, navController)
        (view.parent as? View)?.let { if (it.id == view.id) Navigation.setViewNavController(it, navController) }
    }

    /** Puts the entry's fragment in the container; going back pops the fragment back stack to it. */
    private fun show(entry: NavBackStackEntry, pop: Boolean) {
        val fm = childFragmentManager
        if (pop) {
            val name = coveringTransaction[entry.id]
            if (name != null && fm.backStackEntryCount > 0) {
                fm.popBackStack(name, M_2.POP_BACK_STACK_INCLUSIVE)
                previousTop = entry
                return
            }
        }
        val className = entry.destination.className ?: return
        val name = if (className.startsWith(".")) requireContext().packageName + className else className
        val fragment = fm.fragmentFactory.instantiate(requireContext().classLoader, name)
        fragment.arguments = entry.arguments
        val tx = fm.beginTransaction().setReorderingAllowed(true).replace(containerId, fragment)
        val first = fm.fragments.isEmpty() && fm.backStackEntryCount == 0
        if (!first) {
            tx.addToBackStack(entry.id)
            previousTop?.let { coveringTransaction[it.id] = entry.id }
        }
        tx.setPrimaryNavigationFragment(fragment)
        previousTop = entry
        tx.commit()
    }

    companion object {
        private const val KEY_GRAPH_ID = "android-support-nav:fragment:graphId"
        private const val KEY_START_DESTINATION_ARGS = "android-support-nav:fragment:startDestinationArgs"
        private const val CONTAINER_ID = 0x7eff0030

        @JvmStatic
        @JvmOverloads
        fun create(graphResId: Int, startDestinationArgs: Bundle? = null): NavHostFragment = NavHostFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_GRAPH_ID, graphResId)
                if (startDestinationArgs != null) putBundle(KEY_START_DESTINATION_ARGS, startDestinationArgs)
            }
        }

        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var f: Fragment? = fragment
            while (f != null) {
                if (f is NavHostFragment) return f.navController
                val primary = f.parentFragmentManager.primaryNavigationFragment
                if (primary is NavHostFragment) return primary.navController
                f = f.parentFragment
            }
            // Unlike the library, a DialogFragment's dialog window view is not searched before
            // this throws.
            fragment.view?.let { return Navigation.findNavController(it) }
            throw IllegalStateException("Fragment $fragment does not have a NavController set")
        }
    }
}

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
