/*
 * Stateless ContentResult singleton; callers share INSTANCE rather than creating new objects.
 */
package app.content.serialization;

public final class DefaultContentStrategy implements ContentResult {
    public static final DefaultContentStrategy INSTANCE = new DefaultContentStrategy();
}
