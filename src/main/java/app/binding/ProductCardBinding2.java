/*
 * Holds the views of a product card and the ProductCardDataModel they show. The views are the add
 * and wishlist buttons, the image, and the brand, name, price, old-price and badge texts. Every
 * view reference is final and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvalin.magic.shop.data.ProductCardDataModel;
import com.elvalin.magic.shop.presentation.view.productCarousel.ButtonProduct;
import com.elvalin.magic.view.utils.ButtonWishlist;

public abstract class ProductCardBinding2 extends b2.m_2  {

    public static final int NO_ID = 0;
    public final ButtonProduct addButton;
    public final ButtonWishlist wishlistButton;
    public final ImageView imageView;
    public final TextView brandView;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView oldPriceView;
    public final TextView badgeView;

    /**
     * Public field with no setter here; assigning it does not by itself schedule any view update.
     */
    public ProductCardDataModel product;

    public ProductCardBinding2(View _root, ButtonProduct addButton,
        ButtonWishlist wishlistButton, ImageView imageView, TextView brandView, TextView nameView,
        TextView priceView, TextView oldPriceView, TextView badgeView) {
      super(1, _root, null);
        this.addButton = addButton;
        this.wishlistButton = wishlistButton;
        this.imageView = imageView;
        this.brandView = brandView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.badgeView = badgeView;
    }
}
