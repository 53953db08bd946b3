package com.elvalin.magic.databinding

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * View binding of res/layout/fragment_onboarding_authentication.xml as the authentication step
 * builds it: the root and the step's toolbar.
 */
class FragmentOnboardingAuthenticationBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val zToolbar: Toolbar,
)
