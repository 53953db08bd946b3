/*
 * Binds the video activity's layout: inflate builds the FrameLayout root, then bind looks up the
 * fragment container and the two system-bar background views. If any of them is absent, bind
 * throws.
 */
package com.elvalin.magic.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import com.elvalin.magic.R

/** View binding of res/layout/activity_magic_video.xml (what the view-binding generator writes). */
class ActivityMagicVideoBinding private constructor(
    val root: FrameLayout,
    val fragmentContainer: FragmentContainerView,
    val systemNavBarBackground: View,
    val systemStatusBarBackground: View,
) {
    companion object {
        /**
         * Passing a null parent means no parent layout params are applied to the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMagicVideoBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityMagicVideoBinding {
            // Always inflated unattached, then added to the parent by hand only when asked.
            val root = inflater.inflate(R.layout.activity_magic_video, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ActivityMagicVideoBinding {
            // id always holds the ID being looked up, so the exception names the first missing
            // view. For example, if the container is found but the nav-bar view is not, the
            // message names system_nav_bar_background.
            var id = R.id.fragment_container
            val container = root.findViewById<FragmentContainerView>(id)
            if (container != null) {
                id = R.id.system_nav_bar_background
                val navBar = root.findViewById<View>(id)
                if (navBar != null) {
                    id = R.id.system_status_bar_background
                    val statusBar = root.findViewById<View>(id)
                    if (statusBar != null) {
                        // A root that is not a FrameLayout fails here with a ClassCastException.
                        return ActivityMagicVideoBinding(root as FrameLayout, container, navBar, statusBar)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
