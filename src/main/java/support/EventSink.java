package support;

/**
 * Where a rate-limited sender hands its events; RateLimiter only keeps it.
 */
public interface EventSink {
}
