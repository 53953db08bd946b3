/*
 * Shows a product listing for the slug in the fragment arguments, in a coordinator layout that
 * holds a Compose view and a collapsing toolbar. Both onAttach overloads wrap the host context and
 * inject analytics, the mmp integration, network connectivity and a main dispatcher, at most once.
 * createView then builds the view bindings, points product-card clicks at a presenter whose
 * tracking carries the slug, and hands the toolbar to a MagicBaseActivity host. Each onStart asks
 * the view model to load the listing for the slug, and each view lifecycle gets one observer.
 */
package com.elvalin.magic.shop.presentation.view.productlisting

import N3.a_2
import N3.i_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di.ProviderModule
import app.handlers.CaptureDispatcher
import host.MagicComponentHost as ComponentHolderWrapper
import app.deeplink3.AppHelpers
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.shop.data.Source
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.contextfix.GetContextFix as ContextFlags
import app.coroutines.DispatcherHolder
import settings.MultiDelegate
import app.hilt.ComponentManager as ContextLookup
import app.hilt.HiltContextWrapper
import app.injection.DependencyCheck as DispatcherModule
import app.shop.listing.PLPStandardFactory
import app.shop.listing.PLPStandardFragmentArgs
import app.shop.listing.ProductListingBaseFragment
import logging.AppLogger
import app.account.MenuCallbackLambda
import app.navigation2.NavigationHelper
import app.preferences.DatafileRequest
import app.eldania.TaggedThunk as ArgumentsProducer
import app.shop.search.ShopPresenter
import app.account2.DecisionCoordinator
import app.ui.util.UiUtils
import app.work.FragmentAccess

