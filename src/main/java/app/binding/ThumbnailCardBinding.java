/*
 * Holds the image, title and subtitle views of a thumbnail card, fixed at construction; the
 * binding pass in ThumbnailCardBindingImpl writes none of them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ThumbnailCardBinding extends b2.m_2  {

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ThumbnailCardBinding(View _root, ImageView imageView,
        TextView titleView, TextView subtitleView) {
      super(0, _root, null);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
