package com.elvalin.magic.databinding

/**
 * View binding of res/layout/fragment_onboarding_store_selector.xml as the screen builds it: the
 * root and the two buttons it wires ([kind] is the binding's layout kind).
 */
class FragmentOnboardingStoreSelectorBinding(
    @JvmField val root: Any?,
    @JvmField val btnContinue: Any?,
    @JvmField val btnAction: Any?,
    @JvmField val kind: Int,
)
