/*
 * Hosts an in-app message as a full-screen dialog whose body MessageContent composes inside a
 * ComposeView. During attach it builds a wrapped context and injects the Braze config helper. The
 * caller must set message before onCreateView, or the ComposeView stays empty and no clipboard
 * callback is set. onCreateDialog installs DialogShowListener so the message's listener hears
 * afterOpened, and onDestroyView reports afterClosed, clears the clipboard callback and drops the
 * binding. Component lookup goes through a lazily created manager guarded by double-checked
 * locking.
 */
package app.sheet

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import app.braze.BrazeEventSubscriber
import logging.AppLogger
import app.di.ProviderModule
import app.dispatch4.DispatchingThunk
import app.preferences.MultiHelper
import app.ui.util.Dimension
import app.ui.util.UiUtils
import i.z_2
import inappmessage.InAppMessageContext

/**
 * Full-screen dialog host for Braze in-app messages.
 * Uses a ComposeView to render [MessageContent] as the message body.
 * On API 32 and below a clipboard callback is registered with the Braze config helper.
 */
class InAppMessageDialogFragment : z_2(), Gf.b_2 {

    /**
     * Holds the root CoordinatorLayout and the ComposeView; it is non-null only between
     * onCreateView and onDestroyView.
     */
    var binding: MultiHelper? = null

    /** The full context (Braze in-app message, its view and listener) shown by this dialog. */
    var message: InAppMessageContext? = null

    /**
     * Assigned by injectBrazeConfigHelper during onAttach; reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var brazeConfigHelper: BrazeEventSubscriber

    // region Android lifecycle

    override fun getContext(): Context? {
        // With no base context this returns null, unless contextInjected is set, in which case the
        // wrapper is still built and returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null
        }
        ensureContext()
        return this.viewContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        F0.c_2.A(this, super.defaultViewModelProviderFactory)

    /**
     * Built once by ensureContext and reused by getContext from then on.
     */
    var viewContext: Ef.j? = null

    /**
     * Set once, on the first ensureContext, from Dimension.isGetContextFixDisabled.
     */
    var contextInjected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ensureContext and injectBrazeConfigHelper both check state first, so a second attach
        // call (either overload) does not rebuild the context or re-inject.
        ensureContext()
        injectBrazeConfigHelper()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(2, 2132083246)
    }

    /** Full-screen dialog; notifies the message listener once shown. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setBackgroundDrawableResource(2131100630)
            // -1 is MATCH_PARENT, so the window fills both width and height.
            setLayout(-1, -1)
        }
        // Kind 0 makes DialogShowListener call afterOpened on this fragment's message.
        dialog.setOnShowListener(DialogShowListener(this, 0))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(2131558813, container, false)
        // Fails fast with the missing view's resource name if the layout lacks composable_view.
        val composeView = UiUtils.findChildView(rootView, R.id.composable_view) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.composable_view)}")
        binding = MultiHelper((rootView as CoordinatorLayout), composeView)

        val msg = message
        if (msg != null) {
            if (Build.VERSION.SDK_INT <= 32) {
                val callback = DispatchingThunk(2, msg, this)
                // The handler calls a lambda that forwards to the DispatchingThunk; onDestroyView
                // clears it again.
                brazeConfigHelper.clipboardHandler.clipboardCallback = { callback() }
            }
            (binding!!.composeView as ComposeView).setContent {
                // Kind 1 makes MessageContent wrap its kind-0 content before drawing.
                MessageContent(msg, this, 1).invoke(
                    composer = this.let { androidx.compose.runtime.currentComposer },
                    changed = 0,
                )
            }
        }
        return binding!!.root as CoordinatorLayout
    }

    override fun onDestroyView() {
        // Clearing the callback first stops the shared handler from dispatching to this message
        // after its view is gone.
        brazeConfigHelper.clipboardHandler.clipboardCallback = null
        message?.let {
            AppLogger.instance.log("notifyOnAfterClose")
            // afterClosed pairs with the afterOpened that DialogShowListener sends when the dialog
            // shows.
            it.lifecycleListener.afterClosed(it.inAppMessage)
        }
        binding = null
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            Ef.j(inflater, this),
        )
    }

    // endregion

    // region Hilt injection helpers

    @Volatile
    var componentManager: Ef.f_2? = null

    /**
     * Monitor for creating componentManager; only g uses it.
     */
    val lock = Any()

    override fun g(): Any {
        // The unsynchronized check skips locking once the manager exists, and the second check
        // inside the lock stops two threads from each creating one; @Volatile makes the new
        // reference visible to other threads.
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = Ef.f_2(this)
                }
            }
        }
        return this.componentManager!!.g()
    }

    fun ensureContext() {
        if (this.viewContext == null) {
            val ctx = super.getContext()
            this.viewContext = Ef.j(ctx, this)
            this.contextInjected = Dimension.isGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Guards injection so the helper is fetched only once, although both onAttach overloads call
     * injectBrazeConfigHelper.
     */
    var injected = false

    fun injectBrazeConfigHelper() {
        if (!this.injected) {
            this.injected = true
            // The component returned by g must implement both InAppMessageDialogFragmentInjector
            // and ProviderModule, otherwise these casts throw.
            this.brazeConfigHelper =
                ((g() as InAppMessageDialogFragmentInjector) as ProviderModule).appComponent.brazeConfigHelperProvider.get() as BrazeEventSubscriber
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val ctx = this.viewContext
        app.work.K_2.r(
            ctx == null || Ef.f_2.b(ctx) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureContext()
        injectBrazeConfigHelper()
    }

    // endregion
}
