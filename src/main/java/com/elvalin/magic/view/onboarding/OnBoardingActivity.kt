/*
 * Entry activity for onboarding that chooses the first screen once it starts. onCreate sets up the
 * binding and system UI with the navigation bar hidden, then launches a coroutine in the
 * activity's lifecycle scope that reads the first pending destination from AuthViewModel. If one
 * exists, it navigates there and clears the graph from the back stack; otherwise it follows login
 * state, sending logged-in users to the home destination and others to the not-logged card. Hosted
 * fragments adjust shared chrome through setSystemUiVisible and toolbarManager.
 */
package com.elvalin.magic.view.onboarding

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import app.auth2.AuthViewModel
import app.di.BaseActivity
import app.onboarding.video.OnBoardingActivityViewModelSource
import app.systemui.SystemUiManager
import com.elvalin.magic.R
import com.elvalin.magic.databinding.ActivityOnboardingBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ui.insets.SystemUiViews

class OnBoardingActivity : BaseActivity() {
    /**
     * Public and nullable; set in onCreate and cleared in onDestroy, while getSystemUiViews
     * dereferences it with !!.
     */
    var binding: ActivityOnboardingBinding?  = null
    val viewModel: AuthViewModel by viewModels()
    private var injected = false

    /**
     * Assigned in onCreate before the navigation coroutine is launched, so that coroutine always
     * sees it initialised.
     */
    lateinit var navController: NavController

    init {
        addOnContextAvailableListener(object : OnContextAvailableListener {
            override fun onContextAvailable(context: Context) {
                inject()
            }
        })
    }

    override fun getSystemUiViews(): SystemUiViews =
        SystemUiViews(
            statusBar = binding!!.systemStatusBarBackground,
            navigationView = binding!!.systemNavBarBackground,
            null,
        )

    /**
     * Hides or shows the navigation bars through the manager's insets controller and, to match,
     * the view drawn behind the bar; the status bar is not touched.
     */
    fun setSystemUiVisible(visible: Boolean) {
        val manager = systemUiManager
        val controller = manager.insetsController
        if (visible) {
            controller.show(WindowInsetsCompat.Type.navigationBars())
        } else {
            controller.hide(WindowInsetsCompat.Type.navigationBars())
        }
        manager.activity.getSystemUiViews()?.navigationView?.visibility = if (visible) View.VISIBLE else View.GONE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityOnboardingBinding.inflate(layoutInflater)
        this.binding = binding
        systemUiManager = SystemUiManager(this, binding.root)
        systemUiManager.setSystemUi(false, false, null, null, null)
        setContentView(this.binding!!.root)
        // The screen starts with the navigation bar hidden; LoginOnBoardingFragment shows it
        // again.
        setSystemUiVisible(false)

        val navHost = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        navController = navHost.navController

        lifecycleScope.launch {
            // first() takes only the current value, so a pending destination published later is
            // not handled here; null means there is none.
            val pairDest = viewModel.getPendingDestinationFlow().first()

            if (pairDest == null) {
                // If there's no pending destination, check if user is logged in
                viewModel.isLoggedIn().collectLatest {
                    if (it) {
                        // User is logged in, navigate to HomeFragment
                        val id = viewModel.homeFragment
                        navController!!.navigate(
                            id,
                            null,
                            navOptions {
                                // Popping navigation_root inclusively clears everything beneath
                                // home, so back leaves the app rather than returning to
                                // onboarding.
                                popUpTo(R.id.navigation_root) {
                                    inclusive = true
                                }
                            }
                        )
                    } else {
                        // User not logged in, show NOT_LOGGED_CARD
                        val notLoggedCard = viewModel.notLoggedCard
                        navController!!.navigate(
                            notLoggedCard,
                            null,
                            navOptions {
                                // The not-logged card replaces the current graph's whole back
                                // stack.
                                popUpTo(navController!!.graph.id) {
                                    inclusive = true
                                }
                            }
                        )
                    }
                }
            } else {
                // Navigate to the destination
                navController!!.navigate(
                    pairDest.id,
                    pairDest.args,
                    navOptions {
                        // A pending destination is opened with its own arguments and also clears
                        // the graph's back stack.
                        popUpTo(navController!!.graph.id) {
                            inclusive = true
                        }
                    }
                )
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Called from the context listener before onCreate; the flag makes any later call return at
     * once.
     */
    override fun inject() {
        if (injected) return

        injected = true

        generatedComponent() as app.activities.ActivityInjector
    }

    /** The top bar the onboarding screens set up. */
    val toolbarController: OnBoardingToolbar by lazy { OnBoardingToolbar(this) }

    /**
     * Returns the lazily created toolbar, which is built with this activity on first access.
     */
    fun toolbarManager(): OnBoardingToolbar = toolbarController
}
