/*
 * Immutable holder of six values fixed at construction: an expiry time, a payload, metadata, a
 * score range and a version.
 */
package app.cache.policy;

import app.cache.metadata.CacheMetadata;
import app.cache.payload.CachePayload;

public final class CachedResult {

    public final long expiresAtMillis;
    public final CachePayload payload;
    public final CacheMetadata metadata;
    public final double minScore;
    public final double maxScore;
    public final int version;

    /**
     * Stores each argument as given, with no null check and no check that minScore is at most
     * maxScore.
     */
    public CachedResult(
        long expiresAtMillis,
        CachePayload payload,
        CacheMetadata metadata,
        double minScore,
        double maxScore,
        int version
    ) {
        this.expiresAtMillis = expiresAtMillis;
        this.payload = payload;
        this.metadata = metadata;
        this.minScore = minScore;
        this.maxScore = maxScore;
        this.version = version;
    }
}
