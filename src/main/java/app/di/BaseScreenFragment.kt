package app.di

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.mmp.MmpIntegration
import app.network.NetworkConnectivity
import com.elvalin.utils.search.QuerySuggestions
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base of the app's screens (Hilt-style): the fragment's component is made from its activity's
 * component the first time it is asked for ([generatedComponent], also [g]); members are injected
 * once on attach through [injectDependencies], which the generated-style bases override. A screen
 * names itself for analytics with [screenName], [screenCategory] and [screenPrefix], and tells its
 * activity it is ready to show through [notifyActivityScreenReady] when it resumes.
 */
abstract class BaseScreenFragment : Fragment(), GeneratedComponentManager<Any> {
    private var fragmentComponent: Any? = null
    private var injectedBase = false

    /** The analytics provider (app.analytics.AnalyticsProvider) injected into every screen. */
    @JvmField var analyticsProvider: Any? = null

    @JvmField var mmpIntegration: MmpIntegration? = null

    @JvmField var defaultDispatcher: CoroutineDispatcher? = null

    /** The network state the screen reads; the injectors name it dataProvider or networkConnectivity. */
    @JvmField var dataProvider: NetworkConnectivity? = null

    var networkConnectivity: NetworkConnectivity?
        get() = dataProvider
        set(value) { dataProvider = value }

    /** Whether the screen fits the activity's system bars to itself when it resumes. */
    @JvmField var trackScreenView: Boolean = true

    /** Whether [configureToolbar] runs when the view is created. */
    @JvmField var configuresToolbar: Boolean = false

    /** The search suggestions the screen shows (search screens fill it from each result). */
    val suggestions: MutableList<Any?> = ArrayList()

    open val screenName: String? get() = null

    open val screenCategory: String? get() = null

    open val screenPrefix: String? get() = null

    override fun generatedComponent(): Any {
        fragmentComponent?.let { return it }
        val host = host as? GeneratedComponentManager<*>
            ?: throw IllegalStateException("Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + host?.javaClass)
        val created = (host.generatedComponent() as FragmentComponentFactory).fragmentComponent(this)
        fragmentComponent = created
        return created
    }

    fun g(): Any = generatedComponent()

    /** View models come from the fragment's component (the ones it builds) or the default factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (generatedComponent() as ViewModelFactoryOwner).viewModelFactory(super.defaultViewModelProviderFactory)

    /** Fills the members every screen has from its component; runs once. */
    open fun injectDependencies() {
        if (injectedBase) return
        injectedBase = true
        (generatedComponent() as? ScreenMembersInjector)?.injectScreen(this)
    }

    /**
     * The context a screen hands out: its host's, wrapped once with the screen (Hilt's fragment
     * context, app.hilt.HiltContextWrapper, which the screens cast it to); null while detached.
     */
    private var hiltContext: app.hilt.HiltContextWrapper? = null

    override fun getContext(): Context? {
        val base = super.getContext() ?: return null
        return hiltContext?.takeIf { it.baseContext === base } ?: app.hilt.HiltContextWrapper(base, this).also { hiltContext = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        injectDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (configuresToolbar) configureToolbar()
    }

    /** Sets up the activity's toolbar for this screen; screens with their own toolbar override it. */
    open fun configureToolbar() {}

    override fun onResume() {
        super.onResume()
        if (trackScreenView) notifyActivityScreenReady()
    }

    /** Lets the hosting activity fit its system bars to this screen. */
    open fun notifyActivityScreenReady() {
        val activity = activity as? BaseActivity ?: return
        val views = activity.systemUiViews() ?: return
        views.statusBar.requestApplyInsets()
    }

    /** Records that [page] answered "not found" (404) as an interaction event of this screen. */
    fun trackFourOhFourInvoked(page: String) {
        val provider = analyticsProvider as? app.analytics.AnalyticsProvider ?: return
        provider.tracker.trackInteraction("404", clazz = page, lifecycleOwner = this)
    }

    /** The network state under the name the web screens read it by (made from the context when not injected). */
    val connectivityMonitor: NetworkConnectivity
        get() = dataProvider ?: NetworkConnectivity(requireContext()).also { dataProvider = it }

    /** Whether the screen shows the activity's toolbar (screens with their own header clear it). */
    @JvmField var hasToolbar: Boolean = true

    /** Whether the activity's toolbar shows a back button on this screen. */
    @JvmField var hasBackButton: Boolean = true
}
