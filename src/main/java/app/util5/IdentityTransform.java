/*
 * Stateless shared instance of n_2 whose b returns the given resource unchanged for any width and
 * height, while a adds nothing to the digest.
 */
package app.util5;

import a6.n_2;

import android.content.Context;

import app.state.A_2;

import java.security.MessageDigest;

public final class IdentityTransform implements n_2 {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    @Override // a6.n_2
    public final void a(MessageDigest messageDigest) {
    }

    @Override // a6.n_2
    public final A_2 b(Context context, A_2 resource, int width, int height) {
        return resource;
    }
}
