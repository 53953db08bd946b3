package app.di

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.elvalin.magic.baseApplication.BottomSheetInitData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * The account sheet (sign-in, create account, forgotten password, pickers, web pages): a full
 * height bottom sheet hosting the navigation graph of the [BottomSheetInitData] passed under the
 * "data" argument (the other arguments become the graph's start arguments). A close button above
 * the graph and the back button dismiss it. Whoever opens it may hand it a result [listener]
 * (named resultListener, pendingDismiss, dismissListener, loginCallback or onResult by its callers).
 */
class AccountBottomSheetFragment : BottomSheetDialogFragment() {

    val initData: BottomSheetInitData by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getParcelable<BottomSheetInitData>("data")
            ?: throw IllegalStateException("AccountBottomSheetFragment needs its \"data\" argument")
    }

    /** The sheet's behaviour, set once the sheet is shown. */
    var bottomSheet: BottomSheetBehavior<View>? = null

    var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /** The opener's result listener. */
    var listener: Any? = null

    var resultListener: Any?
        get() = listener
        set(value) { listener = value }

    var pendingDismiss: Any?
        get() = listener
        set(value) { listener = value }

    var dismissListener: Any?
        get() = listener
        set(value) { listener = value }

    var loginCallback: Any?
        get() = listener
        set(value) { listener = value }

    var onResult: Any?
        get() = listener
        set(value) { listener = value }

    /** False once a screen of the sheet ends the flow itself (so the dismiss is not a user's cancel). */
    var mode: Boolean = true

    /** True until the sheet is dismissed the first time. */
    var firstDismiss: Boolean = true

    private var closeButton: View? = null
    private var navHostContainer: View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Shown full height and expanded, never stopping half-way.
        dialog.setOnShowListener {
            val behavior = dialog.behavior
            behavior.skipCollapsed = true
            behavior.isDraggable = initData.isDraggable
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            @Suppress("UNCHECKED_CAST")
            bottomSheet = behavior as BottomSheetBehavior<View>
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val close = ImageButton(context)
        close.contentDescription = "close"
        close.setOnClickListener(DismissDialogListener(this))
        root.addView(close, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val title = TextView(context)
        title.visibility = View.GONE
        root.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding = SheetBinding(title)
        val host = FragmentContainerView(context)
        host.id = View.generateViewId()
        root.addView(host, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        closeButton = close
        navHostContainer = host
        if (savedInstanceState == null) {
            val startArgs = Bundle(requireArguments())
            startArgs.remove("data")
            initData.title?.let { startArgs.putString("title", it) }
            startArgs.putString("source", initData.source)
            val navHost = NavHostFragment.create(initData.graph.destination, startArgs)
            childFragmentManager.beginTransaction().replace(host.id, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        }
        return root
    }

    /** Lays the graph out below the close button again (after a screen had it full height). */
    fun constrainNavHostBelowButton() {
        closeButton?.visibility = View.VISIBLE
        navHostContainer?.requestLayout()
    }

    override fun dismiss() {
        firstDismiss = false
        super.dismiss()
    }

    /** A web page's login listener hears, once the sheet closes, whether the user is now signed in. */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        val callback = listener as? login.LoginCallback ?: return
        val settings = (requireContext().applicationContext as com.elvalin.magic.baseApplication.BaseApplication).userDataStoreRepository
        kotlinx.coroutines.MainScope().launch { callback.onLoginFinished(settings.getBooleanSetting("CT_LOGIN")) }
    }

    /** Lays the graph out over the whole sheet, the close button hidden (a screen of the sheet asks). */
    fun constrainNavHostToParent() {
        closeButton?.visibility = View.GONE
        navHostContainer?.requestLayout()
    }

    /** The sheet's views a hosted screen sets: the title above the graph (hidden while empty). */
    class SheetBinding(val titleView: TextView)

    /** Set by onCreateView. */
    var binding: SheetBinding? = null
}
