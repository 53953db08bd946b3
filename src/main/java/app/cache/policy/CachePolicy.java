/*
 * Declares three constants with no behavior or data attached in this enum.
 */
package app.cache.policy;

public enum CachePolicy {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION;
}
