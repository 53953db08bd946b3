/*
 * Wraps a wishlist-toggle tracking call as a no-argument function that returns Unit. When the
 * tracker is non-null, it reports the captured model, position and lifecycle owner; otherwise it
 * does nothing. The two kinds differ only in the static type the model is passed as.
 */
package app.productcard;

import androidx.lifecycle.LifecycleOwner;

import com.elvalin.magic.shop.data.ProductCardDataModel;

import app.shop.ProductCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.shop.listing.ProductCardTracker;

public final class ProductCardLoadAction implements Function0 {
    // Selects which lambda body runs.
    public final int kind;
    public final ProductCardTracker tracker;
    public final ProductCardDataModel model;
    public final int position;
    public final LifecycleOwner owner;

    public ProductCardLoadAction(ProductCardTracker tracker, ProductCardDataModel model, int position, LifecycleOwner owner, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.model = model;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProductCardTracker tracker = this.tracker;
                if (tracker != null) {
                    LifecycleOwner owner = this.owner;
                    tracker.trackWishlistToggle(this.model, this.position, owner);
                }
                return Unit.INSTANCE;
            default:
                ProductCardTracker tracker2 = this.tracker;
                if (tracker2 != null) {
                    LifecycleOwner owner2 = this.owner;
                    // Casting to ProductCardModel makes this branch call the form of
                    // trackWishlistToggle that takes that type, and a model of another type throws
                    // ClassCastException.
                    tracker2.trackWishlistToggle((ProductCardModel) this.model, this.position, owner2);
                }
                return Unit.INSTANCE;
        }
    }
}
