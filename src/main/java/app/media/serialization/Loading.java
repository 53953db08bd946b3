/*
 * Stateless ApiResult exposed as the shared INSTANCE.
 */
package app.media.serialization;

public final class Loading implements ApiResult {
    public static final Loading INSTANCE = new Loading();
}
