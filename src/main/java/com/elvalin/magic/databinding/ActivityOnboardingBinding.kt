/*
 * Binds the onboarding activity's layout. The ConstraintLayout root must contain a fragment
 * container and the status-bar and navigation-bar background views, which bind checks in that
 * order before building the binding.
 */
package com.elvalin.magic.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.elvalin.magic.R

/** View binding of res/layout/activity_onboarding.xml (what the view-binding generator writes). */
class ActivityOnboardingBinding private constructor(
    val root: ConstraintLayout,
    val fragmentContainer: FragmentContainerView,
    val systemNavBarBackground: View,
    val systemStatusBarBackground: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityOnboardingBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityOnboardingBinding {
            // The attachToParent flag is not passed to the inflater; the root is added to parent
            // separately, and nothing is added when parent is null.
            val root = inflater.inflate(R.layout.activity_onboarding, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ActivityOnboardingBinding {
            // Updated before each lookup so the thrown message reports exactly the view that was
            // not found, e.g. system_status_bar_background when only that one is missing.
            var id = R.id.fragment_container
            val container = root.findViewById<FragmentContainerView>(id)
            if (container != null) {
                id = R.id.system_nav_bar_background
                val navBar = root.findViewById<View>(id)
                if (navBar != null) {
                    id = R.id.system_status_bar_background
                    val statusBar = root.findViewById<View>(id)
                    if (statusBar != null) {
                        // The cast requires the layout's root to be a ConstraintLayout; any other
                        // root type throws ClassCastException.
                        return ActivityOnboardingBinding(root as ConstraintLayout, container, navBar, statusBar)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
