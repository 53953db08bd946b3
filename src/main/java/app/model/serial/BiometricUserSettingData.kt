package app.model.serial

/**
 * Biometric login settings and the states derived from them.
 */
public data class BiometricUserSettingData(
    val available: Boolean,
    val enabled: Boolean,
    val showBiometricPrompt: Boolean?,
) {
    /**
     * Depends only on available. Enabled and showBiometricPrompt play no part.
     */
    val availableForPrompt: Boolean = available

    /**
     * Enabled counts only while available. A null showBiometricPrompt below counts as allowed.
     */
    val enabledAndAvailable: Boolean = available && enabled

    /**
     * Biometric login is available but not enabled
     * and user has not disabled biometric prompt
     */
    val showPromptToEnable: Boolean =
        available && !enabled && showBiometricPrompt != false

    /**
     * Biometric login is enabled and available
     * and user has not disabled biometric prompt
     */
    val promptOnEnabled : Boolean = enabledAndAvailable &&
            showBiometricPrompt != false

    /** After a login: the biometric set-up is offered (the login observer's name for [showPromptToEnable]). */
    val showBiometricSetup: Boolean get() = showPromptToEnable

    /** After a login: stored credentials may need updating (the login observer's name for [promptOnEnabled]). */
    val checkForLoginUpdate: Boolean get() = promptOnEnabled

    /** The device can do biometric login (the onboarding login observer's name for [available]). */
    val biometricAvailable: Boolean get() = available

    /** Biometric login is turned on (the onboarding login observer's name for [enabled]). */
    val biometricEnabled: Boolean get() = enabled
}
