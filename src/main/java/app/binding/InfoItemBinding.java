package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.product.ProductTagModel;

/**
 * Abstract view holder for an info item. The four views are fixed at construction, while
 * mProductTag stays mutable and may be null.
 */
public abstract class InfoItemBinding extends b2.m_2  {

    public ProductTagModel mProductTag;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final TextView priceView;

    public InfoItemBinding(View _root, TextView titleView,
        TextView subtitleView, ImageView imageView, TextView priceView) {
      super(0, _root, null);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.priceView = priceView;
    }

    /** The row's model, as the row binder sets it; the views update on the next binding pass. */
    public ProductTagModel getProductTag() { return mProductTag; }

    public void setProductTag(ProductTagModel productTag) {
        this.mProductTag = productTag;
        requestRebind();
    }

    /** The row's image view. */
    public ImageView getImage() { return imageView; }
  }
