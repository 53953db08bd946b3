/*
 * Shows the notification management screen. onCreateView inflates the layout, checks its required
 * views, and wraps the root and the included toolbar in a ManageNotificationBinding. When the host
 * is a MagicBaseActivity, it hands that toolbar to the activity. The binding lives only between
 * onCreateView and onDestroyView.
 */
package com.elvalin.magic.view.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.include.IncludedLayoutBinding
import app.files.FileStore as ManageNotificationBinding
import app.di.BaseScreenFragment
import app.ui.util.UiUtils

class ManageNotificationFragment : BaseScreenFragment() {
    var binding: ManageNotificationBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false, because the returned root is added to the container
        // by the fragment machinery.
        val view = inflater.inflate(
            R.layout.manage_notification_fragment_merged,
            container,
            false
        )
        // The title view is only checked for presence, not kept; a missing ID throws
        // NullPointerException during inflation.
        if (UiUtils.findChildViewById(view, R.id.titleTextView) as TextView? == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.titleTextView)
            )
        }
        val toolbarView = UiUtils.findChildViewById(view, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.toolbar)
            )
        val toolbarInclude = IncludedLayoutBinding.bind(toolbarView)
        // The cast needs the layout root to be a CoordinatorLayout; any other root type throws
        // ClassCastException.
        binding = ManageNotificationBinding(3, view as CoordinatorLayout, toolbarInclude)

        val activity = getActivity()
        if (activity is MagicBaseActivity) {
            activity.setupToolbar(
                (binding!!.toolbarInclude as IncludedLayoutBinding).tertiaryHolder as Toolbar,
                (binding!!.toolbarInclude as IncludedLayoutBinding).secondaryHolder as CollapsingToolbarLayout
            )
        }

        return binding!!.root as CoordinatorLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy, and any binding!! after
        // this throws.
        binding = null
    }

    override val screenName: String
        get() = "manage_notifications"

    override val screenCategory: String
        get() = "account"
}
