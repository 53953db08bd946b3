package app.onboarding

/**
 * Where a new user is in onboarding, in the order the screens come: the welcome video, the intro
 * pages, consent, the notification permission, the store selector, then login; COMPLETE once done.
 * The step is saved by name so a restart resumes there.
 */
enum class OnBoardingStep {
    VIDEO,
    INTRODUCTION,
    CONSENT,
    PERMISSIONS,
    STORE_SELECTOR,
    AUTHENTICATION,
    COMPLETE;

    /** The text the step is saved as. */
    fun value(): String = name

    companion object {
        /** The saved step, or null when none (or an unknown one) is saved. */
        fun fromValue(value: String?): OnBoardingStep? = entries.find { it.name == value }
    }
}
