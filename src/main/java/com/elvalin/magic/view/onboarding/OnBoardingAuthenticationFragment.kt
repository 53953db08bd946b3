/*
 * Shows the authentication step of onboarding. It inflates a layout holding an app bar, a
 * collapsing toolbar, a nested navigation host and a toolbar. The toolbar becomes the host
 * activity's action bar, with its title and Up arrow driven by the nested NavController, and it
 * gets a close menu item. While the view exists, an observer coroutine runs in the view's
 * lifecycle scope. Closing marks onboarding COMPLETE, starts MagicBaseActivity and finishes the
 * onboarding activity.
 */
package com.elvalin.magic.view.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import com.elvalin.magic.databinding.FragmentOnboardingAuthenticationBinding as AuthenticationBinding
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import extensions.applyInsetsPadding
import kotlinx.coroutines.launch
import logging.AppLogger
import app.onboarding.OnBoardingStep
import app.onboarding.video.AuthenticationObserverCoroutine
import app.onboarding.video.BaseOnBoardingAuthFragment
import ri.x_2
import webview.WebViewModel

class OnBoardingAuthenticationFragment : BaseOnBoardingAuthFragment() {

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for WebViewModel
     * this way gets the same instance.
     */
    val viewModel by activityViewModels<WebViewModel>()

    /**
     * Holds a value only after onCreateView has found every required view, and is cleared again in
     * onDestroyView.
     */
    private var binding: AuthenticationBinding? = null

    private var job: x_2? = null

    /**
     * Assigned in onCreateView from the nested NavHostFragment; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    override fun onActivityAttached(activity: OnBoardingActivity) {}

    /**
     * The step is set to COMPLETE before anything else. If the fragment has no host activity, the
     * step is still saved, but no activity is started or finished.
     */
    override fun closeOnboarding() {
        AppLogger.log("close")
        setOnBoardingState(OnBoardingStep.COMPLETE)
        onBoardingActivity?.let {
            it.startActivity(Intent(it, MagicBaseActivity::class.java))
            it.finish()
        }
    }

    /**
     * Called only because onCreateView calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.authentication_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true consumes the tap, so super is not consulted for the close item.
            R.id.toolbar_close -> {
                closeOnboarding()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Required children are checked one at a time, and missingId always names the child being
        // checked. The throw at the end reports the first absent child: if the app bar is found
        // but the collapsing toolbar is not, missingId still holds 2131362234 when the checks
        // stop.
        val view = inflater.inflate(2131558821, container, false)
        var missingId = 2131362019
        if (ViewBindings.findChildViewById<AppBarLayout>(view, 2131362019) != null) {
            missingId = 2131362234
            if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, 2131362234) != null) {
                missingId = R.id.nav_host_fragment
                if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment) != null) {
                    // For the toolbar, missingId is set only after the lookup returns null.
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131363176)
                    if (toolbar != null) {
                        binding = AuthenticationBinding(view as CoordinatorLayout, toolbar)
                        // The cast throws if no NavHostFragment is registered under
                        // nav_host_fragment in childFragmentManager.
                        val navHostFragment =
                                childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                        navController = navHostFragment.navController

                        // With no host activity, the action bar setup is skipped, but the view is
                        // still returned.
                        onBoardingActivity?.let { hostActivity ->
                            hostActivity.setSupportActionBar(binding!!.zToolbar as Toolbar)
                            val navGraph = navController.graph
                            // Built from the whole graph, so only the graph's start destination
                            // counts as top level and gets no Up arrow.
                            val appBarConfiguration = AppBarConfiguration.Builder(navGraph).build()
                            NavigationUI.setupActionBarWithNavController(
                                hostActivity,
                                navController,
                                appBarConfiguration
                            )
                            (binding!!.zToolbar as Toolbar).applyInsetsPadding(false, true)
                        }

                        // Without this call, onCreateOptionsMenu is never invoked and the close
                        // item does not appear.
                        setHasOptionsMenu(true)

                        // Runs in the view's lifecycleScope, so it is cancelled when the
                        // view is destroyed. Each new view launches a fresh one.
                        viewLifecycleOwner.lifecycleScope.launch { AuthenticationObserverCoroutine(this@OnBoardingAuthenticationFragment).observe() }

                        return binding!!.root as CoordinatorLayout
                    }
                    missingId = 2131363176
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The action bar is detached before super runs, so the activity no longer refers to a toolbar
     * from a destroyed view. The binding is cleared last.
     */
    override fun onDestroyView() {
        onBoardingActivity?.setSupportActionBar(null)
        super.onDestroyView()
        binding = null
    }

}
