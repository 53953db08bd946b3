/*
 * Shows the notification permission screen. It has one button, and clicks on it go to a click
 * router built from this fragment. A result launcher is registered when the fragment is
 * constructed, and its result goes to a dispatching callback that holds this fragment. After the
 * view is created, the host activity's window is configured through configureWindow.
 */
package com.elvalin.magic.view.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.d0_2
import androidx.viewbinding.ViewBindings
import app.transport.DispatchingCallback
import app.click.ClickRouter
import app.onboarding.video.OnBoardingBaseFragment
import app.holder.ValueHolder

class OnBoardingNotificationsFragment : OnBoardingBaseFragment() {

    private var binding: ValueHolder? = null

    /**
     * configureWindow runs only when a host activity is present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBoardingActivity?.let { configureWindow(it) }
    }

    /**
     * Registered while the fragment is being constructed. The Activity Result API requires
     * registration before the fragment reaches CREATED; a later call throws IllegalStateException.
     */
    val permissionLauncher =
        registerForActivityResult(d0_2(2), DispatchingCallback(22, this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Five children are required, and missingId names the first one missing. Only the root and
        // the button are kept.
        val view = inflater.inflate(2131558824, container, false)
        var missingId = 2131362073
        val button = ViewBindings.findChildViewById<Button>(view, 2131362073)
        if (button != null) {
            missingId = 2131362088
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362088) != null) {
                missingId = 2131362597
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362597) != null) {
                    val root = view as ConstraintLayout
                    missingId = 2131363031
                    if (ViewBindings.findChildViewById<TextView>(view, 2131363031) != null) {
                        missingId = 2131363054
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363054) != null) {
                            // The binding holds just the root and the button. The text and image
                            // lookups above only check that those views exist.
                            binding = ValueHolder(root, button)
                            button.setOnClickListener(ClickRouter(13, this))
                            return binding!!.root as ConstraintLayout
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
    override val screenName: String? get() = "onboarding/push_notification"

    override val screenCategory: String? get() = "onboarding"

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
