/*
 * Declares the view holder for a video calendar card. It holds title, duration and subtitle texts,
 * a play button, a thumbnail and a container, plus a VideoCalendarCardDataModel field. Unlike the
 * masterclass card, it has no action button or player view. The constructor only stores views, and
 * inflate produces instances through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalin.magic.home.data.calendar.VideoCalendarCardDataModel;

public abstract class VideoCalendarCardBinding extends databinding.BindingBase {
    public static final int ID = 0;
    public final ConstraintLayout containerLayout;
    public final TextView durationView;
    /**
     * Left null by the constructor until a model is assigned.
     */
    public VideoCalendarCardDataModel data;
    public final ImageButton playButton;
    public final TextView subtitleView;
    public final ImageView thumbnailView;
    public final TextView titleView;

    /**
     * Unlike the masterclass constructor, the thumbnail parameter here sits between durationView
     * and containerLayout.
     */
    public VideoCalendarCardBinding(View view, TextView titleView, ImageButton playButton, TextView durationView, ImageView thumbnailView, ConstraintLayout containerLayout, TextView subtitleView) {
        super(0, view, null);
        this.titleView = titleView;
        this.playButton = playButton;
        this.durationView = durationView;
        this.thumbnailView = thumbnailView;
        this.containerLayout = containerLayout;
        this.subtitleView = subtitleView;
    }

    /** The card's image, as the calendar holders name it. */
    public ImageView getImage() {
        return thumbnailView;
    }

    /** Inflates item_calendar_video_card and binds it through the app's binding mapper (the calendar feed's holders). */
    public static VideoCalendarCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elvalin.magic.R.layout.item_calendar_video_card, parent, attachToParent);
    }
}
