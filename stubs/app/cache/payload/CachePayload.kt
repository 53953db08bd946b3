// Stands in for Crashlytics' Settings.SessionData under the name app.cache.policy.CachedResult (the
// settings) keeps it by: how many custom exception events and complete sessions a report keeps.
package app.cache.payload

class CachePayload(
    @JvmField val maxCustomExceptionEvents: Int,
    @JvmField val maxCompleteSessionsCount: Int,
)
