/*
 * Keeps the button, RecyclerView, title and subtitle of a product list section. The
 * ShopProductCarouselView root passed to the constructor is not stored, so callers who need it
 * must keep their own reference.
 */
package app.binding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import shop.landing.ShopProductCarouselView;

public final class ProductListSectionBinding {

    public final android.widget.Button button;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ProductListSectionBinding(ShopProductCarouselView carousel,
        android.widget.Button button, RecyclerView recyclerView,
        TextView titleView, TextView subtitleView) {
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
