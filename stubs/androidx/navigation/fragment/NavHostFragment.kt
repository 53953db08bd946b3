// Stand-in for androidx.navigation.fragment (navigation-fragment): NavHostFragment, which owns a
// NavController, reads its graph (app:navGraph) and shows each destination's fragment in its own
// container view through its child FragmentManager (fragments kept on the back stack), handles back
// when it is the default host; Fragment.findNavController and Fragment.navArgs.
package androidx.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.M_2
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.Navigation

open class NavHostFragment : Fragment() {
    private var navHostController: NavHostController? = null
    private var graphId = 0
    private var defaultNavHost = false

    val navController: NavController
        get() = navHostController ?: throw IllegalStateException("NavController is not available before onCreate()")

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val controller = NavHostController(requireContext())
        navHostController = controller
        controller.setLifecycleOwner(this)
        setActivity(controller)
        controller.setShowDestination { entry, pop -> show(entry, pop) }
        onCreateNavHostController(controller)
        w(controller)
        if (defaultNavHost) parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!controller.popBackStack()) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        val args = arguments
        val fromArgs = args?.getInt(KEY_GRAPH_ID) ?: 0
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

    /** Puts the entry's fragment in the container; going back pops the fragment back stack instead. */
    private fun show(entry: NavBackStackEntry, pop: Boolean) {
        val fm = childFragmentManager
        if (pop) {
            val name = entryNames[entry]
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
        if (!first) tx.addToBackStack(entry.id)
        tx.setPrimaryNavigationFragment(fragment)
        previousTop?.let { entryNames[it] = entry.id }
        entryNames[entry] = entry.id
        previousTop = entry
        tx.commit()
    }

    private val entryNames = HashMap<NavBackStackEntry, String>()
    private var previousTop: NavBackStackEntry? = null

    private fun setActivity(controller: NavController) = controller.setHostActivity(requireActivity())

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
            fragment.view?.let { return Navigation.findNavController(it) }
            throw IllegalStateException("Fragment $fragment does not have a NavController set")
        }
    }
}

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
