/*
 * Shows a loading screen while the activity-scoped ShopViewModelBase fetches into a state flow,
 * then routes by the result. The flow starts as Loading, fetchAndEmit runs in the view model's
 * scope, and a SwitchCallback observes the flow as LiveData and acts on each state.
 */
package com.elvalin.magic.view.me.zalnoro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.zalnoro.loading.ZalnoRoLoadingFragmentArgs
import app.di.BaseScreenFragment
import app.prefs.sync.Loading
import app.profile.ShopViewModelBase
import app.support.MultiRoleHelper
import app.include.IncludedLayoutBinding as ToolbarBinding
import app.ui.util.UiUtils
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ZalnoRoLoadingFragment : BaseScreenFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: MultiRoleHelper

    /**
     * Navigation arguments, read lazily on first access.
     */
    val loadingViewModel by navArgs<ZalnoRoLoadingFragmentArgs>()

    private val loginViewModel by activityViewModels<ShopViewModelBase>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_loading, container, false)
        // A missing progress bar or toolbar stops creation with an exception that names the
        // resource.
        val progressBar = UiUtils.findChildViewById(view, 2131362871) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362871))
        val toolbarView = UiUtils.findChildViewById<View>(view, 2131363062)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363062))
        binding = MultiRoleHelper(view as CoordinatorLayout, progressBar, ToolbarBinding.bind(toolbarView), 5)
        (activity as? MagicBaseActivity)?.setupToolbar(
            (binding.tertiary as ToolbarBinding).zToolbar as Toolbar,
            (binding.tertiary as ToolbarBinding).secondaryHolder as CollapsingToolbarLayout
        )
        val viewModel = loginViewModel
        // Starts in the loading state; the view model emits the result into it.
        val profileState = MutableStateFlow<Any>(Loading<Any?>(null))
        // The launch is tied to the view model, not the view, so each new view starts another
        // fetch into a new flow while earlier fetches may still be running.
        viewModel.viewModelScope.launch {
            viewModel.fetchAndEmit(profileState)
        }
        // Observing with viewLifecycleOwner drops emissions that arrive after the view is
        // destroyed.
        // The loaded look routes to its result (SwitchCallback kind 5: the favourite-look start or
        // result, the skin-type result, or the error page).
        val route = app.callbacks.SwitchCallback(5, this, kotlin.jvm.internal.Ref.ObjectRef<androidx.navigation.NavOptions?>())
        // Each state, including the initial Loading, is passed to route.
        profileState.asLiveData().observe(viewLifecycleOwner) { state -> route(state) }
        return binding.primary as CoordinatorLayout
    }

    /**
     * Reports the same category as ErrorFragment but its own screen name.
     */
    override val screenName: String
        get() = "beauty_profile"
    override val screenCategory: String?
        get() = "beauty profile"

}
