package app.featureflags

/** The flag fields the gates read from [FeatureFlags.getBooleanFlagValue]. */
enum class ContentstackField {
    BrazeInAppMessaging,
}
