/*
 * Declares the view holder for a product-launch calendar card. It holds action and play buttons, a
 * thumbnail, title, duration and subtitle texts, a container and a video player view, plus a
 * ProductLaunchCalendarCardDataModel field. The constructor only stores the views, getImage
 * returns the thumbnail, and inflate produces instances through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.elvalin.magic.home.data.calendar.ProductLaunchCalendarCardDataModel;

public abstract class ProductLaunchCalendarCardBinding extends databinding.BindingBase {
    public static final int ID = 0;
    public final Button actionButton;
    public final ConstraintLayout containerLayout;
    public final TextView durationView;
    /**
     * The only field the constructor leaves unset, so it reads null until a model is assigned.
     */
    public ProductLaunchCalendarCardDataModel data;
    public final PlayerView playerView;
    public final ImageButton playButton;
    public final TextView subtitleView;
    public final ImageView thumbnailView;
    public final TextView titleView;

    /**
     * The image argument ends up in thumbnailView. With three TextView parameters in a row, a
     * misordered call compiles and silently swaps title, duration and subtitle.
     */
    public ProductLaunchCalendarCardBinding(
            View view,
            Button actionButton,
            ImageButton playButton,
            ImageView imageView,
            TextView titleView,
            TextView durationView,
            TextView subtitleView,
            ConstraintLayout containerLayout,
            PlayerView playerView
    ) {
        super(0, view, null);
        this.titleView = titleView;
        this.playButton = playButton;
        this.durationView = durationView;
        this.thumbnailView = imageView;
        this.containerLayout = containerLayout;
        this.playerView = playerView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }

    /** The card's image, as the calendar holders name it. */
    public ImageView getImage() {
        return thumbnailView;
    }

    /** Inflates item_calendar_product_launch and binds it through the app's binding mapper (the calendar feed's holders). */
    public static ProductLaunchCalendarCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elvalin.magic.R.layout.item_calendar_product_launch, parent, attachToParent);
    }
}