class PLPStandardFragment(factoryProducer: (() -> ViewModelProvider.Factory)? = null) :
    ProductListingBaseFragment(factoryProducer) {

    /**
     * Created on first need by initializeComponentContext and then reused; getContext hands out
     * this wrapper instead of the raw host context.
     */
    var componentContext: HiltContextWrapper? = null
    /**
     * Read from ContextFlags for the host context; when true, getContext builds and returns the
     * wrapper even while the fragment has no host context.
     */
    var disableGetContextFix = false
    /**
     * Toolbar binding made from the view with id 2131363065; set in createView and cleared in
     * onDestroyView.
     */
    var layoutBinding: DecisionCoordinator? = null
    /**
     * Holds the root CoordinatorLayout and the ComposeView; createView must set it before anything
     * reads it.
     */
    lateinit var binding: DatafileRequest
    /**
     * Guard that lets injectDependencies run its body at most once, since both onAttach overloads
     * call it.
     */
    var injected = false
    /**
     * Navigation arguments; args.slug picks the listing to load and tags the tracking source.
     */
    val args: PLPStandardFragmentArgs by i_2(PLPStandardFragmentArgs::class, ArgumentsProducer(9, this) as () -> Bundle)
    val deferredState = lazy(PLPStandardFactory(this, 0))
    val multiDelegate = MultiDelegate(this)
    /**
     * The view lifecycle owner that already has an observer on the listing; onStart compares it by
     * identity.
     */
    private var observedViewOwner: LifecycleOwner? = null

    // A chip of the category menu that becomes checked opens that category's listing.
    val toggleItemClickListener = category.ToggleListener { item, checked ->
        if (checked) app.navigation.href.HrefRouter.LISTING_ROUTER.navigateToHref(getNavController(), item.href, item.title)
    }

    // Member injection from the generated component, done once per instance
    override fun injectDependencies() {
        if (!injected) {
            injected = true
            val appComponent = (generatedComponent() as ProviderModule).appComponent
            analyticsProvider = appComponent.analyticsProviderProvider.get()
            mmpIntegration = appComponent.mmpIntegrationProvider.get()
            networkConnectivity = appComponent.networkConnectivityProvider.get() as app.network.NetworkConnectivity?
            DispatcherModule.verify()
            // The main dispatcher must pass requireNonNullProvision before it is stored as
            // defaultDispatcher.
            val dispatcher = DispatcherHolder.main
            AppHelpers.requireNonNullProvision(dispatcher)
            defaultDispatcher = dispatcher
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558833, container, false)
        // missingId holds the id being checked, so the exception below names the first absent
        // view: 2131362343 if the ComposeView is missing, 2131363065 if only the toolbar root is.
        var missingId = 2131362343
        val composeView = UiUtils.findChild(view, 2131362343) as ComposeView?
        if (composeView != null) {
            // The inflated root must be a CoordinatorLayout, because this cast runs once the
            // ComposeView is found.
            val layout = view as CoordinatorLayout
            val toolbarRoot = UiUtils.findChild(view, 2131363065)
            if (toolbarRoot != null) {
                val toolbarBinding = DecisionCoordinator.bind(toolbarRoot)
                val viewBinding = DatafileRequest()
                viewBinding.root = layout
                viewBinding.composeView = composeView
                this.binding = viewBinding
                layoutBinding = toolbarBinding
                // The presenter handles product-card clicks, and its tracking runs in this
                // fragment's lifecycleScope under Source(slug, "plp"). mmpIntegration!! relies on
                // injectDependencies having run in onAttach.
                val presenter = ShopPresenter.createProductCardPresenter(shopPresenter)
                presenter.tracking = ComponentHolderWrapper(
                    analyticsProvider as app.analytics.AnalyticsProvider,
                    mmpIntegration!!,
                    lifecycleScope,
                    source = Source(args.slug, "plp")
                )
                productCardClickListener = presenter

                val activity = activity
                // Only a MagicBaseActivity host gets the toolbar: the quaternary view is cast to
                // Toolbar and the secondary one to CollapsingToolbarLayout, the title is blanked,
                // and dataLoader gets a callback built from this fragment.
                if (activity is MagicBaseActivity) {
                    val toolbar = layoutBinding!!.quaternary as Toolbar
                    activity.setupToolbar(toolbar, layoutBinding!!.secondary as CollapsingToolbarLayout)
                    activity.setTitle("")
                    activity.dataLoader = MenuCallbackLambda(this, 15)
                }
                // Without this, onOptionsItemSelected would not receive the settings item.
                setHasOptionsMenu(true)

                return binding.root as CoordinatorLayout
            }
            missingId = 2131363065
        }
        // Reached when either required view is absent; getResourceName turns missingId into the
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Builds the wrapper from the host context and reads the flag from that same context; while
     * componentContext is set, later calls do nothing.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = HiltContextWrapper(context, this)
            disableGetContextFix = ContextFlags.isDisabled(super.getContext())
        }
    }

    /**
     * Returns null only while detached with the flag unset. Otherwise it returns the wrapper and
     * creates it if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Both steps are idempotent, so the Activity overload below can repeat them with no further
     * effect.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        injectDependencies()
    }

    /**
     * Only layoutBinding is released here; binding keeps its value until the next createView
     * assigns a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        layoutBinding = null
    }

    /**
     * Views inflated for this fragment get a context wrapping the inflater and this fragment,
     * instead of the plain host context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    /**
     * Returns true to mark the settings item as consumed; any other id falls through to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AppLogger.tree.debug("onOptionsItemSelected ${item.itemId}")
        return when (item.itemId) {
            R.id.settings -> {
                NavigationHelper.navigateSafely(getNavController(), a_2(R.id.nav_phone_settings), null)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // The load is requested again on every start, even when the observer below already exists.
        val collection = viewModel.loadMasterClass(args.slug)
        val viewLifecycleOwner = viewLifecycleOwner
        // A later start of the same view reloads into the observer already there.
        if (observedViewOwner === viewLifecycleOwner) return
        observedViewOwner = viewLifecycleOwner
        val callback = CaptureDispatcher(26, this)
        // A recreated view brings a new viewLifecycleOwner, which fails the identity check above
        // and gets its own observer.
        collection.observe(viewLifecycleOwner, Observer { callback(it) })
    }

    /**
     * This overload also checks that an existing wrapper belongs to this same activity, so
     * re-attaching the fragment to a different activity fails the state check.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        app.work.StateChecks.checkState(
            componentContext == null || ContextLookup.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        injectDependencies()
    }
}
