/*
 * Shows a static error screen. It inflates the error layout, wraps the root coordinator and the
 * included toolbar in a binding, and hands the toolbar and its collapsing holder to the host
 * activity when that activity is a MagicBaseActivity. Under any other host the toolbar stays as
 * inflated. The screen reports a fixed name and category.
 */
package com.elvalin.magic.view.me.zalnoro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.di.BaseScreenFragment
import app.mothership.data.FeedRepository
import app.include.IncludedLayoutBinding as ToolbarBinding
import app.ui.util.UiUtils
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.google.android.material.appbar.CollapsingToolbarLayout

class ErrorFragment : BaseScreenFragment() {

    private lateinit var binding: FeedRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_error, container, false)
        val toolbarView = UiUtils.findChildViewById<View>(view, 2131363062)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363062))
        // The cast expects the layout's root to be a CoordinatorLayout; any other root throws
        // ClassCastException.
        binding = FeedRepository(view as CoordinatorLayout, ToolbarBinding.bind(toolbarView))
        (activity as? MagicBaseActivity)?.setupToolbar(
            (binding.secondary as ToolbarBinding).zToolbar as Toolbar,
            (binding.secondary as ToolbarBinding).secondaryHolder as CollapsingToolbarLayout
        )
        return binding.primary as CoordinatorLayout
    }

    override val screenName: String
        get() = "error"
    override val screenCategory: String?
        get() = "beauty profile"

}
