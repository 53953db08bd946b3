/*
 * Holds one snapshot of the app's feature flag values, as the repository reads them from the
 * preferences store and the saver writes them back, with a lookup that picks a flag by
 * ContentstackField.
 */
package app.featureflags

/**
 * immersiveReviewState is null when the store has no immersive_plp_reviews key; every other field
 * always has a value, because the repository gives each a default.
 */
data class FeatureFlags(
    val killSwitch: Boolean,
    val redirectToWeb: Boolean,
    val skinAnalysis: Boolean,
    val appUpgrade: Boolean,
    val appMinimumVersion: String,
    val appRecommendedVersion: String,
    val mobileInbox: Boolean,
    val immersiveReviewState: ReviewState?,
    val biometricAuth: Boolean,
    val vtoLookBuilder: Boolean,
    val delegatedAuth: Boolean,
    val inAppMessages: Boolean,
    val alveVex: Boolean
) {
    /** The in-app message gate's name for [inAppMessages]. */
    val brazeInAppMessages: Boolean get() = inAppMessages

    /** A gate's flag read by its field (the Braze lifecycle listener's in-app message gate). */
    fun getBooleanFlagValue(field: ContentstackField): Boolean = when (field) {
        // BrazeInAppMessaging reads the same value as brazeInAppMessages, so both gates follow
        // inAppMessages.
        ContentstackField.BrazeInAppMessaging -> inAppMessages
    }

    /**
     * Replaces the generated text with the prefix Feature; a field added to the constructor must
     * also be added here, or it won't appear in the string.
     */
    override fun toString(): String =
        "Feature(killSwitch=$killSwitch, redirectToWeb=$redirectToWeb, skinAnalysis=$skinAnalysis, " +
            "appUpgrade=$appUpgrade, appMinimumVersion=$appMinimumVersion, " +
            "appRecommendedVersion=$appRecommendedVersion, mobileInbox=$mobileInbox, " +
            "immersiveReviewState=$immersiveReviewState, biometricAuth=$biometricAuth, " +
            "vtoLookBuilder=$vtoLookBuilder, delegatedAuth=$delegatedAuth, inAppMessages=$inAppMessages, " +
            "alveVex=$alveVex)"
}
