/*
 * Keeps the close ImageButton and the Lottie animation view inside a ButtonWishlist; the root view
 * argument is not stored.
 */
package app.binding;

import android.widget.ImageButton;

import com.airbnb.lottie.LottieAnimationView;
import com.elvalin.magic.view.utils.ButtonWishlist;

public final class WishlistButtonBinding {
    public final ImageButton closeButton;
    public final LottieAnimationView animationView;

    public WishlistButtonBinding(ButtonWishlist rootView, ImageButton closeButton,
        LottieAnimationView animationView) {
        this.closeButton = closeButton;
        this.animationView = animationView;
    }
}
