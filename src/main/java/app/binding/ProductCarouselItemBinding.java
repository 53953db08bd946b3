/*
 * Holds the views of one product carousel item. These are the product and wishlist buttons, the
 * background and container views, a Guideline, a main image, a thumbnail, four further image
 * views, and the title, name, price and old-price texts. All fifteen references are final and
 * assigned once, in constructor order, from the arguments. Unlike the product card bindings, it
 * declares no model field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.elvalin.magic.shop.presentation.view.productCarousel.ButtonProduct;
import com.elvalin.magic.view.utils.ButtonWishlist;

public abstract class ProductCarouselItemBinding extends b2.m_2  {
  public final ButtonProduct productButton;
  public final ButtonWishlist wishlistButton;
  public final View backgroundView;
  public final View containerView;
  public final ImageView imageView;
  public final Guideline guideline;
  public final TextView titleView;
  public final ImageView thumbnailView;
  public final ImageView secondaryImageView;
  public final ImageView tertiaryImageView;
  public final ImageView quaternaryImageView;
  public final ImageView quinaryImageView;
  public final TextView nameView;
  public final TextView priceView;
  public final TextView oldPriceView;

  /**
   * Several parameters share a type: six are ImageViews and four are TextViews. Swapping two of
   * the same type in a call still compiles and binds the wrong view to a field.
   */
  public ProductCarouselItemBinding(View _root, ButtonProduct productButton,
      ButtonWishlist wishlistButton, View backgroundView, View containerView,
      ImageView imageView, Guideline guideline, TextView titleView, ImageView thumbnailView,
      ImageView secondaryImageView, ImageView tertiaryImageView, ImageView quaternaryImageView,
      ImageView quinaryImageView, TextView nameView, TextView priceView, TextView oldPriceView) {
    super(1, _root, null);
    this.productButton = productButton;
    this.wishlistButton = wishlistButton;
    this.backgroundView = backgroundView;
    this.containerView = containerView;
    this.imageView = imageView;
    this.guideline = guideline;
    this.titleView = titleView;
    this.thumbnailView = thumbnailView;
    this.secondaryImageView = secondaryImageView;
    this.tertiaryImageView = tertiaryImageView;
    this.quaternaryImageView = quaternaryImageView;
    this.quinaryImageView = quinaryImageView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.oldPriceView = oldPriceView;
  }
}
