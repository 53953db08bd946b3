/*
 * Declares the view holder for a product calendar card. It holds a ButtonProduct, a
 * ButtonWishlist, a play button, the product image, five TextViews (title, badge, subtitle, price,
 * detail) and the container, plus a ProductCalendarCardDataModel field. inflate yields the
 * instance through DataBindingUtil, and getImage exposes imageView under the name the calendar
 * holders use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalin.magic.home.data.calendar.ProductCalendarCardDataModel;
import com.elvalin.magic.shop.presentation.view.productCarousel.ButtonProduct;
import com.elvalin.magic.view.utils.ButtonWishlist;

public abstract class ProductCalendarCardBinding extends databinding.BindingBase {
    public static final int ID = 0;
    public final ButtonProduct productButton;
    public final ConstraintLayout containerLayout;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView badgeView;
    /**
     * Not final and not set by the constructor, so it is null until assigned.
     * ProductCalendarCardBindingImpl reads it on each executeBindings pass.
     */
    public ProductCalendarCardDataModel data;
    public final TextView priceView;
    public final TextView detailView;
    public final ButtonWishlist wishlistButton;
    public final ImageButton playButton;

    /**
     * Five of the eleven parameters are TextViews, so their position alone decides which field
     * each one lands in. A misordered call compiles without any warning.
     */
    public ProductCalendarCardBinding(View view, ButtonProduct productButton, TextView titleView, ImageButton playButton, ButtonWishlist wishlistButton, ImageView imageView, ConstraintLayout containerLayout, TextView badgeView, TextView subtitleView, TextView priceView, TextView detailView) {
        super(0, view, null);
        this.productButton = productButton;
        this.titleView = titleView;
        this.playButton = playButton;
        this.wishlistButton = wishlistButton;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.detailView = detailView;
    }

    /** The card's image, as the calendar holders name it. */
    public ImageView getImage() {
        return imageView;
    }

    /** Inflates item_calendar_product_card and binds it through the app's binding mapper (the calendar feed's holders). */
    public static ProductCalendarCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elvalin.magic.R.layout.item_calendar_product_card, parent, attachToParent);
    }
}
