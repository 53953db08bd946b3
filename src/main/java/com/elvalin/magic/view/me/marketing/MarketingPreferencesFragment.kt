/*
 * Shows marketing preferences as Compose content hosted in a ComposeView, inside a view-based
 * screen with a collapsing toolbar. The fragment owns four Compose states: button state, e-mail
 * opt-in, SMS opt-in and loading. It exposes the same objects again as fields that the content
 * reads, so a write from any handler recomposes the screen. Loading is set true before the
 * user-details fetch in onCreateView and again before the soft-login check in onResume. The
 * handlers that receive this fragment deliver the results.
 */
package com.elvalin.magic.view.me.marketing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.account.FunctionObserver
import app.di.BaseScreenFragment
import app.holder.ConditionalSurveyMapper
import logging.AppLogger
import app.marketing.ui.MarketingPreferencesContent
import app.marketing.ui.SoftLoginCollector
import app.marketing.ui.UserDetailsHandler
import app.marketing.ui.MarketingPreferencesBinding as ProductListingBinding
import app.profile.UserDetailsViewModel
import app.include.IncludedLayoutBinding as CollapsingToolbarBinding
import app.ui.button.ButtonState
import com.elvalin.magic.MagicBaseActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.jvm.internal.H_2

class MarketingPreferencesFragment : BaseScreenFragment() {

    val viewModel: UserDetailsViewModel by activityViewModels()

    /**
     * The button starts ENABLED and both opt-ins start false until a handler writes them.
     */
    val buttonState = mutableStateOf(ButtonState.ENABLED)
    val emailOptIn = mutableStateOf(false)
    val smsOptIn = mutableStateOf(false)
    /**
     * Each load sets this true. Nothing in this file sets it back to false.
     */
    val loading = mutableStateOf(false)

    /**
     * The states as the compiled content (MarketingPreferencesContent) reads them, in the order the
     * screen call names them: button, e-mail, SMS, loading. The fifth is read there too, but no code
     * says what it holds or sets it: it stays empty and the screen does not draw it.
     */
    @JvmField val firstPreferenceState = buttonState as app.bridge.h0_2
    /**
     * A cast does not copy, so each field is the same state object as its source above, and a
     * write through either name is seen by both.
     */
    @JvmField val secondPreferenceState = emailOptIn as app.bridge.h0_2
    @JvmField val thirdPreferenceState = smsOptIn as app.bridge.h0_2
    @JvmField val fourthPreferenceState = loading as app.bridge.h0_2
    @JvmField val fifthPreferenceState = mutableStateOf<Any?>(null) as app.bridge.h0_2

    /**
     * This handler is built with this fragment at construction time.
     */
    val linkHandler = ConditionalSurveyMapper(this)

    /**
     * Null until onCreateView inflates the layout.
     */
    var binding: ProductListingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductListingBinding.inflate(inflater, container)

        (activity as? MagicBaseActivity)?.setupToolbar(
            (binding!!.expandedContent as CollapsingToolbarBinding).tertiaryHolder as Toolbar,
            (binding!!.expandedContent as CollapsingToolbarBinding).secondaryHolder as CollapsingToolbarLayout
        )

        (binding!!.recommendations as ComposeView).setContent {
            // The content receives the fragment, so it can read the state fields above and call
            // back into it.
            MarketingPreferencesContent(this, 1).invoke(currentComposer, 0)
        }

        // Runs on every view creation, so coming back to this screen from the back stack fetches
        // the details again.
        loadUserDetails()

        return binding!!.root as CoordinatorLayout
    }

    override fun onResume() {
        super.onResume()
        AppLogger.debug("checkSoftLogin")
        // onResume runs after onCreateView, so loading is set true again here even while the first
        // fetch may still be pending.
        loading.value = true
        val ref = H_2(0)
        lifecycleScope.b(SoftLoginCollector(this, ref, null))
    }

    fun loadUserDetails() {
        AppLogger.debug("loadUserDetails")
        loading.value = true
        // The LiveData is observed with viewLifecycleOwner, so delivery stops when the view is
        // destroyed. The handler also receives the LiveData itself.
        val userDetails = viewModel.fetchUserDetails()
        userDetails.observe(
            viewLifecycleOwner,
            FunctionObserver(2, UserDetailsHandler(this, userDetails, 0) as (Any?) -> Any?)
        )
    }

    override val screenName: String get() = "marketing_preferences"

    override val screenCategory: String get() = "account"
}
