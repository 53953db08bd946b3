// Stands in for Crashlytics' Settings.FeatureFlagData under the name app.cache.policy.CachedResult
// (the settings) keeps it by: whether crash reports, ANRs and build ids are collected.
package app.cache.metadata

class CacheMetadata(
    @JvmField val collectReports: Boolean,
    @JvmField val collectAnrs: Boolean,
    @JvmField val collectBuildIds: Boolean,
)
