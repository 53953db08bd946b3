/*
 * Holds the views of a content calendar card and its data model: title, description, duration,
 * background image, play button, player view and the container. The constructor only stores the
 * views. inflate creates the concrete binding for item_calendar_content_card through
 * DataBindingUtil, and getImage hands out the background view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import app.databinding.BindingBase;
import com.elvalin.magic.home.data.calendar.ContentCalendarCardDataModel;

public abstract class ContentCalendarCardBinding extends BindingBase
{
	public static final int STATIC_INIT_MARKER = 0;
	public final TextView descriptionText;
	public final TextView durationText;
	public final ImageView imageView;
	public ContentCalendarCardDataModel model;
	public final ImageButton playButton;
	public final PlayerView playerView;
	public final ConstraintLayout rootLayout;
	public final TextView titleText;
	
	/**
	 * Assignments decide the fields: contentBackground becomes imageView, cardContent rootLayout,
	 * youtubeThumbnail playerView and cardPlayButton playButton, while the text parameters go to
	 * titleText, descriptionText and durationText.
	 */
	public ContentCalendarCardBinding(final View view, final TextView contentTitle, final ImageButton cardPlayButton, final TextView contentDescription, final ImageView contentBackground, final ConstraintLayout cardContent, final PlayerView youtubeThumbnail, final TextView contentDuration) {
		super(0, view, null);
		this.titleText = contentTitle;
		this.playButton = cardPlayButton;
		this.descriptionText = contentDescription;
		this.imageView = contentBackground;
		this.rootLayout = cardContent;
		this.playerView = youtubeThumbnail;
		this.durationText = contentDuration;
	}

	/** The card's image, as the calendar holders name it. */
	public ImageView getImage() {
		return imageView;
	}

    /** Inflates item_calendar_content_card and binds it through the app's binding mapper (the calendar feed's holders). */
    public static ContentCalendarCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elvalin.magic.R.layout.item_calendar_content_card, parent, attachToParent);
    }
}
