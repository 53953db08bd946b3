/*
 * Shows the consent screen, with accept and decline buttons and a rich-text block whose links are
 * handled by a click delegate. Each button calls requestConsent with its choice. requestConsent
 * picks one of two event view model requests, depending on whether the notification permission is
 * still needed. It then disables the tapped button, shows progress on it, and observes the
 * returned LiveData for the life of the view. A StateUpdateHandler handles the results and
 * receives the button, the LiveData, the fragment and the permission flag.
 */
package com.elvalin.magic.view.onboarding

import F1.c_2
import T1.v_2
import app.dispatch3.ObserverFunctionAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBindings
import app.preferences.ContextHolder
import app.ui.button.ButtonState
import app.bridge3.TypedDelegate
import extensions.onClick
import app.dispatch5.StateUpdateHandler
import app.flow.UrlClickMovement
import app.onboarding.video.OnBoardingBaseFragment
import onboarding.WindowInsetsListener

class OnBoardingConsentFragment : OnBoardingBaseFragment() {

    /**
     * Filled in onCreateView only after all seven required views are found, and set back to null
     * in onDestroyView.
     */
    private var binding: ContextHolder? = null

    /**
     * Passed to UrlClickMovement, so link taps in the rich text go through this delegate.
     */
    private val clickHandler = TypedDelegate(20, this)

    /**
     * it is the tapped button and consent is the user's choice. The button's own context is used
     * for the permission and notification checks.
     */
    fun requestConsent(it: View, consent: Boolean) {
        val context = it.context

        // Makes sure the shared view model exists before the consent request.
        authViewModel

        // Always false below API 33. On API 33 and later, it is true only while POST_NOTIFICATIONS
        // is denied.
        val required =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        c_2.a(
                                context,
                                Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_DENIED

        // When no permission is needed, the current notification setting is sent along with the
        // choice. For example, on API 30 with notifications turned off, the call is
        // fetchStatus("onboarding", false, consent).
        val statusLiveData = if (!required) {
            val status = NotificationManagerCompat.from(context).areNotificationsEnabled()
            eventViewModel.fetchStatus("onboarding", status, consent)
        } else {
            // When the permission is still needed, no notification status is read, and only the
            // choice and source are passed.
            eventViewModel.fetchWithDefaults(get = consent, from = "onboarding")
        }

        // Disabled before the request is observed, so a second tap cannot start another request.
        // This method never enables the button again.
        it.isEnabled = false

        // The progress state is shown only when the button is a ButtonConsent.
        if (it is ButtonConsent) {
            it.setBtnUi(ButtonState.PROGRESS)
        }

        // Using the view's lifecycle owner stops the observation when the view is destroyed, even
        // if the fragment itself stays alive.
        val owner = viewLifecycleOwner
        statusLiveData.observe(
            owner,
            ObserverFunctionAdapter(StateUpdateHandler(1, it, statusLiveData, this, required))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Each required child is checked in order, and missingId names the first one that is
        // absent. Only the two buttons, the scroll view, the rich text and the root are kept; the
        // other lookups only check that a view exists.
        val view = inflater.inflate(2131558822, container, false)
        var missingId = 2131362070
        val btnAccept = ViewBindings.findChildViewById<ButtonConsent>(view, 2131362070)
        if (btnAccept != null) {
            missingId = 2131362084
            val btnDoNotAccept = ViewBindings.findChildViewById<ButtonConsent>(view, 2131362084)
            if (btnDoNotAccept != null) {
                missingId = 2131362088
                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362088) != null) {
                    missingId = 2131362597
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362597) != null) {
                        val root = view as ConstraintLayout
                        missingId = 2131362908
                        val scrollView = ViewBindings.findChildViewById<ScrollView>(view, 2131362908)
                        if (scrollView != null) {
                            missingId = 2131363031
                            val textViewRichText = ViewBindings.findChildViewById<TextView>(view, 2131363031)
                            if (textViewRichText != null) {
                                missingId = 2131363054
                                if (ViewBindings.findChildViewById<TextView>(view, 2131363054) != null) {
                                    // The holder gets only the root, both buttons and the
                                    // rich-text view. Everything below reads them back through
                                    // binding.
                                    val holder = ContextHolder()
                                    holder.root = root
                                    holder.btnAccept = btnAccept
                                    holder.btnDoNotAccept = btnDoNotAccept
                                    holder.textViewRichText = textViewRichText
                                    binding = holder

                                    v_2.a(scrollView, WindowInsetsListener(scrollView, scrollView))
                                    (binding!!.textViewRichText as TextView).movementMethod =
                                            UrlClickMovement(clickHandler)

                                    (binding!!.btnAccept as ButtonConsent).onClick {
                                        requestConsent(it, true)
                                    }

                                    (binding!!.btnDoNotAccept as ButtonConsent).onClick {
                                        requestConsent(it, false)
                                    }

                                    return binding!!.root as ConstraintLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Fixed values returned to the base fragment for this screen.
     */
    override val screenName: String? get() = "onboarding_consent"

    override val screenCategory: String? get() = "onboarding"

    /**
     * Clearing the binding after super drops the references to the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
