/*
 * A zero-argument callback whose kind picks one of two actions on its stored objects: kind 0 calls
 * a Function3 target with the layout item, the boxed position and a string, and any other kind
 * reports a product click to a tracker if there is one. Both paths return Unit.
 */
package app.callbacks2;

import androidx.lifecycle.O_2;

import kotlin.jvm.functions.Function3;
import app.layout.item.LayoutWidgetItem;
import app.shop.ProductCardModel;
import app.shop.listing.ProductCardTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredCallback implements Function0 {
    public final int kind;
    public final Object id;
    public final Object target;
    public final Object extra;
    public final int position;

    /**
     * The constructor order differs from the fields: the first int is position and the second is
     * kind.
     */
    public DeferredCallback(int i, int i10, Object obj, Object obj2, Object obj3) {
        this.kind = i10;
        this.target = obj;
        this.id = obj2;
        this.position = i;
        this.extra = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Integer integer = this.position;
                ((Function3) this.target).invoke((LayoutWidgetItem) this.id, integer, (String) this.extra);
                return Unit.INSTANCE;
            default:
                ProductCardTracker productCardTracker = (ProductCardTracker) this.target;
                // A null tracker makes this branch a no-op, and the last argument to
                // trackProductClick is always null.
                if (productCardTracker != null) {
                    productCardTracker.trackProductClick((ProductCardModel) this.id, this.position, (androidx.lifecycle.LifecycleOwner) this.extra, null);
                }
                return Unit.INSTANCE;
        }
    }
}
