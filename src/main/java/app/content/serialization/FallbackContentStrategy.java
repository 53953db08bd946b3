/*
 * Stateless LoadResult singleton with no fields; INSTANCE is the shared value.
 */
package app.content.serialization;

public final class FallbackContentStrategy implements LoadResult {
    public static final FallbackContentStrategy INSTANCE = new FallbackContentStrategy();
}
