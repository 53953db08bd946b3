package app.config

/**
 * The status an app.cache.policy.ConfigRecord carries; the record only keeps it (no code reads it),
 * so the type has no members of its own.
 */
interface ConfigStatus
