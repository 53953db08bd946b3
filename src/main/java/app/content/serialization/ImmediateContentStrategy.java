/*
 * Stateless LoadResult singleton, like FallbackContentStrategy; share INSTANCE instead of
 * constructing.
 */
package app.content.serialization;

public final class ImmediateContentStrategy implements LoadResult {
    public static final ImmediateContentStrategy INSTANCE = new ImmediateContentStrategy();
}
