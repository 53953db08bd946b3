/*
 * Wraps a product-click tracking call as a no-argument function that returns Unit. When a tracker
 * is present, it reports a click with the captured model, position and lifecycle owner, passing
 * null as the final argument. When the tracker is null, nothing is reported. Unit is returned
 * either way.
 */
package app.productcard;

import androidx.lifecycle.LifecycleOwner;

import com.elvalin.magic.shop.data.ProductCardDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.shop.listing.ProductCardTracker;

public final class ProductCardClickAction implements Function0 {
    // Selects which lambda body runs.
    public final int kind;
    public final ProductCardTracker tracker;
    public final ProductCardDataModel model;
    public final int position;
    public final LifecycleOwner owner;

    public ProductCardClickAction(ProductCardTracker tracker, ProductCardDataModel model, int position, LifecycleOwner owner, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.model = model;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Each branch makes the same trackProductClick call with the same arguments, so every kind
        // value produces the same result.
        switch (this.kind) {
            case 0:
                ProductCardTracker tracker = this.tracker;
                // The null check makes a missing tracker a no-op instead of a
                // NullPointerException.
                if (tracker != null) {
                    tracker.trackProductClick(this.model, this.position, this.owner, null);
                }
                return Unit.INSTANCE;
            case 1:
                ProductCardTracker tracker2 = this.tracker;
                if (tracker2 != null) {
                    tracker2.trackProductClick(this.model, this.position, this.owner, null);
                }
                return Unit.INSTANCE;
            default:
                ProductCardTracker tracker3 = this.tracker;
                if (tracker3 != null) {
                    tracker3.trackProductClick(this.model, this.position, this.owner, null);
                }
                return Unit.INSTANCE;
        }
    }
}
