/*
 * Holds the views of an in-store event calendar card together with its data model. The constructor
 * stores the views. inflate builds the concrete binding for item_calendar_in_store_event_card
 * through DataBindingUtil, and getImage hands the background image view to callers.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import app.databinding.BindingBase;
import com.elvalin.magic.home.data.calendar.StoreEventCalendarCardDataModel;

public abstract class StoreEventCalendarCardBinding extends BindingBase
{
	public static final int STATIC_INIT_MARKER = 0;
	public final Button actionButton;
	public final ImageButton favoriteButton;
	public final TextView footerText;
	public final ImageView imageView;
	public StoreEventCalendarCardDataModel model;
	/**
	 * Holds the view passed in as eventDate.
	 */
	public final TextView priceText;
	public final PlayerView playerView;
	public final ConstraintLayout rootLayout;
	public final TextView subtitleText;
	public final TextView titleText;
	
	/**
	 * Assignments decide the fields: eventTitle goes to titleText, eventLocation to subtitleText,
	 * detailsButton to actionButton, followEventButton to favoriteButton, eventContainer to
	 * rootLayout, exoplayer to playerView and the background image to imageView.
	 */
	public StoreEventCalendarCardBinding(final View view, final TextView eventTitle, final Button detailsButton, final ImageButton followEventButton, final TextView eventLocation, final ImageView eventBackgroundFeaturedHighEnd, final ConstraintLayout eventContainer, final TextView eventDate, final PlayerView exoplayer, final TextView footerText) {
		super(0, view, null);
		this.titleText = eventTitle;
		this.actionButton = detailsButton;
		this.favoriteButton = followEventButton;
		this.subtitleText = eventLocation;
		this.imageView = eventBackgroundFeaturedHighEnd;
		this.rootLayout = eventContainer;
		this.priceText = eventDate;
		this.playerView = exoplayer;
		this.footerText = footerText;
	}

	/** The card's image, as the calendar holders name it. */
	public ImageView getImage() {
		return imageView;
	}

    /** Inflates item_calendar_in_store_event_card and binds it through the app's binding mapper (the calendar feed's holders). */
    public static StoreEventCalendarCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elvalin.magic.R.layout.item_calendar_in_store_event_card, parent, attachToParent);
    }
}
