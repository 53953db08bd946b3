/*
 * A nav host fragment whose w override passes a new WebpageNavigator to navHostController.w_3.a.
 * When the activity is available, it stores the activity's back-pressed dispatcher in the
 * controller's p, then attaches a toolbar built from the controller.
 */
package com.elvalin.magic.view.web

import N3.K_2
import Q3.l_2
import R3.f_2
import app.webpage.WebpageNavigator

class WebNavHostFragment : l_2() {

    override fun w(navHostController: K_2) {
        super.w(navHostController)
        val webpageNavigator = WebpageNavigator()
        navHostController.w_3.a(webpageNavigator)
        activity?.onBackPressedDispatcher?.apply {
            // Rebinding happens only when the dispatcher differs from the one already in p, and it
            // needs o to be non-null; otherwise it throws.
            if (this != navHostController.p) {
                navHostController.run {
                    o?.let { lifecycleOwner ->
                        u.remove()
                        p = this@apply
                        this@apply.a(lifecycleOwner, u)
                        val lifecycle = lifecycleOwner.lifecycle
                        lifecycle.c(t)
                        lifecycle.a(t)
                    } ?: throw IllegalStateException("You must call setLifecycleOwner() before calling setOnBackPressedDispatcher()")
                }
            }
            // Runs whenever the activity is present, whether or not the dispatcher changed; with
            // no activity, neither this nor the rebinding happens.
            webpageNavigator.attachToolbar(f_2(navHostController))
        }
    }
}
