/*
 * Declares the view holder for a product tile in a calendar carousel. It holds title, subtitle and
 * price texts, an image, a wishlist button and a container, plus a ProductCardDataModel field. The
 * constructor stores the views and passes 1 to BindingBase, where the calendar card bindings pass
 * 0. inflate creates instances through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalin.magic.shop.data.ProductCardDataModel;
import com.elvalin.magic.view.utils.ButtonWishlist;

public abstract class ProductCardBinding extends databinding.BindingBase {
    public static final int DEFAULT_INDEX = 0;
    public final ConstraintLayout containerLayout;
    public final ImageView imageView;
    /**
     * Mutable and null until assigned; ProductCardBindingImpl reads it whenever it rebinds.
     */
    public ProductCardDataModel data;
    public final TextView priceView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ButtonWishlist wishlistButton;

    /**
     * titleView, subtitleView and priceView share a type, so argument order alone decides which
     * field receives each one.
     */
    public ProductCardBinding(View view, TextView titleView, ButtonWishlist wishlistButton, ImageView imageView, ConstraintLayout containerLayout, TextView subtitleView, TextView priceView) {
        super(1, view, null);
        this.titleView = titleView;
        this.wishlistButton = wishlistButton;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    /** Inflates item_calendar_item_product_listing_card (a product in a calendar carousel) through the app's binding mapper. */
    public static ProductCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elvalin.magic.R.layout.item_calendar_item_product_listing_card, parent, attachToParent);
    }
}
