package app.prefs.sync

/**
 * The debug settings the component hands to the api selector (AnchorUtils.authSelector) beside
 * the feature flags.
 */
class DebugSettingsRepository
