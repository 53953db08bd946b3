/*
 * Coercion that returns every value unchanged, including NaN and infinities.
 */
package app.scroll;

public final class IdentityFloatFunction implements Coercion {
    @Override
    public final float coerce(float value) {
        return value;
    }
}
