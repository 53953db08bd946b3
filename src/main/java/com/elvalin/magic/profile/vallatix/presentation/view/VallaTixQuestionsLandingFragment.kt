/*
 * Landing screen of the questionnaire. onCreateView inflates the layout and binds the header
 * ComposeView and toolbar by hand, throwing a NullPointerException that names the first view it
 * cannot find. It then sets up the toolbar with an uppercased subtitle, shows LandingContent with
 * a back action, restores loginInfo from saved state and collects the settings flow for the view's
 * lifetime. onSaveInstanceState writes loginInfo back under the same two keys that onCreateView
 * reads.
 */
package com.elvalin.magic.profile.vallatix.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import account.usecase.LoginState
import app.events.AppEventCollector
import app.vallatix.LandingContent
import app.coordinator.ActivityBinding
import app.di.BaseScreenFragment
import webview.WebViewModel
import java.util.Locale
import kotlinx.coroutines.launch

class VallaTixQuestionsLandingFragment : BaseScreenFragment() {

    /**
     * Scoped to this fragment; only its settingsFlow is used here.
     */
    private val viewModel: WebViewModel by viewModels()

    var binding: ActivityBinding? = null
    /**
     * Restored in onCreateView and saved in onSaveInstanceState; null when nothing was saved.
     */
    var loginInfo: LoginState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.activity_beauty_computer_questions_landing,
            container,
            false
        )
        // Holds the id reported if a lookup fails: it starts at the header and switches to the
        // toolbar once the header is found.
        var missingViewId = R.id.beauty_computer_header
        val header = ViewBindings.findChildViewById<ComposeView>(view, R.id.beauty_computer_header)
        if (header != null) {
            missingViewId = R.id.vallaTixToolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.vallaTixToolbar)
            if (toolbar != null) {
                binding = ActivityBinding(
                    view as LinearLayout,
                    header,
                    toolbar,
                    5
                )
                val act = activity
                if (act is MagicBaseActivity) {
                    act.setupToolbar(
                        binding!!.zToolbar,
                        null
                    )
                }
                // Goes through the activity's back dispatcher, so registered back callbacks run
                // just as they do for a system back press.
                val backLastScreen = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                val aboutText =
                    getString(R.string.vallaTixQuestionsLandingSubtitle).uppercase(Locale.ROOT)
                binding!!.zToolbar.title = aboutText
                binding!!.composeView.setContent {
                    LandingContent(this, backLastScreen)
                }
                // Both keys must be present; with only one of them, loginInfo stays null.
                loginInfo = if (savedInstanceState != null && savedInstanceState.containsKey("CT_LOGIN") && savedInstanceState.containsKey(
                        "CT_USER_EMAIL"
                    )
                ) {
                    LoginState(
                        savedInstanceState.getBoolean("CT_LOGIN"),
                        email = savedInstanceState.getString("CT_USER_EMAIL")
                    )
                } else {
                    null
                }
                // Collected in the view's lifecycleScope, so collection stops when the view is
                // destroyed.
                val events = viewModel.userDataStoreRepository.settingsFlow
                // Collects viewModel.events within this fragment's view lifecycleScope.
                viewLifecycleOwner.lifecycleScope.launch { events.collect(AppEventCollector(3, this@VallaTixQuestionsLandingFragment)) }
                return binding!!.root
            }
        }
        // Reached only when the header or the toolbar is missing.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when loginInfo is null, so the next onCreateView also restores null.
        loginInfo?.let {
            outState.putBoolean("CT_LOGIN", it.isLoggedIn)
            outState.putString("CT_USER_EMAIL", it.email)
        }
    }

    override val screenName: String
        get() = "makeup-match-tool/start"

    override val screenCategory: String
        get() = "finder"
}
